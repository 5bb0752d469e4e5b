/*
 * Runnable that renames shared-element views. For each view it looks up the view's current
 * transition name in nameOverrides and sets the mapped name. A name missing from the map gives
 * null from Map.get, and that null becomes the view's new transition name.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class SharedElementRestorer implements Runnable {
    public final Map nameOverrides;
    public final ArrayList sharedElements;

    public SharedElementRestorer(TransitionSupport owner, ArrayList sharedElements, Map nameOverrides) {
        this.sharedElements = sharedElements;
        this.nameOverrides = nameOverrides;
    }

    @Override
    public void run() {
        ArrayList views = sharedElements;
        int numViews = views.size();

        // The size is read once before the loop, so views added during the run are not visited.
        for(int i = 0; i < numViews; i++) {
            View view = (View) views.get(i);
            String viewTransitionName = ViewHelper.getTransitionName(view);
            ViewHelper.setTransitionName(view, (String) nameOverrides.get(viewTransitionName));
        }
    }


}

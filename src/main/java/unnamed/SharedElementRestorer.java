package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class SharedElementRestorer implements Runnable {
    public final Map mEpicenterUpdatesMap;
    public final ArrayList mBundle;

    /**
     * The owner argument is not stored.
     */
    public SharedElementRestorer(TransitionSupport owner, ArrayList sharedElements, Map mapPut) {
        mBundle = sharedElements;
        mEpicenterUpdatesMap = mapPut;
    }

    /**
     * Renames each view to the map's value for its current transition name; a name missing from
     * the map becomes null.
     */
    @Override
    public void run() {
        ArrayList views = mBundle;
        int numViews = views.size();

        for(int i = 0; i < numViews; i++) {
            View view = (View) views.get(i);
            String viewTransitionName = ViewHelper.getTransitionName(view);
            ViewHelper.setTransitionName(view, (String) mEpicenterUpdatesMap.get(viewTransitionName));
        }
    }


}

// Stand-in for the ads SDK's ViewHelper type.
package unnamed;

import android.view.View;

public final class ViewHelper {
    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static void setTransitionName(View view, String name) {
        view.setTransitionName(name);
    }
}

package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Hears that the ads SDK finished initialising for one screen.
 */
public class MainAdsInitListener implements OnInitializationCompleteListener {
    public final Activity activity;

    public MainAdsInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(Object status) {
        Log.d("Ads", activity.getClass().getSimpleName() + " ads initialised: " + status);
    }
}

package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Banner listener of one screen: a failed load only logs, and the screen goes on without a banner.
 */
public class MainBannerAdListener extends AdListener {
    public final Activity activity;

    public MainBannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("Ads", activity.getClass().getSimpleName() + " banner not loaded: " + error.message);
    }
}

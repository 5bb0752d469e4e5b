package unnamed;

import alsadex.autocutpaste.backgroundchanger.QZApp;

/**
 * Stores the loaded interstitial in the app, where the screens look for it.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final QZApp app;

    public InterstitialLoadCallback(QZApp app) {
        this.app = app;
    }

    @Override
    public void onAdLoaded(Object ad) {
        app.interstitialAd = (InterstitialAd) ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        app.interstitialAd = null;
    }
}

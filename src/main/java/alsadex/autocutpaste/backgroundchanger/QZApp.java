/*
 * Application object that publishes itself through the static sInstance and holds ad state shared
 * by activities: preloadedAd, filled by loadInterstitialAd; interstitialAd, which activities show
 * and clear; and adAllowed, a "true"/"false" string that scheduleAdEnable resets to "true" after a
 * delay.
 */
package alsadex.autocutpaste.backgroundchanger;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.StrictMode;

import unnamed.AdRequest;
import unnamed.AppConstant;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.LoadAdError;

public class QZApp extends Application
{
    public static QZApp sInstance;
    public static Bitmap sImage = null;

    public InterstitialAd interstitialAd;

    public InterstitialAd preloadedAd;

    public String adAllowed = "true";

    /**
     * Called after an interstitial is dismissed; 35000 ms later, on the calling thread's looper,
     * ads are allowed again.
     */
    public void scheduleAdEnable() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                QZApp.sInstance.adAllowed = "true";
            }
        }, 35000);
    }
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, AppConstant.admob_Interstial_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {

                // A failed load leaves no preloaded ad, so the next album click tries again.
                QZApp.this.preloadedAd = null;
            }

            @Override
            public void onAdLoaded(Object loaded) {
                InterstitialAd ad = (InterstitialAd) loaded;
                QZApp.this.preloadedAd = ad;
            }
        });
    }
    public void onCreate()
    {
        super.onCreate();

        sInstance = this;

        // The new VM policy is built with no detections enabled.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);
    }

}

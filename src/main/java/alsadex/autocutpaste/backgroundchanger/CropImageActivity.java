/*
 * Shows the image held in MainActivity.croppedImage in a preview and offers crop, rotate and reset
 * tools, plus a banner ad and an app-wide interstitial ad. The crop tool snapshots the preview
 * into the static croppedBitmap and lays a CropImageView over the frame. Rotate turns the whole
 * frame in 90 degree steps, and reset hides the overlay. Done sets doneClicked, may show the
 * interstitial, and opens EraseActivity through openEraseActivity once the ad is dismissed, fails
 * to show or is skipped.
 */
package alsadex.autocutpaste.backgroundchanger;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import unnamed.AdError;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AppConstant;
import unnamed.FullScreenContentCallback;
import unnamed.InterstitialAd;
import unnamed.InterstitialLoadCallback;
import unnamed.MainAdsInitListener;
import unnamed.MainBannerAdListener;

public class CropImageActivity extends AppCompatActivity {

    public static Boolean lassoClosed = false;
    /**
     * Snapshot of the preview taken by the crop tool. onCreate clears it to null, so an image from
     * an earlier visit is not carried over.
     */
    public static Bitmap croppedBitmap = null;
    /**
     * Starts as null and is set to true just before EraseActivity is started.
     */
    public static Boolean eraseRequested = null;

    public ImageView doneImage, backImage, imageBeforeCrop;
    public LinearLayout cropLayout, rotateLayout, resetLayout;
    public FrameLayout mainFrame;
    public CropImageView cropView;
    public AdView adView;
    public FrameLayout adContainer;
    public SharedPreferences prefs;
    /**
     * Holds the next rotation to apply, in the range 1 to 4: step 1 applies 90 degrees, step 2
     * applies 180, step 3 applies 270 and step 4 applies 360, then it wraps back to 1.
     */
    public int rotationStep = 1;
    /**
     * Stays 0 until the done button is tapped, and openEraseActivity does nothing while it is 0.
     */
    public int doneClicked = 0;
    /**
     * Becomes 1 on the first crop click. The reset tool acts only after that, which is also when
     * cropView has been assigned.
     */
    public int cropMode = 0;
    public QZApp qzApp;

    /**
     * Resets both tool icons before the caller highlights the chosen tool.
     */
    public static void setToolIcons(CropImageActivity activity) {

        ((ImageView) activity.findViewById(R.id.iv_Crop)).setImageResource(R.drawable.ic_crop_black_24dp);
        ((ImageView) activity.findViewById(R.id.iv_Rotate)).setImageResource(R.drawable.ic_rotate_90_degrees_ccw_black_24dp);
    }

    /**
     * Called from the ad callbacks and from the paths with no ad. It finishes this screen so that
     * back does not return to it.
     */
    public void openEraseActivity(){
        if (doneClicked == 1){
            eraseRequested = true;
            startActivity(new Intent(CropImageActivity.this, EraseActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        // Clears any bitmap left in the static field from a previous use of this screen.
        CropImageActivity.croppedBitmap = null;
        prefs = getSharedPreferences("myprefadmob", MODE_PRIVATE);
        prefs.getInt("displayad", 2);
        prefs.getInt("whichAdFirst", 2);

        mainFrame = findViewById(R.id.main_Frm_Crop);

        imageBeforeCrop = findViewById(R.id.iv_ImageViewBeforeCrop);
        // Load the selected image into the preview as a bitmap
        Glide.with(this).asBitmap().load(MainActivity.croppedImage).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(imageBeforeCrop);
        // App-wide holder of the interstitial ad and the adAllowed flag, shared across screens.
        qzApp = QZApp.sInstance;

        backImage = findViewById(R.id.iv_Back_Image_Croping);
        doneImage = findViewById(R.id.iv_Done_Image_Croping);
        cropLayout = findViewById(R.id.ll_Crop);
        rotateLayout = findViewById(R.id.ll_Rotate);
        resetLayout = findViewById(R.id.ll_reset);

        adContainer = findViewById(R.id.ad_view_container);

        MobileAds.initialize(CropImageActivity.this, new MainAdsInitListener(this));

        adView = new AdView(this);
        adView.setAdUnitId(AppConstant.admob_BANNER_ID);
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Sizes the adaptive banner to the current screen width in dp before the request is
        // loaded.
        adView.setAdSize(AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
        adView.loadAd(adRequest);
        adView.setAdListener(new MainBannerAdListener(this));

        // Load the interstitial ad only if none is loaded yet
        // The interstitial is held app-wide, so it is reused across screens and loaded only when
        // none is held.
        if (qzApp.interstitialAd == null) {
            AdRequest interstitialRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(qzApp, AppConstant.admob_Interstial_ID, interstitialRequest, new InterstitialLoadCallback(qzApp));
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back explicitly relaunches MainActivity and then closes this screen.
                startActivity(new Intent(CropImageActivity.this, MainActivity.class));
                finish();
            }
        });

        doneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first so that openEraseActivity passes its check on every branch below.
                doneClicked = 1;
                try {

                    // Three outcomes: ads allowed and an ad held, so the ad is shown and
                    // navigation waits for its callback; ads allowed but no ad held, so
                    // EraseActivity opens at once; ads not allowed, so EraseActivity opens at
                    // once. adAllowed is a string compared against "true".
                    if (qzApp.adAllowed.equals("true")) {
                        if (qzApp.interstitialAd != null) {
                            qzApp.interstitialAd.show(CropImageActivity.this);
                            // Navigation now happens only in these callbacks, so the next screen
                            // opens after the ad closes or fails.
                            qzApp.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // After a watched ad, ads are switched off and
                                    // scheduleAdEnable is called, which keeps the next done tap
                                    // from showing another ad right away.
                                    qzApp.adAllowed = "false";
                                    qzApp.scheduleAdEnable();
                                    openEraseActivity();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError failure) {
                                    openEraseActivity();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Drops the shown ad, so it is not shown twice and the next
                                    // onCreate finds null and loads a new one.
                                    qzApp.interstitialAd = null;
                                }
                            });
                        } else if (qzApp.interstitialAd == null) {
                            openEraseActivity();
                        }
                    } else {
                        openEraseActivity();
                    }
                } catch (Exception e) {
                    // Any exception is only logged, and the user stays on this screen.
                    Log.e("Error", String.valueOf(e));
                }
            }
        });

        cropLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cropMode = 1;
                setToolIcons(CropImageActivity.this);
                ((ImageView) findViewById(R.id.iv_Crop)).setImageResource(R.drawable.ic_crop_black_24dp);
                cropLayout.setBackgroundColor(getResources().getColor(R.color.colorlite));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.colorStatusbar));

                Toast.makeText(getApplicationContext(), "Crop image with fingure touch", Toast.LENGTH_SHORT).show();

                // Turns the drawing cache on just long enough to copy it. createBitmap makes a
                // separate bitmap, so the copy outlives the cache once it is turned off.
                imageBeforeCrop.setDrawingCacheEnabled(true);
                Bitmap temp = Bitmap.createBitmap(imageBeforeCrop.getDrawingCache());
                temp.setConfig(Bitmap.Config.ARGB_8888);
                imageBeforeCrop.setDrawingCacheEnabled(false);
                croppedBitmap = temp;

                if (croppedBitmap != null) {
                    cropView = new CropImageView(CropImageActivity.this);
                    cropView.setVisibility(View.VISIBLE);
                    // Centres the overlay in mainFrame. cropView always refers to the overlay
                    // added most recently.
                    mainFrame.addView(cropView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
            }
        });

        rotateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setToolIcons(CropImageActivity.this);
                ((ImageView) findViewById(R.id.iv_Rotate)).setImageResource(R.drawable.ic_rotate_90_degrees_ccw_black_24dp);
                cropLayout.setBackgroundColor(getResources().getColor(R.color.colorStatusbar));
                rotateLayout.setBackgroundColor(getResources().getColor(R.color.colorlite));

                // Cycle the frame rotation in 90 degree steps
                if (rotationStep == 1) {
                    // setRotation takes an absolute angle, so four clicks from step 1 give 90,
                    // 180, 270 and then 360, which looks the same as the unrotated frame, and
                    // rotationStep returns to 1.
                    mainFrame.setRotation(90);
                    rotationStep = 2;
                } else if (rotationStep == 2) {
                    mainFrame.setRotation(180);
                    rotationStep = 3;
                } else if (rotationStep == 3) {
                    mainFrame.setRotation(270);
                    rotationStep = 4;
                } else if (rotationStep == 4) {
                    mainFrame.setRotation(360);
                    rotationStep = 1;
                }

            }
        });

        resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Outside crop mode cropView may still be null, so reset does nothing there.
                if (cropMode == 1) {

                    imageBeforeCrop.setDrawingCacheEnabled(true);
                    Bitmap temp = Bitmap.createBitmap(imageBeforeCrop.getDrawingCache());
                    temp.setConfig(Bitmap.Config.ARGB_8888);
                    imageBeforeCrop.setDrawingCacheEnabled(false);

                    if (temp != null) {
                        // Hides the overlay without removing it, and cropMode stays 1.
                        cropView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is created in onCreate and released here when the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

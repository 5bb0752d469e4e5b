/*
 * Home screen of the app. A picked gallery image goes through uCrop, is decoded at a reduced size,
 * is turned upright from its EXIF orientation, and is stored in the static croppedImage before
 * CropImageActivity opens, sometimes after an interstitial ad. The album button opens
 * MyCreationActivity when saved .jpg or .jpeg files exist. The screen also shows a banner ad,
 * offers share, rate and more-apps links, and needs two back presses to leave, which may bring up
 * a rating dialog. Ad state is shared through the QZApp instance, and rating choices are kept in
 * the "AutoBgChangerPref" preferences. The call order is pick (request 512), then startCrop, then
 * the crop result (request 69), then decodeSampledBitmap, then rotateBitmap.
 */
package alsadex.autocutpaste.backgroundchanger;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdError;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AppConstant;
import unnamed.FullScreenContentCallback;
import unnamed.MainAdsInitListener;
import unnamed.MainBannerAdListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the bitmap as decodeSampledBitmap returned it, before any EXIF rotation puts a new
     * bitmap in croppedImage.
     */
    public Bitmap decodedBitmap;
    /**
     * The final upright crop, set just before CropImageActivity is started; being static, it can
     * be reached without this activity instance.
     */
    public static Bitmap croppedImage = null;

    /**
     * True only in the 2000 ms after a first back press; a second press in that window takes the
     * exit path.
     */
    public boolean backPressedOnce = false;

    public AdView adView;
    /**
     * Set to this in onCreate; startCrop launches uCrop from it, so the crop result returns to
     * this activity's onActivityResult.
     */
    public AppCompatActivity activity;
    public FrameLayout adContainer;


    /**
     * Application singleton that carries adAllowed and the interstitial ads shared with other
     * screens.
     */
    public QZApp app;

    public Uri selectedImageUri;

    /**
     * Static copies of the preference keys "rate", "true" and "no", read once in onCreate and
     * compared against fixed strings in onBackPressed.
     */
    public static String rateStatus;
    public static String laterStatus;
    public static String noStatus;

    public SharedPreferences prefs;


    public ImageView openButton,albumButton,moreButton,shareButton,rateUsButton;

    /**
     * Filled from the "transcheck" preference, default false, each time the album button runs on
     * Android Q or lower.
     */
    public static Boolean transCheck;

    /**
     * Rotates with a Matrix into a new bitmap; for 90 or 270 degrees width and height swap, so a
     * 400x300 input gives 300x400. The filter flag smooths the resampled pixels.
     */
    public static Bitmap rotateBitmap(Bitmap original, int degrees) {
        int width = original.getWidth();
        int height = original.getHeight();

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);

        // The input is recycled, so callers must use only the returned bitmap from here on.
        original.recycle();

        return rotatedBitmap;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        // QZApp.onCreate sets sInstance, and the Application is created before any activity, so
        // this is set by now.
        app = QZApp.sInstance;

        openButton=(ImageView)findViewById(R.id.im_open);
        albumButton=(ImageView)findViewById(R.id.im_album);
        adContainer = findViewById(R.id.ad_view_container);


        // Starts the mobile ads SDK; MainBannerAdListener gets the completion callback.
        MobileAds.initialize(this, new MainAdsInitListener(this));

        // Create a new ad view.
        adView = new AdView(MainActivity.this);
        // The banner is built in code and added to the layout's container, not declared in XML.
        adView.setAdUnitId(AppConstant.admob_BANNER_ID);
        adContainer.addView(adView);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Get adaptive ad size and change the ad view size.
        AdSize adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp);
        // Adaptive banner height is worked out from the current screen width in dp, so the ad
        // fills the width in portrait.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // Set the ad listener.
        adView.setAdListener(new MainBannerAdListener(this));



        // On Android M and up the picker opens only when both storage permissions are already
        // held; otherwise checkStoragePermissions asks for them, and the user must tap again after
        // granting.
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(checkStoragePermissions()){
                        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 512 is matched in onActivityResult to send the chosen image
                        // to the cropper.
                        startActivityForResult(i, 512);
                    }
                } else {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, 512);
                }
            }
        });
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts an asynchronous interstitial load when none is preloaded; the result
                // lands in app.preloadedAd later, not during this click.
                if (app.preloadedAd == null) {
                    app.loadInterstitialAd();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //ask to runtime permission
                    if (checkStoragePermissions()) {

                        // prefs is assigned further down in onCreate, but this listener only runs
                        // on a click after onCreate has finished, so prefs is set by then.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            transCheck = prefs.getBoolean("transcheck", false);
                            if (!transCheck) {

                                final String transImagePath;
                                transImagePath = Environment.getExternalStorageDirectory() + "/";

                                String directory_path = transImagePath +AppConstant.album_name;
                                File file = new File(directory_path);
                                // Whatever the preference and folder checks find, the click ends
                                // in showCreatedImages.
                                if (file.exists()) {
                                    if (file.listFiles().length > 0) {
                                        showCreatedImages();
                                    } else {
                                        showCreatedImages();
                                    }
                                } else {
                                    showCreatedImages();
                                }
                            } else {
                                showCreatedImages();
                            }
                        } else {
                            showCreatedImages();
                        }
                    }
                } else {
                    // Below Android M permissions are granted at install, so the same path runs
                    // without the runtime check.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        transCheck = prefs.getBoolean("transcheck", false);
                        if (!transCheck) {

                            final String transImagePath;
                            transImagePath = Environment.getExternalStorageDirectory() + "/";

                            String directory_path = transImagePath +AppConstant.album_name;
                            File file = new File(directory_path);
                            if (file.exists()) {
                                if (file.listFiles().length > 0) {
                                    showCreatedImages();
                                } else {
                                    showCreatedImages();
                                }
                            } else {
                                showCreatedImages();
                            }
                        } else {
                            showCreatedImages();
                        }
                    } else {
                        showCreatedImages();
                    }
                }


            }
        });

        // These three views are looked up after the album listener is set; their listeners are
        // attached further below.
        moreButton=(ImageView)findViewById(R.id.im_more);
        shareButton=(ImageView)findViewById(R.id.share);
        rateUsButton=(ImageView)findViewById(R.id.rate_us);

        //-----------shared preference----------------------

        prefs = this.getSharedPreferences(
                "AutoBgChangerPref", Context.MODE_PRIVATE);

        // The "true" key holds the later status; each static field is filled only when its key
        // exists, so a missing key leaves whatever the field held before.
        if (prefs.contains("rate")) {
            rateStatus = prefs.getString("rate", null);
            Log.d("check sharedPref1", String.valueOf(rateStatus));
        }
        if (prefs.contains("true")) {
            laterStatus = prefs.getString("true", null);
            Log.d("check sharedPref2", String.valueOf(laterStatus));
        }
        if (prefs.contains("no")) {
            noStatus = prefs.getString("no", null);
            Log.d("check sharedPref2", String.valueOf(noStatus));
        }
        if (("rateThisApp").equals(rateStatus) || ("latterThisApp").equals(laterStatus)) {
            //Do nothing
        } else if (("noThisApp").equals(noStatus)) {
            //Do nothing
        }

        //--------------------------dashboard button------------
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Handler is created on the main thread, so the launch runs on the main looper
                // 100 ms after the tap; a launch failure is only printed.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent mainIntent = new Intent(MainActivity.this, MoreAppActivity.class);
                            startActivity(mainIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },100);
            }
        });


        //------------------share button---------------
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The shared link is AppConstant.app_url with this package name
                            // appended.
                            final String app_url = AppConstant.app_url + getPackageName();
                            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            String shareBody = "\nInstall this Best Editing App For Free\n\n" + app_url;
                            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            // createChooser shows the chooser with the title "Share" and lets the
                            // user pick the receiving app.
                            startActivity(Intent.createChooser(intent, "Share"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 100);


            }
        });

        //-------------------rate us button-------------------

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Opens the Play Store details page for this package; if no app can
                            // open the link, the exception is caught and printed.
                            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id="+ getPackageName());
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 100);

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image with a non-null data Uri goes straight to startCrop; cancelling the
        // picker changes nothing.
        if (requestCode == 512 && resultCode == Activity.RESULT_OK) {
            if (null != data && data.getData() != null) {

                try {

                    selectedImageUri = data.getData();
                    startCrop(selectedImageUri);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("imageCroperror", "" + e.getMessage());
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            if (data != null) {
                // The output is the cache-file Uri given in startCrop, so getPath yields a file
                // path that ExifInterface can open.
                final Uri resultUri = UCrop.getOutput(data);
                try {

                    Bitmap bitmap=decodeSampledBitmap(resultUri);
                     decodedBitmap = bitmap;

                    ExifInterface ei = new ExifInterface( resultUri.getPath());
                    // A missing tag reads as 1, the normal orientation, which matches no case, so
                    // the bitmap is left as decoded.
                    int orientation = ei.getAttributeInt("Orientation", 1);


                    // EXIF orientation: 6 = 90, 3 = 180, 8 = 270 degrees
                    switch (orientation) {

                        case 6:
                            bitmap=rotateBitmap(bitmap, 90);
                            break;

                        case 3:
                            bitmap=rotateBitmap(bitmap, 180);
                            break;

                        case 8:
                            bitmap=rotateBitmap(bitmap, 270);
                            break;



                    }
                    // Stored before any ad appears, so CropImageActivity finds the bitmap
                    // whichever callback starts it.
                    croppedImage = bitmap;

                    try {

                        // adAllowed is the string "true" or "false"; the ad shows only when it is
                        // "true" and an interstitial is loaded, otherwise CropImageActivity opens
                        // at once.
                        if (app.adAllowed.equals("true")) {
                            if (app.interstitialAd != null) {
                                app.interstitialAd.show(MainActivity.this);
                                app.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        // After a dismissal ads stay off until scheduleAdEnable
                                        // switches them back on 35 seconds later.
                                        app.adAllowed = "false";
                                        app.scheduleAdEnable();

                                        startActivity(new Intent(MainActivity.this,CropImageActivity.class));
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                                        // When the ad cannot show, the user still reaches
                                        // CropImageActivity.
                                        startActivity(new Intent(MainActivity.this,CropImageActivity.class));
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                        // Cleared as soon as the ad is on screen, so the same ad
                                        // object cannot be shown a second time.
                                        app.interstitialAd = null;
                                    }
                                });

                            } else {

                                startActivity(new Intent(MainActivity.this, CropImageActivity.class));

                            }
                        }
                        else {
                            startActivity(new Intent(MainActivity.this,CropImageActivity.class));
                        }

                    }
                    catch (Exception e) {
                        // Ad or launch failures are only logged; the image is already in
                        // croppedImage.
                        Log.e("Error", String.valueOf(e));
                    }






                } catch (Exception e) {
                }

            }
        }
    }


    /**
     * Crops the picked image into a new file in the app cache; the result comes back to
     * onActivityResult with request code 69.
     */
    public final void startCrop(Uri selectedImageUri) {

        String destinationFileName = "Sample";
        // Date's text form is appended, so names differ for crops started in different seconds.
        destinationFileName += new java.util.Date(System.currentTimeMillis());

        UCrop uCrop = UCrop.of(selectedImageUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        UCrop.Options options = new UCrop.Options();
        // Quality 100 keeps the cropped file as detailed as possible, free style lets the user
        // choose any aspect ratio, and a 1 by 1 grid draws no inner guide lines.
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(true);

        options.setStatusBarColor(Color.parseColor("#000000"));

        options.setToolbarColor(Color.parseColor("#000000"));
        options.setActiveControlsWidgetColor(Color.parseColor("#FF2439"));
        options.setToolbarWidgetColor(Color.parseColor("#FFFFFF"));
        options.setCropGridColumnCount(1);
        options.setCropGridRowCount(1);

        uCrop.withOptions(options);
        // Launched from the activity field, which onCreate has set to this screen.
        uCrop.start(activity);

    }

    /**
     * First press arms a 2-second window; a second press inside it either shows the rating dialog
     * or closes the app, based on the stored statuses.
     */
    @Override
    public void onBackPressed() {

        if (backPressedOnce) {
            // Nothing stored means the user has never chosen, so the dialog is shown.
            if (("rateThisApp").equals(rateStatus) || ("laterThisApp").equals(laterStatus) || ("noThisApp").equals(noStatus)) {

                // The later status is checked first, so it shows the dialog even when the rate or
                // no status is also stored.
                if (("laterThisApp").equals(laterStatus)) {

                    showRateDialog();
                } else if (("noThisApp").equals(noStatus) || ("rateThisApp").equals(rateStatus)) {

                    // finishAffinity also closes the activities below this one in the task.
                    finishAffinity();
                }
            } else {

                showRateDialog();
            }

        } else {
            // Example: presses at 0 s and 1.5 s take the exit path, while presses at 0 s and 3 s
            // just show the toast twice.
            backPressedOnce = true;
            Toast.makeText(getApplicationContext(), "Please click Again", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 2000 ms later on the main looper and disarms the window.
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Inflates ratedialog into an AlertDialog; both choices write preferences and then close the
     * app with finishAffinity.
     */
    public void showRateDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.ratedialog, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(view);
        AlertDialog exit = alert.create();
        TextView exitTxt = (TextView) view.findViewById(R.id.tvExit);
        TextView rateTxt = (TextView) view.findViewById(R.id.tvRateit);
        exitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                // Writing null removes the "true" key, so no later status is stored.
                editor.putString("true", null);
                editor.commit();
                finishAffinity();
            }
        });
        rateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                // Both keys are written, so on a later launch onCreate reads them back and a
                // double back press exits without the dialog.
                editor.putString("rate", "rateThisApp");
                editor.putString("no", "noThisApp");
                editor.putString("true", null);
                editor.commit();
                Uri uri = Uri
                        .parse("http://play.google.com/store/apps/details?id="
                                + getPackageName());
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                try {
                    // If no app can open the store link, the retry below fails the same way and is
                    // only printed.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The retry fails the same way on a device with no app for the link; that
                    // failure is only logged.
                    try {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + getPackageName())));
                    } catch (ActivityNotFoundException e2) {
                        e2.printStackTrace();
                    }
                }
                // The app closes whether or not the store page opened.
                finishAffinity();
            }
        });

        // A transparent window background leaves only the inflated layout's own drawing visible.
        exit.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        exit.show();
    }

    /**
     * Looks in the public Pictures folder under AppConstant.album_name; only .jpeg and .jpg names
     * count, so a folder with only .png files shows the toast.
     */
    public void showCreatedImages() {

        File imagesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConstant.album_name);

        if (imagesFolder.exists()) {

            String[] filenames = imagesFolder.list(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.endsWith(".jpeg") || name.endsWith(".jpg");
                }
            });

            // File.list returns null when the folder cannot be read; in that case nothing is shown
            // at all.
            if (filenames != null) {

                if (filenames.length >= 1) {


                    try {

                        // Same ad gating as after a crop: show the interstitial only when allowed
                        // and loaded, and open MyCreationActivity after dismissal, failure, or at
                        // once if no ad.
                        if (app.adAllowed.equals("true")) {
                            if (app.interstitialAd != null) {
                                app.interstitialAd.show(MainActivity.this);
                                app.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        app.adAllowed = "false";
                                        // Ads stay off for 35 seconds after this dismissal, after
                                        // which scheduleAdEnable allows them again.
                                        app.scheduleAdEnable();

                                        startActivity(new Intent(MainActivity.this, MyCreationActivity.class));
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                                        startActivity(new Intent(MainActivity.this, MyCreationActivity.class));
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                        // Cleared on display so this interstitial is used only
                                        // once.
                                        app.interstitialAd = null;
                                    }
                                });

                            } else {

                               startActivity(new Intent(MainActivity.this, MyCreationActivity.class));

                            }
                        }else {
                            startActivity(new Intent(MainActivity.this,MyCreationActivity.class));
                        }

                    }


                        catch (Exception e) {
                            Log.e("Error", String.valueOf(e));
                    }

                } else {
                    // Reached when the folder exists but holds no .jpeg or .jpg file.
                    Toast.makeText(MainActivity.this, "No any images created!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {

            Toast.makeText(MainActivity.this, "No any images created!", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Reads the image twice: first only its bounds, then the pixels with a power-of-two sample
     * size that keeps the longer side roughly at or above 600.
     */
    public Bitmap decodeSampledBitmap(Uri selectedImage) throws FileNotFoundException,IOException {

        ContentResolver contentResolver = getContentResolver();

        InputStream imageStream = contentResolver.openInputStream(selectedImage);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        /**First decode with inJustDecodeBounds=true to check dimensions*/
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(imageStream, null, options);
        // The first stream is used up by the bounds pass, so a fresh one is opened for the pixel
        // decode.
        imageStream.close();
        // Both sizes stay -1 when the header cannot be read, and the method then returns null.
        if (options.outWidth != -1 && options.outHeight != -1) {
            int originalSize = (options.outHeight > options.outWidth) ? options.outHeight : options.outWidth;
            // Integer division: a 2000 px side gives 2000 / 600 = 3, and a 1000 px side gives 1;
            // any side up to 700 gives 1.0, meaning full size.
            double ratio = (originalSize > 700) ? (originalSize / 600) : 1.0;

            Bitmap bitmap;
            imageStream = contentResolver.openInputStream(selectedImage);
            BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
            /**We decode the image with given Aspect ratio
             * then it occupies less size in memory*/
            bitmapFactoryOptions.inSampleSize = Integer.highestOneBit((int) Math.floor(ratio));
            // highestOneBit returns 0 only for an input of 0; this keeps the sample size at least
            // 1.
            if (bitmapFactoryOptions.inSampleSize == 0) {
                bitmapFactoryOptions.inSampleSize = 1;
            }
            bitmapFactoryOptions.inDither = true;
            bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(imageStream, null, bitmapFactoryOptions);
            imageStream.close();
            return bitmap;
        } else {

            return null;
        }
    }



    /**
     * Returns true only when both read and write storage are granted; otherwise it asks for the
     * missing ones with request code 2000 and returns false at once, before the user answers.
     */
    public boolean checkStoragePermissions() {

        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);


        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // The answer arrives in onRequestPermissionsResult with this code 2000.
            ActivityCompat.requestPermissions(MainActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 2000);
            return false;
        }

        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        if (requestCode == 2000) {
            Map<String, Integer> permissionResults = new HashMap<>();

            // Both start at 0, the value of PERMISSION_GRANTED, so a permission that was not part
            // of this request counts as granted.
            permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            permissionResults.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);

            // An empty result means the request was cancelled, and nothing is done.
            if (grantResults.length > 0) {

                for (int i = 0; i < permissions.length; i++) {
                    // Example: if only READ was asked for and denied, WRITE stays 0, READ becomes
                    // -1, and the check below sees a refusal.
                    permissionResults.put(permissions[i], grantResults[i]);
                }


                if (permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || permissionResults.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // The rationale is available only after a refusal without "don't ask again";
                    // then the dialog explains and offers a retry.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:

                                        // OK asks again through checkStoragePermissions; Cancel
                                        // matches no case and just closes the dialog.
                                        checkStoragePermissions();

                                        break;
                                }
                            }
                        };
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this, R.style.CustomDialogTheme);
                        builder.setMessage("Permission required for this app");
                        builder.setPositiveButton("OK", listener);
                        builder.setNegativeButton("Cancel", listener);
                        builder.create().show();
                    } else {
                        // Refused for good: the system would deny a new request at once, so the
                        // user is sent to settings.
                        Toast.makeText(MainActivity.this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                    }

                }

            }


        }

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner made in onCreate is released with the activity.
        if (adView != null) {
            adView.destroy();
        }

    }
    @Override
    public void onStop() {
        super.onStop();
    }
}

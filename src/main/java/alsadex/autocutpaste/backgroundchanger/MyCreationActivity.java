package alsadex.autocutpaste.backgroundchanger;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.Collections;

import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AppConstant;
import unnamed.CreationGridAdapter;
import unnamed.MainAdsInitListener;
import unnamed.MainBannerAdListener;

/**
 * Grid of the images saved in the app's Pictures album; the screen closes itself when there are
 * none.
 */
public class MyCreationActivity extends AppCompatActivity {
    public ImageView noVideoImage;
    public CreationGridAdapter creationAdapter;
    public GridView creationGrid;
    public AdView adView;
    public ImageView backButton;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and translucent status cleared, or
        // setStatusBarColor has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusbar));
        }

        setContentView(R.layout.activity_my_creation);
    }

    public final void loadCreatedImages() {

        // AppConstant.imagePaths is a shared static list, rebuilt from scratch on each load.
        AppConstant.imagePaths.clear();

        File imagesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConstant.album_name);
        File[] images = imagesFolder.listFiles();

        if (images != null) {
            int lengths = images.length;
            // Walks the array from the last entry to the first.
            for (int i = lengths; --i >= 0; ) {

                String pathOfImage = images[i].toString();
                File imgFile = new File(pathOfImage);

                Log.d("" + imgFile.length(), "" + imgFile.length());

                // Files of 1024 bytes or less are skipped and only logged; they stay on disk.
                if (imgFile.length() <= 1024) {
                    Log.i("Invalid Image", "Delete Image");
                } else {
                    // contains() matches the extension anywhere in the path, not only at the end.
                    if (imgFile.toString().contains(".jpg") || imgFile.toString().contains(".png") || imgFile.toString().contains(".jpeg")) {
                        AppConstant.imagePaths.add(pathOfImage);
                    }
                }

                System.out.println(pathOfImage);

            }
        } else {
            System.out.println("Empty Folder");
        }
    }




    @Override
    public void onDestroy() {
        if(adView!=null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 5 is the request code used in onResume. An empty result means the request was
        // cancelled, and nothing is done.
        if (requestCode == 5 && grantResults.length > 0) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                loadCreatedImages();
            } else if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5);
            } else {
                // Refused for good: the system answers every new request at once, so the screen
                // closes rather than ask again and again.
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    public void onResume() {
        super.onResume();

        noVideoImage = (ImageView) findViewById(R.id.novideoimg);
        creationGrid = (GridView) findViewById(R.id.lstList);

        // While the permission is pending the list is not reloaded, so the grid below shows
        // whatever the shared list already holds; the grant loads it and resumes the screen.
        boolean pending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
        if (pending) {
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5);
            }
        } else {
            loadCreatedImages();
        }

        // An empty list that was loaded closes the screen at once.
        if (AppConstant.imagePaths.size() <= 0 && !pending) {
            finish();
        } else {
            noVideoImage.setVisibility(View.GONE);
            creationGrid.setVisibility(View.VISIBLE);
        }
        //------------------back button-----------------------------
        backButton = (ImageView) findViewById(R.id.ic_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                finish();

            }

        });
//--------------------------banner ads------------------------------

        adContainer = findViewById(R.id.ad_view_container);

        MobileAds.initialize(this, new MainAdsInitListener(this));

        // Create a new ad view, in place of the one an earlier resume added.
        if (adView != null) {
            adView.destroy();
            adContainer.removeView(adView);
        }
        adView = new AdView(MyCreationActivity.this);
        adView.setAdUnitId(AppConstant.admob_BANNER_ID);
        adContainer.addView(adView);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Get adaptive ad size and change the ad view size.
        AdSize adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp);
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // Set the ad listener.
        adView.setAdListener(new MainBannerAdListener(this));

        //----------------------------------------------------------

        Collections.sort(AppConstant.imagePaths);
        // After the ascending sort above, this gives descending order by full path string.
        Collections.reverse(AppConstant.imagePaths);
        creationAdapter = new CreationGridAdapter(this, AppConstant.imagePaths);
        creationGrid.setAdapter(creationAdapter);
    }
}

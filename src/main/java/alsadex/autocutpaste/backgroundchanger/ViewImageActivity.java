/*
 * Shows one saved image in full view under a banner ad and offers back, share and delete. The
 * image is found by a file path passed in the imgUri extra and reached through the app's
 * FileProvider, using the authority package name plus .provider. The share click turns the path
 * into a content URI and hands it to shareImage, which opens the system chooser. The delete click
 * opens a confirmation dialog that removes the file and closes the screen. onDestroy releases the
 * banner.
 */
package alsadex.autocutpaste.backgroundchanger;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AppConstant;
import unnamed.MainAdsInitListener;
import unnamed.MainBannerAdListener;

public class ViewImageActivity extends AppCompatActivity {
    public AdView adView;
    public FrameLayout adContainer;
    public View deleteView;
    public String imagePath;
    public ImageView backButton;
    public View shareView;
    public ImageView previewImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setting a status bar color needs API 21 or later, and it takes effect only with system
        // bar backgrounds drawn and translucent status cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusbar));
        }

        setContentView(R.layout.photo_editor_activity_view_image);


        this.adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
        // The banner is built in code and given an adaptive width from screenWidthDp; the size
        // must be set before loadAd.
        MobileAds.initialize(this, new MainAdsInitListener(this));
        this.adView = new AdView(this);
        this.adView.setAdUnitId(AppConstant.admob_BANNER_ID);
        this.adContainer.addView(this.adView);

        final AdRequest request = new AdRequest(new AdRequest.Builder());

        final AdSize size = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, this.getResources().getConfiguration().screenWidthDp);
        adView.setAdSize(size);
        adView.loadAd(request);

        adView.setAdListener(new MainBannerAdListener(this));

        // Despite the extra's name, the value is used as a file path; new File throws
        // NullPointerException if the extra is missing.
        imagePath = getIntent().getStringExtra("imgUri");
        StringBuilder sb = new StringBuilder();
        sb.append(this.getPackageName());
        sb.append(".provider");
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // for this provider authority.
        Uri imgUrl = FileProvider.getUriForFile(this, sb.toString(), new File(imagePath));
        shareView = findViewById(R.id.shareView);
        backButton = (ImageView) this.findViewById(R.id.iv_back);
        previewImage = (ImageView) this.findViewById(R.id.imageView);
        previewImage.setImageURI(imgUrl);


        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ViewImageActivity.this.finish();
            }
        });


        shareView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The path is checked again, and a new URI is built on each click, before the
                // image is shared.
                if (imagePath != null && imagePath.length() > 0) {
                    File imgFile = new File(imagePath);
                    StringBuilder sb = new StringBuilder();
                    sb.append(ViewImageActivity.this.getPackageName());
                    sb.append(".provider");
                    shareImage(FileProvider.getUriForFile(ViewImageActivity.this, sb.toString(), imgFile),
                            imagePath);
                }
            }
        });


        deleteView = findViewById(R.id.deleteView);
        deleteView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final Dialog dialog = new Dialog(ViewImageActivity.this, R.style.MyDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.delete_confirmation);
                // The transparent window background lets the dialog layout draw its own shape; a
                // touch outside closes it without deleting.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);
                ((TextView) dialog.findViewById(R.id.delete_yes)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The file is removed only if it still exists, and the screen then closes
                        // whether or not the delete succeeded.
                        File file = new File(ViewImageActivity.this.imagePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        dialog.dismiss();
                        ViewImageActivity.this.finish();
                    }
                });
                ((TextView) dialog.findViewById(R.id.delete_no)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            adView.destroy();
        }
    }


    public void shareImage(Uri uri, String imgPath) {
        Intent intent = new Intent("android.intent.action.SEND");
        // The MIME type is always image/jpeg, whatever the file's real format; the text extra
        // carries a fixed line built from the package name.
        intent.setType("image/jpeg");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.TEXT", "Background Changer Photo Editor\n https://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser is shown every time, even when one app is set as the default for SEND.
        startActivity(Intent.createChooser(intent, "Share via..."));
    }


}

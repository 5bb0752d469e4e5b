/*
 * Shows the finished image with a banner ad and lets the user send it to other apps or leave the
 * editor. onCreate builds the ad, shows the shared ImageEditNew.croppedBitmap and routes every
 * button to onClick. onClick builds one SEND intent from AppConstant text and the file at
 * ImageEditNew.savedImagePath. It then chooses by view id between going home, going back, the
 * system chooser, or one of three fixed app packages. Both image values are static state set
 * outside this class before this screen opens, and onDestroy releases the banner.
 */
package alsadex.autocutpaste.backgroundchanger;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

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

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView finalImage;
    public ImageView homeButton;
    public ImageView whatsappButton;
    public ImageView instagramButton;
    public ImageView facebookButton;
    public ImageView shareMoreButton;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onClick(View view) {
        // The share intent is built before the switch. The stream is added only when
        // savedImagePath is set, so back and home work without it; the path must lie inside a
        // path the FileProvider exposes, or getUriForFile throws before any case runs.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        StringBuilder sb = new StringBuilder();
        sb.append(AppConstant.shareMessage);
        sb.append(" Create By : ");
        sb.append(AppConstant.creatorName);
        intent.putExtra("android.intent.extra.TEXT", sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(getPackageName());
        sb2.append(".provider");
        if (ImageEditNew.savedImagePath != null) {
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, sb2.toString(), new File(ImageEditNew.savedImagePath)));
        }
        switch (view.getId()) {
            // Home starts MainActivity as the root of a new task; NEW_TASK together with
            // CLEAR_TASK removes every activity in the current task, this one included, so Back
            // cannot return to this screen, and a ToHome extra of true goes with it.
            case R.id.home:
                Intent homeIntent = new Intent(ShareActivity.this, MainActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                homeIntent.putExtra("ToHome", true);
                startActivity(homeIntent);
                break;
            case R.id.ic_back:
                finish();
                return;
            case R.id.iv_Share_More:
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.iv_facebook:
                try {
                    // Each direct-share case pins the intent to one package with setPackage; when
                    // that package is not installed, startActivity throws
                    // ActivityNotFoundException, which the catch turns into a short toast instead
                    // of a crash.
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                    return;
                } catch (Exception ex) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.iv_instagram:
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                    return;
                } catch (Exception ex) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.iv_whatsapp:
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                    return;
                } catch (Exception ex) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Setting a status bar color needs API 21 or later, and it takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent status flag cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusbar));
        }

        setContentView(R.layout.activity_share);

        this.adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
        // The banner is created in code rather than in the layout, so it can be given an ad unit
        // id and an adaptive size before it is added to the container and loaded.
        MobileAds.initialize(this, new MainAdsInitListener(this));
        this.adView = new AdView(this);
        this.adView.setAdUnitId(AppConstant.admob_BANNER_ID);
        this.adContainer.addView(this.adView);

        final AdRequest request = new AdRequest(new AdRequest.Builder());

        // The adaptive size is worked out from the screen width in dp, so the banner fills the
        // width of the container; the size must be set before loadAd is called.
        final AdSize size = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, this.getResources().getConfiguration().screenWidthDp);
        adView.setAdSize(size);
        adView.loadAd(request);

        adView.setAdListener(new MainBannerAdListener(this));

        backButton = (ImageView) findViewById(R.id.ic_back);
        backButton.setOnClickListener(this);
        finalImage = (ImageView) findViewById(R.id.finalimg);
        // The preview reads the static bitmap left by ImageEditNew, so that bitmap must be set
        // before this activity starts or the view stays empty.
        finalImage.setImageBitmap(ImageEditNew.croppedBitmap);
        homeButton = (ImageView) findViewById(R.id.home);
        homeButton.setOnClickListener(this);

        whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
        whatsappButton.setOnClickListener(this);
        instagramButton = (ImageView) findViewById(R.id.iv_instagram);
        instagramButton.setOnClickListener(this);
        facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        facebookButton.setOnClickListener(this);
        shareMoreButton = (ImageView) findViewById(R.id.iv_Share_More);
        shareMoreButton.setOnClickListener(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the AdView stops its loading and refresh work once the activity is gone.
        if (this.adView != null) {
            adView.destroy();
        }
    }

}

package unnamed;

import android.graphics.Color;
import android.view.View;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** The brightness label: highlights itself and shows the brightness bar, hiding the other three. */
public class BrightnessLabelListener implements View.OnClickListener {
    public ImageEditNew activity;

    public BrightnessLabelListener(ImageEditNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.brightnessLabel.setTextColor(Color.YELLOW);
        activity.hueLabel.setTextColor(Color.WHITE);
        activity.contrastLabel.setTextColor(Color.WHITE);
        activity.saturationLabel.setTextColor(Color.WHITE);
        activity.brightnessSeek.setVisibility(View.VISIBLE);
        activity.hueSeek.setVisibility(View.GONE);
        activity.contrastSeek.setVisibility(View.GONE);
        activity.saturationSeek.setVisibility(View.GONE);
    }
}

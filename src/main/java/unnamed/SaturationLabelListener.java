package unnamed;

import android.graphics.Color;
import android.view.View;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** The saturation label: highlights itself and shows the saturation bar, hiding the other three. */
public class SaturationLabelListener implements View.OnClickListener {
    public ImageEditNew activity;

    public SaturationLabelListener(ImageEditNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.brightnessLabel.setTextColor(Color.WHITE);
        activity.hueLabel.setTextColor(Color.WHITE);
        activity.contrastLabel.setTextColor(Color.WHITE);
        activity.saturationLabel.setTextColor(Color.YELLOW);
        activity.brightnessSeek.setVisibility(View.GONE);
        activity.hueSeek.setVisibility(View.GONE);
        activity.contrastSeek.setVisibility(View.GONE);
        activity.saturationSeek.setVisibility(View.VISIBLE);
    }
}

package unnamed;

import android.graphics.Color;
import android.view.View;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** The hue label: highlights itself and shows the hue bar, hiding the other three. */
public class HueLabelListener implements View.OnClickListener {
    public ImageEditNew activity;

    public HueLabelListener(ImageEditNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.brightnessLabel.setTextColor(Color.WHITE);
        activity.hueLabel.setTextColor(Color.YELLOW);
        activity.contrastLabel.setTextColor(Color.WHITE);
        activity.saturationLabel.setTextColor(Color.WHITE);
        activity.brightnessSeek.setVisibility(View.GONE);
        activity.hueSeek.setVisibility(View.VISIBLE);
        activity.contrastSeek.setVisibility(View.GONE);
        activity.saturationSeek.setVisibility(View.GONE);
    }
}

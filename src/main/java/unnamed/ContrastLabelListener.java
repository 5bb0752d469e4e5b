package unnamed;

import android.graphics.Color;
import android.view.View;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** The contrast label: highlights itself and shows the contrast bar, hiding the other three. */
public class ContrastLabelListener implements View.OnClickListener {
    public ImageEditNew activity;

    public ContrastLabelListener(ImageEditNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.brightnessLabel.setTextColor(Color.WHITE);
        activity.hueLabel.setTextColor(Color.WHITE);
        activity.contrastLabel.setTextColor(Color.YELLOW);
        activity.saturationLabel.setTextColor(Color.WHITE);
        activity.brightnessSeek.setVisibility(View.GONE);
        activity.hueSeek.setVisibility(View.GONE);
        activity.contrastSeek.setVisibility(View.VISIBLE);
        activity.saturationSeek.setVisibility(View.GONE);
    }
}

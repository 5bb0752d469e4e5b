package unnamed;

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
        BrightnessLabelListener.showOnly(activity, activity.saturationLabel, activity.saturationSeek);
    }
}

package unnamed;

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
        BrightnessLabelListener.showOnly(activity, activity.hueLabel, activity.hueSeek);
    }
}

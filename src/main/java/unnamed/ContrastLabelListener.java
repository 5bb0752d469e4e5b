package unnamed;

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
        BrightnessLabelListener.showOnly(activity, activity.contrastLabel, activity.contrastSeek);
    }
}

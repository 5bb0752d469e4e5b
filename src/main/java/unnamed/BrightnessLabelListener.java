package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** The brightness label: highlights itself and shows the brightness bar, hiding the other three. */
public class BrightnessLabelListener implements View.OnClickListener {
    public ImageEditNew activity;

    public BrightnessLabelListener(ImageEditNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        showOnly(activity, activity.brightnessLabel, activity.brightnessSeek);
    }

    /** Turns every label white and hides every bar, then highlights the given label and shows its bar. */
    public static void showOnly(ImageEditNew activity, TextView label, SeekBar bar) {
        activity.brightnessLabel.setTextColor(Color.WHITE);
        activity.hueLabel.setTextColor(Color.WHITE);
        activity.contrastLabel.setTextColor(Color.WHITE);
        activity.saturationLabel.setTextColor(Color.WHITE);
        activity.brightnessSeek.setVisibility(View.GONE);
        activity.hueSeek.setVisibility(View.GONE);
        activity.contrastSeek.setVisibility(View.GONE);
        activity.saturationSeek.setVisibility(View.GONE);
        label.setTextColor(Color.YELLOW);
        bar.setVisibility(View.VISIBLE);
    }
}

/*
 * Each move of the bar builds a fresh ColorMatrix and sets it on the sticker image, replacing the
 * previous colour filter rather than stacking on it.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** The saturation bar: from gray (0) through unchanged (1, the middle) to twice as saturated. */
public class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public ImageEditNew activity;

    public SaturationSeekListener(ImageEditNew activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ColorMatrix matrix = new ColorMatrix();
        // Progress is scaled by half the maximum: with max 200, progress 50 gives 0.5 and progress
        // 200 gives 2.
        matrix.setSaturation(progress / (seekBar.getMax() / 2f));
        activity.stickerImage.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

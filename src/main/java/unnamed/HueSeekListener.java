/*
 * Turns the hue bar's position into a hue-rotation colour matrix and sets it on the activity's
 * sticker image; this replaces whatever colour filter the contrast bar set there.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** The hue bar: turns the hues by -180 to 180 degrees, none in the middle. */
public class HueSeekListener implements SeekBar.OnSeekBarChangeListener {
    public ImageEditNew activity;

    public HueSeekListener(ImageEditNew activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The hue rotation of the W3C feColorMatrix "hueRotate": luma (0.213, 0.715, 0.072) stays.
        double angle = Math.toRadians((progress - seekBar.getMax() / 2f) * 360f / seekBar.getMax());
        // Angle is the offset from the bar's middle scaled to a full turn: with max 100, progress
        // 75 gives 90 degrees, so c is 0 and s is 1.
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        // Each row's three coefficients sum to 1 for any angle, so grays stay gray.
        ColorMatrix matrix = new ColorMatrix(new float[] {
                0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f, 0, 0,
                0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f, 0, 0,
                0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f, 0, 0,
                0, 0, 0, 1f, 0
        });
        activity.stickerImage.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Turns the contrast bar's position into a colour matrix that stretches each channel around
 * mid-gray and sets it on the activity's sticker image.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** The contrast bar: colours spread from or gather to mid-gray 127.5, by 0 (flat gray) to 2 times, 1 in the middle. */
public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    public ImageEditNew activity;

    public ContrastSeekListener(ImageEditNew activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Scale is progress over half the bar's maximum: with max 100, progress 25 gives 0.5.
        float scale = progress / (seekBar.getMax() / 2f);
        // Keeps 127.5 in place: at scale 0.5 the offset is 63.75, and 127.5 times 0.5 plus 63.75
        // is 127.5.
        float offset = 127.5f * (1f - scale);
        ColorMatrix matrix = new ColorMatrix(new float[] {
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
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

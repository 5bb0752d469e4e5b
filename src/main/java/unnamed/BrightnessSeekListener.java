package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/** The brightness bar: the middle leaves the cut-out unchanged, the ends add -255 or +255 to each colour. */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public ImageEditNew activity;

    public BrightnessSeekListener(ImageEditNew activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // -1 at the left end, 0 in the middle, 1 at the right end.
        float value = (progress - seekBar.getMax() / 2f) / (seekBar.getMax() / 2f);
        float offset = value * 255f;
        ColorMatrix matrix = new ColorMatrix(new float[] {
                1f, 0, 0, 0, offset,
                0, 1f, 0, 0, offset,
                0, 0, 1f, 0, offset,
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

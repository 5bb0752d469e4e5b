package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;
import alsadex.autocutpaste.backgroundchanger.MainActivity;
import alsadex.autocutpaste.backgroundchanger.R;

@RunWith(RobolectricTestRunner.class)
public class GpuFilterTest {

    /** The editor's GPU list: each offered type builds the filter its name says. */
    @Test
    public void tappedFilterTypesBuildTheirFilters() {
        Map<FilterType, Class<?>> expected = new HashMap<>();
        expected.put(FilterType.CONTRAST, ContrastFilter.class);
        expected.put(FilterType.INVERT, ColorInvertFilter.class);
        expected.put(FilterType.SKETCH, SketchFilter.class);
        expected.put(FilterType.PIXELATION, PixelationFilter.class);
        expected.put(FilterType.HUE, HueFilter.class);
        expected.put(FilterType.GAMMA, GammaFilter.class);
        expected.put(FilterType.BRIGHTNESS, BrightnessFilter.class);
        expected.put(FilterType.SEPIA, SepiaFilter.class);
        expected.put(FilterType.GRAYSCALE, GrayscaleFilter.class);
        expected.put(FilterType.SHARPEN, SharpenFilter.class);
        expected.put(FilterType.BILATERAL_BLUR, BilateralBlurFilter.class);
        expected.put(FilterType.KUWAHARA, KuwaharaFilter.class);
        expected.put(FilterType.MONOCHROME, MonochromeFilter.class);
        expected.put(FilterType.VIGNETTE, VignetteFilter.class);

        MainActivity.croppedImage = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        ImageEditNew a = Robolectric.buildActivity(ImageEditNew.class).setup().get();
        // Opening the GPU panel builds the editor's ImageProcessor and hands it the cut-out: no GL.
        a.findViewById(R.id.lleffectMagic).performClick();
        assertSame(a.sourceBitmap, a.imageLoader.currentBitmap);

        RecyclerView list = a.findViewById(R.id.recgpu);
        list.measure(MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        list.layout(0, 0, 5000, 300);
        assertEquals(15, list.getChildCount());
        assertEquals(FilterType.NORMAL, a.filterModes.types.get(0));

        for (int i = 1; i < 15; i++) {
            FilterType type = a.filterModes.types.get(i);
            try {
                thumb(list, i).performClick();
            } catch (LinkageError noEgl) {
                // EGL has no native library here: the tap stops at the offscreen buffer, after the
                // filter was built and set on the image.
            }
            assertEquals(type.name(), expected.get(type), a.effectHelper.getClass());
            assertSame(a.effectHelper, a.imageLoader.filter);
        }

        // 'Normal' (position 0) puts back a pass-through filter and the untouched cut-out.
        a.stickerImage.setImageBitmap(null);
        thumb(list, 0).performClick();
        assertEquals(ImageFilter.class, a.imageLoader.filter.getClass());
        assertSame(a.sourceBitmap, ((BitmapDrawable) a.stickerImage.getDrawable()).getBitmap());
        // The filter picked before 'Normal' is installed again when picked again.
        try {
            thumb(list, 14).performClick();
        } catch (LinkageError noEgl) {
        }
        assertEquals(VignetteFilter.class, a.imageLoader.filter.getClass());
    }

    private static View thumb(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivfilter);
    }
}

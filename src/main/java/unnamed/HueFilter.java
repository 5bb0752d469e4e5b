package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

/** Hue rotation (degrees), drawn by the library's GPUImageHueFilter. */
public class HueFilter extends ImageFilter {
    public HueFilter(float hue) {
        super(new GPUImageHueFilter(hue));
    }
}

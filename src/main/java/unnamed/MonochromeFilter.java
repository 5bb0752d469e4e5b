package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

/** Monochrome in one RGBA colour, drawn by the library's GPUImageMonochromeFilter. */
public class MonochromeFilter extends ImageFilter {
    public MonochromeFilter(float intensity, float[] color) {
        super(new GPUImageMonochromeFilter(intensity, color));
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;

/** Colour burn blend with a second picture, drawn by the library's GPUImageColorBurnBlendFilter. */
public class ColorBurnBlendFilter extends ImageFilter {
    public ColorBurnBlendFilter() {
        super(new GPUImageColorBurnBlendFilter());
    }
}

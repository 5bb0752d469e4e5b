package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;

/** RGB dilation, drawn by the library's GPUImageRGBDilationFilter. */
public class RgbDilationFilter extends ImageFilter {
    public RgbDilationFilter() {
        super(new GPUImageRGBDilationFilter());
    }
}

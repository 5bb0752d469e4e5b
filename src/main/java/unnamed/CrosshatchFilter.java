package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;

/** Crosshatch, drawn by the library's GPUImageCrosshatchFilter. */
public class CrosshatchFilter extends ImageFilter {
    public CrosshatchFilter() {
        super(new GPUImageCrosshatchFilter());
    }
}

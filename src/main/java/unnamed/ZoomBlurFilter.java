package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

/** Zoom blur, drawn by the library's GPUImageZoomBlurFilter. */
public class ZoomBlurFilter extends ImageFilter {
    public ZoomBlurFilter() {
        super(new GPUImageZoomBlurFilter());
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;

/** Swirl, drawn by the library's GPUImageSwirlFilter. */
public class SwirlFilter extends ImageFilter {
    public SwirlFilter() {
        super(new GPUImageSwirlFilter());
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;

/** Opacity, drawn by the library's GPUImageOpacityFilter. */
public class OpacityFilter extends ImageFilter {
    public OpacityFilter(float opacity) {
        super(new GPUImageOpacityFilter(opacity));
    }
}

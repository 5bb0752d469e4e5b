package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;

/** Subtract blend with a second picture, drawn by the library's GPUImageSubtractBlendFilter. */
public class SubtractBlendFilter extends ImageFilter {
    public SubtractBlendFilter() {
        super(new GPUImageSubtractBlendFilter());
    }
}

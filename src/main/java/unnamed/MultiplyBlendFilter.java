package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;

/** Multiply blend with a second picture, drawn by the library's GPUImageMultiplyBlendFilter. */
public class MultiplyBlendFilter extends ImageFilter {
    public MultiplyBlendFilter() {
        super(new GPUImageMultiplyBlendFilter());
    }
}

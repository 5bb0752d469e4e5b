package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;

/** Linear burn blend with a second picture, drawn by the library's GPUImageLinearBurnBlendFilter. */
public class LinearBurnBlendFilter extends ImageFilter {
    public LinearBurnBlendFilter() {
        super(new GPUImageLinearBurnBlendFilter());
    }
}

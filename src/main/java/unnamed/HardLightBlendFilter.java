package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;

/** Hard light blend with a second picture, drawn by the library's GPUImageHardLightBlendFilter. */
public class HardLightBlendFilter extends ImageFilter {
    public HardLightBlendFilter() {
        super(new GPUImageHardLightBlendFilter());
    }
}

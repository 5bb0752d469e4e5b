package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;

/** Soft light blend with a second picture, drawn by the library's GPUImageSoftLightBlendFilter. */
public class SoftLightBlendFilter extends ImageFilter {
    public SoftLightBlendFilter() {
        super(new GPUImageSoftLightBlendFilter());
    }
}

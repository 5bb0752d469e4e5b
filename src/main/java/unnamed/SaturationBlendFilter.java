package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;

/** Saturation blend with a second picture, drawn by the library's GPUImageSaturationBlendFilter. */
public class SaturationBlendFilter extends ImageFilter {
    public SaturationBlendFilter() {
        super(new GPUImageSaturationBlendFilter());
    }
}

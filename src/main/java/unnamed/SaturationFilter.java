package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/** Saturation, drawn by the library's GPUImageSaturationFilter. */
public class SaturationFilter extends ImageFilter {
    public SaturationFilter(float saturation) {
        super(new GPUImageSaturationFilter(saturation));
    }
}

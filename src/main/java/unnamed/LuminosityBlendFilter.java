package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;

/** Luminosity blend with a second picture, drawn by the library's GPUImageLuminosityBlendFilter. */
public class LuminosityBlendFilter extends ImageFilter {
    public LuminosityBlendFilter() {
        super(new GPUImageLuminosityBlendFilter());
    }
}

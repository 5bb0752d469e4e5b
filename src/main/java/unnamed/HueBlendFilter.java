package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;

/** Hue blend with a second picture, drawn by the library's GPUImageHueBlendFilter. */
public class HueBlendFilter extends ImageFilter {
    public HueBlendFilter() {
        super(new GPUImageHueBlendFilter());
    }
}

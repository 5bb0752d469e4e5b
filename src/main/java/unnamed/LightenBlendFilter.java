package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;

/** Lighten blend with a second picture, drawn by the library's GPUImageLightenBlendFilter. */
public class LightenBlendFilter extends ImageFilter {
    public LightenBlendFilter() {
        super(new GPUImageLightenBlendFilter());
    }
}

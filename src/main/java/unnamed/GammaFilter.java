package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;

/** Gamma, drawn by the library's GPUImageGammaFilter. */
public class GammaFilter extends ImageFilter {
    public GammaFilter(float gamma) {
        super(new GPUImageGammaFilter(gamma));
    }
}

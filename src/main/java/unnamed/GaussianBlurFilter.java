package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

/** Gaussian blur, drawn by the library's GPUImageGaussianBlurFilter. */
public class GaussianBlurFilter extends ImageFilter {
    public GaussianBlurFilter() {
        super(new GPUImageGaussianBlurFilter());
    }
}

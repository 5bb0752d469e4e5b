package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;

/** Bilateral blur, drawn by the library's GPUImageBilateralBlurFilter. */
public class BilateralBlurFilter extends ImageFilter {
    public BilateralBlurFilter() {
        super(new GPUImageBilateralBlurFilter());
    }
}

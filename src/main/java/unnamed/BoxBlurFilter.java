package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;

/** Box blur, drawn by the library's GPUImageBoxBlurFilter. */
public class BoxBlurFilter extends ImageFilter {
    public BoxBlurFilter() {
        super(new GPUImageBoxBlurFilter());
    }
}

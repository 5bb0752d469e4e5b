package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;

/** False colour, drawn by the library's GPUImageFalseColorFilter. */
public class FalseColorFilter extends ImageFilter {
    public FalseColorFilter() {
        super(new GPUImageFalseColorFilter());
    }
}

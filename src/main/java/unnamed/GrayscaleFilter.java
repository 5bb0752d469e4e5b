package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/** Grayscale, drawn by the library's GPUImageGrayscaleFilter. */
public class GrayscaleFilter extends ImageFilter {
    public GrayscaleFilter() {
        super(new GPUImageGrayscaleFilter());
    }
}

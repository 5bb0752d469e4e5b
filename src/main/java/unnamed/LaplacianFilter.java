package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;

/** Laplacian, drawn by the library's GPUImageLaplacianFilter. */
public class LaplacianFilter extends TextureSamplingFilter {
    public LaplacianFilter() {
        super(new GPUImageLaplacianFilter());
    }
}

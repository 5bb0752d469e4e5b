package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

/** Sobel edge detection, drawn by the library's GPUImageSobelEdgeDetectionFilter. */
public class SobelEdgeFilter extends ImageFilter {
    public SobelEdgeFilter() {
        super(new GPUImageSobelEdgeDetectionFilter());
    }
}

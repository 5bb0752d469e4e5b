package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;

/** Directional Sobel edge detection, drawn by the library's GPUImageDirectionalSobelEdgeDetectionFilter. */
public class DirectionalSobelFilter extends TextureSamplingFilter {
    public DirectionalSobelFilter() {
        super(new GPUImageDirectionalSobelEdgeDetectionFilter());
    }
}

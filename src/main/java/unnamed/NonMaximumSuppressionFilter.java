package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;

/** Non-maximum suppression, drawn by the library's GPUImageNonMaximumSuppressionFilter. */
public class NonMaximumSuppressionFilter extends TextureSamplingFilter {
    public NonMaximumSuppressionFilter() {
        super(new GPUImageNonMaximumSuppressionFilter());
    }
}

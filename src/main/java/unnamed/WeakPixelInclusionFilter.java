package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;

/** Weak pixel inclusion, drawn by the library's GPUImageWeakPixelInclusionFilter. */
public class WeakPixelInclusionFilter extends TextureSamplingFilter {
    public WeakPixelInclusionFilter() {
        super(new GPUImageWeakPixelInclusionFilter());
    }
}

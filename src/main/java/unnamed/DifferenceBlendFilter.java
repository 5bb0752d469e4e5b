package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;

/** Difference blend with a second picture, drawn by the library's GPUImageDifferenceBlendFilter. */
public class DifferenceBlendFilter extends ImageFilter {
    public DifferenceBlendFilter() {
        super(new GPUImageDifferenceBlendFilter());
    }
}

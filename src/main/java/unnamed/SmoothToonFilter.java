package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;

/** Smooth toon, drawn by the library's GPUImageSmoothToonFilter. */
public class SmoothToonFilter extends ImageFilter {
    public SmoothToonFilter() {
        super(new GPUImageSmoothToonFilter());
    }
}

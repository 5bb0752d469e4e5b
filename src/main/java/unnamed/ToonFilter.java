package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/** Toon, drawn by the library's GPUImageToonFilter. */
public class ToonFilter extends TextureSamplingFilter {
    public ToonFilter() {
        super(new GPUImageToonFilter());
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;

/** Dilation, drawn by the library's GPUImageDilationFilter. */
public class DilationFilter extends ImageFilter {
    public DilationFilter() {
        super(new GPUImageDilationFilter());
    }
}

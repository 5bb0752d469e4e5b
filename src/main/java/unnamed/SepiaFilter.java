package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/** Sepia tone, drawn by the library's GPUImageSepiaToneFilter. */
public class SepiaFilter extends ImageFilter {
    public SepiaFilter() {
        super(new GPUImageSepiaToneFilter());
    }
}

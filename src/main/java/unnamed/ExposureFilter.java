package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

/** Exposure, drawn by the library's GPUImageExposureFilter. */
public class ExposureFilter extends ImageFilter {
    public ExposureFilter(float exposure) {
        super(new GPUImageExposureFilter(exposure));
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;

/** Bulge distortion, drawn by the library's GPUImageBulgeDistortionFilter. */
public class BulgeDistortionFilter extends ImageFilter {
    public BulgeDistortionFilter() {
        super(new GPUImageBulgeDistortionFilter());
    }
}

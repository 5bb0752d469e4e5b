package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;

/** Normal blend with a second picture, drawn by the library's GPUImageNormalBlendFilter. */
public class NormalBlendFilter extends ImageFilter {
    public NormalBlendFilter() {
        super(new GPUImageNormalBlendFilter());
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;

/** Add blend with a second picture, drawn by the library's GPUImageAddBlendFilter. */
public class AddBlendFilter extends ImageFilter {
    public AddBlendFilter() {
        super(new GPUImageAddBlendFilter());
    }
}

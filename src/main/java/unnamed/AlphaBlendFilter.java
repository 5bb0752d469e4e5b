package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;

/** Alpha blend with a second picture, drawn by the library's GPUImageAlphaBlendFilter. */
public class AlphaBlendFilter extends ImageFilter {
    public AlphaBlendFilter() {
        super(new GPUImageAlphaBlendFilter());
    }
}

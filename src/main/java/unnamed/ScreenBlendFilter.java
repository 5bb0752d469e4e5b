package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;

/** Screen blend with a second picture, drawn by the library's GPUImageScreenBlendFilter. */
public class ScreenBlendFilter extends ImageFilter {
    public ScreenBlendFilter() {
        super(new GPUImageScreenBlendFilter());
    }
}

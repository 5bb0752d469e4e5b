package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;

/** Divide blend with a second picture, drawn by the library's GPUImageDivideBlendFilter. */
public class DivideBlendFilter extends ImageFilter {
    public DivideBlendFilter() {
        super(new GPUImageDivideBlendFilter());
    }
}

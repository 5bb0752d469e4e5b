package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;

/** Colour dodge blend with a second picture, drawn by the library's GPUImageColorDodgeBlendFilter. */
public class ColorDodgeBlendFilter extends ImageFilter {
    public ColorDodgeBlendFilter() {
        super(new GPUImageColorDodgeBlendFilter());
    }
}

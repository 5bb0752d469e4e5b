package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;

/** Colour blend with a second picture, drawn by the library's GPUImageColorBlendFilter. */
public class ColorBlendFilter extends ImageFilter {
    public ColorBlendFilter() {
        super(new GPUImageColorBlendFilter());
    }
}

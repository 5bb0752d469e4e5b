package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

/** Colour inversion, drawn by the library's GPUImageColorInvertFilter. */
public class ColorInvertFilter extends ImageFilter {
    public ColorInvertFilter() {
        super(new GPUImageColorInvertFilter());
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;

/** Colour balance, drawn by the library's GPUImageColorBalanceFilter. */
public class ColorBalanceFilter extends ImageFilter {
    public ColorBalanceFilter() {
        super(new GPUImageColorBalanceFilter());
    }
}

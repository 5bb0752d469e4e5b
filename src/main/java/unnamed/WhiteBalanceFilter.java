package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/** White balance, drawn by the library's GPUImageWhiteBalanceFilter. */
public class WhiteBalanceFilter extends ImageFilter {
    public WhiteBalanceFilter(float temperature, float tint) {
        super(new GPUImageWhiteBalanceFilter(temperature, tint));
    }
}

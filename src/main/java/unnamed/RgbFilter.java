package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

/** Red, green and blue channel scaling, drawn by the library's GPUImageRGBFilter. */
public class RgbFilter extends ImageFilter {
    public RgbFilter(float red, float green, float blue) {
        super(new GPUImageRGBFilter(red, green, blue));
    }
}

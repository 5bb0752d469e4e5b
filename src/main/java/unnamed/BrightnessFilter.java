package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/** Brightness, drawn by the library's GPUImageBrightnessFilter. */
public class BrightnessFilter extends ImageFilter {
    public BrightnessFilter(float brightness) {
        super(new GPUImageBrightnessFilter(brightness));
    }
}

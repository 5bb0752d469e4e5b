package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

/** Pixelation, drawn by the library's GPUImagePixelationFilter. */
public class PixelationFilter extends ImageFilter {
    public PixelationFilter() {
        super(new GPUImagePixelationFilter());
    }
}

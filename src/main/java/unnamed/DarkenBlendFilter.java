package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;

/** Darken blend with a second picture, drawn by the library's GPUImageDarkenBlendFilter. */
public class DarkenBlendFilter extends ImageFilter {
    public DarkenBlendFilter() {
        super(new GPUImageDarkenBlendFilter());
    }
}

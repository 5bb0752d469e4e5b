package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

/** Posterize, drawn by the library's GPUImagePosterizeFilter. */
public class PosterizeFilter extends ImageFilter {
    public PosterizeFilter() {
        super(new GPUImagePosterizeFilter());
    }
}

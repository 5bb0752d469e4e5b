package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;

/**
 * A filter that samples each pixel's 3x3 neighbourhood, drawn by one of the library's
 * GPUImage3x3TextureSamplingFilter classes.
 */
public class TextureSamplingFilter extends ImageFilter {
    public TextureSamplingFilter(GPUImage3x3TextureSamplingFilter libraryFilter) {
        super(libraryFilter);
    }
}

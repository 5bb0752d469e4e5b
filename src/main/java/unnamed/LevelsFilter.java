package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;

/** Levels, drawn by the library's GPUImageLevelsFilter. */
public class LevelsFilter extends ImageFilter {
    public LevelsFilter() {
        super(new GPUImageLevelsFilter());
    }

    /** Input black, gamma and white points and output black and white, for all three channels. */
    public void setLevels(float min, float mid, float max, float minOut, float maxOut) {
        ((GPUImageLevelsFilter) libraryFilter).setMin(min, mid, max, minOut, maxOut);
    }
}

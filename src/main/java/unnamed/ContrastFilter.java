/*
 * Wraps the library's contrast filter, with the contrast given or left at the library's default.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/** Contrast, drawn by the library's GPUImageContrastFilter. */
public class ContrastFilter extends ImageFilter {
    public ContrastFilter(float contrast) {
        super(new GPUImageContrastFilter(contrast));
    }

    /**
     * Uses the library filter's own default.
     */
    public ContrastFilter() {
        super(new GPUImageContrastFilter());
    }
}

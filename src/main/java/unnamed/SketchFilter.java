package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/** Sketch, drawn by the library's GPUImageSketchFilter. */
public class SketchFilter extends ImageFilter {
    public SketchFilter() {
        super(new GPUImageSketchFilter());
    }
}

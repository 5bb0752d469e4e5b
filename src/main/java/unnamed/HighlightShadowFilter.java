package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

/** Highlights and shadows, drawn by the library's GPUImageHighlightShadowFilter. */
public class HighlightShadowFilter extends ImageFilter {
    public HighlightShadowFilter(float shadows, float highlights) {
        super(new GPUImageHighlightShadowFilter(shadows, highlights));
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;

/** Overlay blend with a second picture, drawn by the library's GPUImageOverlayBlendFilter. */
public class OverlayBlendFilter extends ImageFilter {
    public OverlayBlendFilter() {
        super(new GPUImageOverlayBlendFilter());
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;

/** Dissolve blend with a second picture, drawn by the library's GPUImageDissolveBlendFilter. */
public class DissolveBlendFilter extends ImageFilter {
    public DissolveBlendFilter() {
        super(new GPUImageDissolveBlendFilter());
    }
}

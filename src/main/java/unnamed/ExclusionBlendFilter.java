package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;

/** Exclusion blend with a second picture, drawn by the library's GPUImageExclusionBlendFilter. */
public class ExclusionBlendFilter extends ImageFilter {
    public ExclusionBlendFilter() {
        super(new GPUImageExclusionBlendFilter());
    }
}

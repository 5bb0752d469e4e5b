package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSourceOverBlendFilter;

/** Source over blend with a second picture, drawn by the library's GPUImageSourceOverBlendFilter. */
public class SourceOverBlendFilter extends ImageFilter {
    public SourceOverBlendFilter() {
        super(new GPUImageSourceOverBlendFilter());
    }
}

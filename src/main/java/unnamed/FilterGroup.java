package unnamed;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Several filters applied one after the other; the library's GPUImageFilterGroup renders each
 * into a framebuffer that feeds the next.
 */
public class FilterGroup extends ImageFilter {
    public FilterGroup(List<ImageFilter> filters) {
        super(new GPUImageFilterGroup(new ArrayList<GPUImageFilter>(filters)));
    }
}

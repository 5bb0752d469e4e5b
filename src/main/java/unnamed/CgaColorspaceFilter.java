package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;

/** CGA colour space, drawn by the library's GPUImageCGAColorspaceFilter. */
public class CgaColorspaceFilter extends ImageFilter {
    public CgaColorspaceFilter() {
        super(new GPUImageCGAColorspaceFilter());
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;

/** Glass sphere, drawn by the library's GPUImageGlassSphereFilter. */
public class GlassSphereFilter extends ImageFilter {
    public GlassSphereFilter() {
        super(new GPUImageGlassSphereFilter());
    }
}

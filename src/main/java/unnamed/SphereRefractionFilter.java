package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;

/** Sphere refraction, drawn by the library's GPUImageSphereRefractionFilter. */
public class SphereRefractionFilter extends ImageFilter {
    public SphereRefractionFilter() {
        super(new GPUImageSphereRefractionFilter());
    }
}

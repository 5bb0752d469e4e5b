package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;

/** 2D/3D transform, drawn by the library's GPUImageTransformFilter. */
public class TransformFilter extends ImageFilter {
    public TransformFilter() {
        super(new GPUImageTransformFilter());
    }
}

package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

/** Emboss, drawn by the library's GPUImageEmbossFilter. */
public class EmbossFilter extends TextureSamplingFilter {
    public EmbossFilter() {
        super(new GPUImageEmbossFilter());
    }
}

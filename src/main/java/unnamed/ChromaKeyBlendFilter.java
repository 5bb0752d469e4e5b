package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;

/** Chroma key blend with a second picture, drawn by the library's GPUImageChromaKeyBlendFilter. */
public class ChromaKeyBlendFilter extends ImageFilter {
    public ChromaKeyBlendFilter() {
        super(new GPUImageChromaKeyBlendFilter());
    }
}

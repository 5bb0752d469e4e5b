package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;

/** Kuwahara (oil painting), drawn by the library's GPUImageKuwaharaFilter. */
public class KuwaharaFilter extends ImageFilter {
    public KuwaharaFilter() {
        super(new GPUImageKuwaharaFilter());
    }
}

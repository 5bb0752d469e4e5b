/*
 * Hands the centre point, colour array and start and end distances unchanged to the library's
 * vignette filter at construction.
 */
package unnamed;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/** Vignette, drawn by the library's GPUImageVignetteFilter. */
public class VignetteFilter extends ImageFilter {
    public VignetteFilter(PointF center, float[] color, float start, float end) {
        super(new GPUImageVignetteFilter(center, color, start, end));
    }
}

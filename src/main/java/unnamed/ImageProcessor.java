package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The editor's GPU image: the current bitmap, its filter and the renderer that draws them.
 * Nothing here touches GL: the renderer queues its work until a surface draws.
 */
public class ImageProcessor {
    public Context context;
    public ImageFilter filter;
    public FilterRenderer renderer;
    public Bitmap currentBitmap;
    /** The on-screen GL view, if any; renders are requested from it. */
    public GLSurfaceView surfaceView;
    public GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;

    public ImageProcessor(Context context) {
        this.context = context;
        filter = new ImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GPUImageFilter.NO_FILTER_FRAGMENT_SHADER);
        renderer = new FilterRenderer(filter);
    }

    public void setBitmap(Bitmap bitmap) {
        currentBitmap = bitmap;
        renderer.setImageBitmap(bitmap, false);
        requestRender();
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
        renderer.setFilter(filter);
        requestRender();
    }

    public void requestRender() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }
}

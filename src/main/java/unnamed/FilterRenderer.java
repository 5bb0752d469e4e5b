package unnamed;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;

/**
 * Draws a bitmap through a filter; the GL work (texture upload, vertex and texture coordinates,
 * draw queue) is the library's GPUImageRenderer. The flips, rotation and scale type are public
 * fields here and are handed to the library before each layout.
 */
public class FilterRenderer extends GPUImageRenderer {
    public boolean flipHorizontal;
    public boolean flipVertical;
    public ImageRotation rotation = ImageRotation.NORMAL;
    public GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;

    public FilterRenderer(ImageFilter filter) {
        super(filter);
    }

    /** Hands the fields to the library renderer, which recomputes the coordinates. */
    public void adjustImageScaling() {
        setScaleType(scaleType);
        setRotation(rotation.rotation, flipHorizontal, flipVertical);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        adjustImageScaling();
        super.onSurfaceChanged(gl, width, height);
    }

    /** Queues the upload of the bitmap as the texture for the next draw. */
    @Override
    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        adjustImageScaling();
        super.setImageBitmap(bitmap, recycle);
    }

    /** Queues a task to run on the GL thread at the next draw. */
    @Override
    public void runOnDraw(Runnable runnable) {
        super.runOnDraw(runnable);
    }
}

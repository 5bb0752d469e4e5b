package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A GPU filter of the editor. Built from two shaders it draws itself; built over one of the
 * GPUImage library's filters it hands every GL step (init, sizes, draw, release) to that filter.
 */
public class ImageFilter extends GPUImageFilter {
    /** The library filter that draws for this one; null when this filter draws its own shaders. */
    public GPUImageFilter libraryFilter;

    public ImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public ImageFilter(GPUImageFilter libraryFilter) {
        super();
        this.libraryFilter = libraryFilter;
    }

    @Override
    public void ifNeedInit() {
        if (libraryFilter == null) {
            super.ifNeedInit();
        } else if (!libraryFilter.isInitialized()) {
            libraryFilter.ifNeedInit();
            onInitialized();
        }
    }

    @Override
    public int getProgram() {
        return libraryFilter == null ? super.getProgram() : libraryFilter.getProgram();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (libraryFilter != null) {
            libraryFilter.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (libraryFilter == null) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            return;
        }
        // Uniform writes queued on this filter go to the library filter's program.
        GLES20.glUseProgram(libraryFilter.getProgram());
        runPendingOnDrawTasks();
        libraryFilter.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (libraryFilter != null) {
            libraryFilter.destroy();
        }
    }

    /** Queues a float uniform write for the next draw. */
    @Override
    public void setFloat(int location, float floatValue) {
        super.setFloat(location, floatValue);
    }

    /** Queues a task to run on the GL thread at the next draw. */
    @Override
    public void runOnDraw(Runnable runnable) {
        super.runOnDraw(runnable);
    }
}

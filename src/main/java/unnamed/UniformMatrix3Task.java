package unnamed;

import android.opengl.GLES20;

/** Runs on the GL thread: writes a 3x3 matrix to a uniform of the filter's program. */
public class UniformMatrix3Task implements Runnable {
    public final ImageFilter filter;
    public final int location;
    public final float[] matrix;

    public UniformMatrix3Task(ImageFilter filter, int location, float[] matrix) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        filter.ifNeedInit();
        GLES20.glUniformMatrix3fv(location, 1, false, matrix, 0);
    }
}

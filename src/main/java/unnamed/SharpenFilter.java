package unnamed;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/** Sharpen, drawn by the library's GPUImageSharpenFilter. */
public class SharpenFilter extends ImageFilter {
    /** Handed to the library filter when it is set up. */
    public float sharpness;
    /** Location of the shader's sharpness uniform; known once the filter is set up. */
    public int sharpnessLocation;

    public SharpenFilter() {
        super(new GPUImageSharpenFilter());
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        sharpnessLocation = GLES20.glGetUniformLocation(getProgram(), "sharpness");
        ((GPUImageSharpenFilter) libraryFilter).setSharpness(sharpness);
    }
}

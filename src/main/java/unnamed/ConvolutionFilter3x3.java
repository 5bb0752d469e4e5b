package unnamed;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;

/** 3x3 convolution, drawn by the library's GPUImage3x3ConvolutionFilter. */
public class ConvolutionFilter3x3 extends TextureSamplingFilter {
    /** Row-major 3x3 kernel, handed to the library filter when it is set up; identity at first. */
    public float[] kernel = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F};
    /** Location of the shader's convolutionMatrix uniform; known once the filter is set up. */
    public int kernelLocation;

    public ConvolutionFilter3x3() {
        super(new GPUImage3x3ConvolutionFilter());
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        kernelLocation = GLES20.glGetUniformLocation(getProgram(), "convolutionMatrix");
        ((GPUImage3x3ConvolutionFilter) libraryFilter).setConvolutionKernel(kernel);
    }
}

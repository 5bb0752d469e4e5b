/*
 * Click handler for one entry of the image editor's filter list. Position 0 restores a
 * pass-through shader and shows the untouched source bitmap. Any other position maps the entry's
 * filter type ordinal to a configured ImageFilter and installs it only if its class differs from
 * the current effectHelper. It then renders the current bitmap through the loader's filter in an
 * offscreen EGL buffer, reads the pixels back and shows them in stickerImage. The on-screen
 * ImageProcessor, its FilterRenderer and the editor's effectHelper are shared state, touched in a
 * fixed order: release, offscreen draw, teardown, then the filter is handed back to the on-screen
 * renderer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.util.Log;
import android.view.View;

import java.nio.IntBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGL10;

import alsadex.autocutpaste.backgroundchanger.ImageEditNew;

/**
 * Applies the selected filter to the edited image.
 */

public class ImageFilterClickListener implements View.OnClickListener{
    /**
     * Index of the clicked entry; 0 is the pass-through choice, and any other value indexes
     * filterModes.types.
     */
    public final int position;
    /**
     * Adapter whose imageEdit gives access to the shared ImageProcessor, the current effectHelper,
     * the source bitmap and the stickerImage view.
     */
    public final ImageEditNew.FilterAdapter filterHost;

    /**
     * Only stores the adapter and position; all work happens in onClick.
     */
    public ImageFilterClickListener(ImageEditNew.FilterAdapter host, int position) {
        filterHost = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        /*
         * Position 0 ('None') puts back a pass-through filter; any other
         * position builds the chosen filter and renders the image with it.
         */
        if (position == 0) {
            ImageProcessor imageLoader = filterHost.imageEdit.imageLoader;
            // The vertex shader passes position and texture coordinate straight through and the
            // fragment shader samples the input texture unchanged, so the image renders as is; the
            // new filter is also stored in imageLoader.filter.
            ImageFilter noFilter = imageLoader.filter = new ImageFilter("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            FilterRenderer renderer = imageLoader.renderer;
            // The swap is queued to the renderer through runOnDraw, and requestRender then asks
            // for a redraw.
            renderer.runOnDraw(new SetFilterTask(renderer, noFilter));
            imageLoader.requestRender();
            // With no current filter, the next pick is installed even if it is of the class
            // picked before.
            filterHost.imageEdit.effectHelper = null;
            // This branch skips the offscreen pass and shows sourceBitmap directly.
            filterHost.imageEdit.stickerImage.
                    setImageBitmap(filterHost.imageEdit.sourceBitmap);
        } else {
            // The editor is also used for its application context, which is passed to
            // Utils.createBlendFilter in the blend cases.
            final ImageEditNew ctxt = filterHost.imageEdit;
            Context applicationContext = ctxt.getApplicationContext();
            ImageFilter filter;
            // The ordinal of the filter type at this position picks the case; e.g. if types.get(3)
            // has ordinal 4, a SepiaFilter is built. Ordinals with no case, such as 23 and 48,
            // reach the default and throw IllegalStateException, and a position past the end of
            // types throws from get.
            switch (filterHost.imageEdit.filterModes.types.get(position).ordinal()) {
                // Ordinals 0 and 1 both yield ContrastFilter(2.0F), so moving between them counts
                // as the same class in the install check below.
                case 0:
                case 1:
                    filter = new ContrastFilter(2.0F);
                    break;
                case 2:
                    filter = new GrayscaleFilter();
                    break;
                case 3: {
                    // Sharpness 2.0 is stored on the object and also written to its uniform
                    // location.
                    SharpenFilter sharpen = new SharpenFilter();
                    filter = sharpen;
                    sharpen.sharpness = 2.0F;
                    filter.setFloat(sharpen.sharpnessLocation, 2.0F);
                    break;
                }
                case 4:
                    filter = new SepiaFilter();
                    break;
                case 5:
                    filter = new SobelEdgeFilter();
                    break;
                case 6: {
                    ConvolutionFilter3x3 convolution = new ConvolutionFilter3x3();
                    filter = convolution;
                    // The kernel rows (-1,0,1), (-2,0,2), (-1,0,1) subtract the left column from
                    // the right; runOnDraw defers uploading it as a 3x3 uniform matrix until the
                    // filter draws.
                    float[] kernel = convolution.kernel = new float[]{-1.0F, 0.0F, 1.0F, -2.0F, 0.0F, 2.0F, -1.0F, 0.0F, 1.0F};
                    int kernelLocation = convolution.kernelLocation;
                    filter.runOnDraw(new UniformMatrix3Task(filter, kernelLocation, kernel));
                    break;
                }
                case 7: {
                    // Three filters are combined in one FilterGroup, listed as contrast,
                    // directional Sobel, then grayscale.
                    LinkedList<ImageFilter> filters = new LinkedList<>();
                    filters.add(new ContrastFilter());
                    filters.add(new DirectionalSobelFilter());
                    filters.add(new GrayscaleFilter());
                    filter = new FilterGroup(filters);
                    break;
                }
                case 8:
                    filter = new EmbossFilter();
                    break;
                case 9:
                    filter = new PosterizeFilter();
                    break;
                case 10:
                    filter = new GammaFilter(2.0F);
                    break;
                case 11:
                    filter = new BrightnessFilter(0.5F);
                    break;
                case 12:
                    filter = new ColorInvertFilter();
                    break;
                case 13:
                    filter = new HueFilter(90.0F);
                    break;
                case 14:
                    filter = new PixelationFilter();
                    break;
                case 15:
                    filter = new SaturationFilter(1.0F);
                    break;
                case 16:
                    filter = new ExposureFilter(0.0F);
                    break;
                case 17:
                    filter = new HighlightShadowFilter(0.0F, 1.0F);
                    break;
                case 18:
                    filter = new MonochromeFilter(1.0F, new float[]{0.6F, 0.45F, 0.3F, 1.0F});
                    break;
                case 19:
                    filter = new OpacityFilter(1.0F);
                    break;
                case 20:
                    filter = new RgbFilter(1.0F, 1.0F, 1.0F);
                    break;
                case 21:
                    filter = new WhiteBalanceFilter(5000.0F, 0.0F);
                    break;
                case 22: {
                    // The vignette is centered at (0.5, 0.5) with all three color components at 0.
                    PointF center = new PointF();
                    center.x = 0.5F;
                    center.y = 0.5F;
                    filter = new VignetteFilter(center, new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F);
                    break;
                }
                // Each blend case builds its filter through Utils.createBlendFilter from the
                // application context and the blend class.
                case 24:
                    filter = Utils.createBlendFilter(applicationContext, ColorBurnBlendFilter.class);
                    break;
                case 25:
                    filter = Utils.createBlendFilter(applicationContext, ColorDodgeBlendFilter.class);
                    break;
                case 26:
                    filter = Utils.createBlendFilter(applicationContext, DarkenBlendFilter.class);
                    break;
                case 27:
                    filter = Utils.createBlendFilter(applicationContext, DifferenceBlendFilter.class);
                    break;
                case 28:
                    filter = Utils.createBlendFilter(applicationContext, DissolveBlendFilter.class);
                    break;
                case 29:
                    filter = Utils.createBlendFilter(applicationContext, ExclusionBlendFilter.class);
                    break;
                case 30:
                    filter = Utils.createBlendFilter(applicationContext, SourceOverBlendFilter.class);
                    break;
                case 31:
                    filter = Utils.createBlendFilter(applicationContext, HardLightBlendFilter.class);
                    break;
                case 32:
                    filter = Utils.createBlendFilter(applicationContext, LightenBlendFilter.class);
                    break;
                case 33:
                    filter = Utils.createBlendFilter(applicationContext, AddBlendFilter.class);
                    break;
                case 34:
                    filter = Utils.createBlendFilter(applicationContext, DivideBlendFilter.class);
                    break;
                case 35:
                    filter = Utils.createBlendFilter(applicationContext, MultiplyBlendFilter.class);
                    break;
                case 36:
                    filter = Utils.createBlendFilter(applicationContext, OverlayBlendFilter.class);
                    break;
                case 37:
                    filter = Utils.createBlendFilter(applicationContext, ScreenBlendFilter.class);
                    break;
                case 38:
                    filter = Utils.createBlendFilter(applicationContext, AlphaBlendFilter.class);
                    break;
                case 39:
                    filter = Utils.createBlendFilter(applicationContext, ColorBlendFilter.class);
                    break;
                case 40:
                    filter = Utils.createBlendFilter(applicationContext, HueBlendFilter.class);
                    break;
                case 41:
                    filter = Utils.createBlendFilter(applicationContext, SaturationBlendFilter.class);
                    break;
                case 42:
                    filter = Utils.createBlendFilter(applicationContext, LuminosityBlendFilter.class);
                    break;
                case 43:
                    filter = Utils.createBlendFilter(applicationContext, LinearBurnBlendFilter.class);
                    break;
                case 44:
                    filter = Utils.createBlendFilter(applicationContext, SoftLightBlendFilter.class);
                    break;
                case 45:
                    filter = Utils.createBlendFilter(applicationContext, SubtractBlendFilter.class);
                    break;
                case 46:
                    filter = Utils.createBlendFilter(applicationContext, ChromaKeyBlendFilter.class);
                    break;
                case 47:
                    filter = Utils.createBlendFilter(applicationContext, NormalBlendFilter.class);
                    break;
                case 49:
                    filter = new GaussianBlurFilter();
                    break;
                case 50:
                    filter = new CrosshatchFilter();
                    break;
                case 51:
                    filter = new BoxBlurFilter();
                    break;
                case 52:
                    filter = new CgaColorspaceFilter();
                    break;
                case 53:
                    filter = new DilationFilter();
                    break;
                case 54:
                    filter = new KuwaharaFilter();
                    break;
                case 55:
                    filter = new RgbDilationFilter();
                    break;
                case 56:
                    filter = new SketchFilter();
                    break;
                case 57:
                    filter = new ToonFilter();
                    break;
                case 58:
                    filter = new SmoothToonFilter();
                    break;
                case 59:
                    filter = new BulgeDistortionFilter();
                    break;
                case 60:
                    filter = new GlassSphereFilter();
                    break;
                case 61:
                    filter = new HazeFilter();
                    break;
                case 62:
                    filter = new LaplacianFilter();
                    break;
                case 63:
                    filter = new NonMaximumSuppressionFilter();
                    break;
                case 64:
                    filter = new SphereRefractionFilter();
                    break;
                case 65:
                    filter = new SwirlFilter();
                    break;
                case 66:
                    filter = new WeakPixelInclusionFilter();
                    break;
                case 67:
                    filter = new FalseColorFilter();
                    break;
                case 68:
                    filter = new ColorBalanceFilter();
                    break;
                case 69: {
                    LevelsFilter levels = new LevelsFilter();
                    filter = levels;
                    levels.setLevels(0.0F, 3.0F, 1.0F, 0.0F, 1.0F);
                    break;
                }
                case 70:
                    filter = new BilateralBlurFilter();
                    break;
                case 71:
                    filter = new ZoomBlurFilter();
                    break;
                case 72:
                    filter = new TransformFilter();
                    break;

                default: throw new IllegalStateException("No filter of that type!");
            }

            // Installs the new filter only when none is current or its class differs. E.g. with
            // GrayscaleFilter current, picking Sepia installs Sepia; picking Grayscale again drops
            // the new object and leaves effectHelper and the loader's filter as they were. A null
            // filter with a current effectHelper also installs nothing.
            if (ctxt.effectHelper == null || (filter != null && !ctxt.effectHelper.getClass().equals(filter.getClass())))
            {
                // effectHelper is assigned before setFilter, so both end up referring to the same
                // object.
                ctxt.effectHelper = filter;
                ctxt.imageLoader.setFilter(ctxt.effectHelper);
                /* The result of this check is not used. */
                if( ctxt.effectHelper instanceof SharpenFilter    ||
                    ctxt.effectHelper instanceof SepiaFilter    ||
                    ctxt.effectHelper instanceof ContrastFilter    ||
                    ctxt.effectHelper instanceof GammaFilter    ||
                    ctxt.effectHelper instanceof BrightnessFilter    ||
                    ctxt.effectHelper instanceof SobelEdgeFilter    ||
                    ctxt.effectHelper instanceof EmbossFilter    ||
                    ctxt.effectHelper instanceof TextureSamplingFilter   ||
                    ctxt.effectHelper instanceof HueFilter    ||
                    ctxt.effectHelper instanceof PosterizeFilter    ||
                    ctxt.effectHelper instanceof PixelationFilter    ||
                    ctxt.effectHelper instanceof SaturationFilter    ||
                    ctxt.effectHelper instanceof ExposureFilter    ||
                    ctxt.effectHelper instanceof HighlightShadowFilter    ||
                    ctxt.effectHelper instanceof MonochromeFilter    ||
                    ctxt.effectHelper instanceof OpacityFilter    ||
                    ctxt.effectHelper instanceof RgbFilter    ||
                    ctxt.effectHelper instanceof WhiteBalanceFilter    ||
                    ctxt.effectHelper instanceof VignetteFilter    ||
                    ctxt.effectHelper instanceof DissolveBlendFilter    ||
                    ctxt.effectHelper instanceof GaussianBlurFilter    ||
                    ctxt.effectHelper instanceof CrosshatchFilter    ||
                    ctxt.effectHelper instanceof BulgeDistortionFilter    ||
                    ctxt.effectHelper instanceof GlassSphereFilter    ||
                    ctxt.effectHelper instanceof HazeFilter    ||
                    ctxt.effectHelper instanceof SphereRefractionFilter    ||
                    ctxt.effectHelper instanceof SwirlFilter    ||
                    ctxt.effectHelper instanceof ColorBalanceFilter    ||
                    ctxt.effectHelper instanceof LevelsFilter    ||
                    ctxt.effectHelper instanceof BilateralBlurFilter    ||
                    ctxt.effectHelper instanceof TransformFilter    ) {

                }
            }

            // A redraw of the on-screen view is requested before the offscreen pass starts.
            filterHost.imageEdit.imageLoader.requestRender();
            ImageProcessor imageLoader = filterHost.imageEdit.imageLoader;

            // Release the current filter on the GL thread and wait until that is done.
            Bitmap bitmap = imageLoader.currentBitmap;

            // Release and wait run only when a surface view is attached; otherwise the code goes
            // straight to the offscreen pass.
            if (imageLoader.surfaceView != null) {
                // The on-screen renderer's image is deleted before the release task is queued.
                imageLoader.renderer.deleteImage();
                imageLoader.renderer.runOnDraw(new ReleaseFilterTask(imageLoader));
                // wait must be called while holding this object's monitor, or it throws
                // IllegalMonitorStateException. The thread blocks until notify is called on this
                // filter object, and an interrupt is printed and the code carries on.
                synchronized (imageLoader.filter) {
                    imageLoader.requestRender();
                    try {
                        imageLoader.filter.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Render the bitmap offscreen with the current filter.
            Bitmap result;
            // A separate renderer draws the same filter object offscreen; it copies the on-screen
            // flip settings and scale type but forces normal rotation.
            FilterRenderer mRenderer = new FilterRenderer(imageLoader.filter);
            mRenderer.flipHorizontal = imageLoader.renderer.flipHorizontal;
            mRenderer.flipVertical = imageLoader.renderer.flipVertical;
            mRenderer.rotation = ImageRotation.NORMAL;
            mRenderer.adjustImageScaling();
            mRenderer.scaleType = imageLoader.scaleType;
            // The buffer takes its size from the loader's currentBitmap, which must be non-null
            // here; e.g. a 1080x1920 bitmap gives a 1080x1920 surface.
            OffscreenBuffer pb = new OffscreenBuffer(bitmap.getWidth(), bitmap.getHeight());
            pb.renderer = mRenderer;
            // Only the thread that created the buffer owns its GL context.
            if (Thread.currentThread().getName().equals(pb.threadOwner)) {
                // Setup and sizing run on this thread directly, since only it can use the buffer's
                // context.
                pb.renderer.onSurfaceCreated(pb.gl, pb.eglConfig);
                pb.renderer.onSurfaceChanged(pb.gl, pb.width, pb.height);
            } else {
                // Without ownership the renderer is never set up on the surface, and the pixel
                // read below also gives null.
                Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
            }
            // The bitmap is loaded into the offscreen renderer only after its surface setup.
            mRenderer.setImageBitmap(bitmap, false);
            if (pb.renderer == null) {
                Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
                result = null;
            } else if (Thread.currentThread().getName().equals(pb.threadOwner)) {
                // Two frames are drawn before the pixels are read back.
                pb.renderer.onDrawFrame(pb.gl);
                pb.renderer.onDrawFrame(pb.gl);

                // One int per pixel: a 1080x1920 buffer needs 2,073,600 ints for both arrays.
                int totalSize = pb.width * pb.height;
                int[] flippedPixels = new int[totalSize];
                IntBuffer pixelBuffer = IntBuffer.allocate(totalSize);
                // GL_RGBA with GL_UNSIGNED_BYTE writes four bytes per pixel, which fill exactly
                // one int slot each.
                pb.gl.glReadPixels(0, 0, pb.width, pb.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
                int[] pixelArray = pixelBuffer.array();

                // GL returns rows bottom-up; flip them vertically.
                for (int i = 0; i < pb.height; i++) {
                    for (int j = 0; j < pb.width; j++) {
                        // Source row i lands in row height-i-1; with width 10 and height 4, pixel
                        // i=0, j=2 at index 2 goes to index (4-0-1)*10+2 = 32.
                        flippedPixels[(pb.height - i - 1) * pb.width + j] = pixelArray[i * pb.width + j];
                    }
                }
                // ARGB_8888 also uses four bytes per pixel, and copyPixelsFromBuffer copies the
                // flipped ints into it byte for byte without conversion.
                pb.bitmap = Bitmap.createBitmap(pb.width, pb.height, Bitmap.Config.ARGB_8888);
                pb.bitmap.copyPixelsFromBuffer(IntBuffer.wrap(flippedPixels));
                result = pb.bitmap;
            } else {
                // result stays null, and that null is what stickerImage receives at the end.
                Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
                result = null;
            }

            // Clean up the filter, the image and the EGL surface, context and display.
            imageLoader.filter.destroy();
            // After the filter is destroyed, the offscreen image is deleted and two more frames
            // are drawn before EGL teardown.
            mRenderer.deleteImage();
            pb.renderer.onDrawFrame(pb.gl);
            pb.renderer.onDrawFrame(pb.gl);

            // The context and surfaces are unbound from this thread first, so the surface and
            // context can then be destroyed and the display terminated; this runs whether or not
            // the read succeeded.
            pb.egl.eglMakeCurrent(pb.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            // Delete surface
            pb.egl.eglDestroySurface(pb.eglDisplay, pb.eglSurface);
            // Delete Context
            pb.egl.eglDestroyContext(pb.eglDisplay, pb.eglContext);
            // Terminate Display
            pb.egl.eglTerminate(pb.eglDisplay);

            // The filter goes back to the on-screen renderer through runOnDraw, and the current
            // bitmap is loaded again when present, since the renderer's image may have been
            // deleted above.
            imageLoader.renderer.runOnDraw(new SetFilterTask(imageLoader.renderer, imageLoader.filter));
            if (imageLoader.currentBitmap != null) {
                imageLoader.renderer.setImageBitmap(imageLoader.currentBitmap, false);
            }

            // Redraws the on-screen view with the restored filter and image.
            imageLoader.requestRender();

            // Shows the offscreen result in the sticker view; it is null when this thread did not
            // own the buffer's context.
            filterHost.imageEdit.stickerImage.setImageBitmap(result);
        }
    }
}

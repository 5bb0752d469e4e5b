/*
 * Builds, entirely in its constructor, the EGL setup for drawing without a window. It initialises
 * the default display, picks an RGBA config, and creates an OpenGL ES 2 context and a
 * width-by-height pbuffer surface. It then binds both to the calling thread and keeps every handle
 * in a public field. GL work done later on that same thread draws into the pbuffer; renderer and
 * bitmap are not assigned here.
 */
package unnamed;

import android.graphics.Bitmap;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * An offscreen EGL pbuffer of the given size with an OpenGL ES 2.0 context, made current on the
 * thread that creates it (that thread's name is threadOwner).
 */
public class OffscreenBuffer {
    public FilterRenderer renderer;
    public int width;
    public int height;
    public Bitmap bitmap;
    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public EGLConfig eglConfig;
    public EGLContext eglContext;
    public EGLSurface eglSurface;
    public GL10 gl;
    public String threadOwner;

    public OffscreenBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        int[] version = new int[2];
        int[] surfaceAttribs = {EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE};

        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(eglDisplay, version);

        // RGBA 8888 without depth or stencil, renderable with OpenGL ES 2 (EGL_OPENGL_ES2_BIT = 4).
        int[] configAttribs = {
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_NONE};
        int[] count = new int[1];
        // The first call passes no array, only to learn how many configs match; the second fills
        // an array of exactly that size. With no match, count[0] is 0 and configs[0] throws
        // ArrayIndexOutOfBoundsException.
        egl.eglChooseConfig(eglDisplay, configAttribs, null, 0, count);
        EGLConfig[] configs = new EGLConfig[count[0]];
        egl.eglChooseConfig(eglDisplay, configAttribs, configs, count[0], count);
        eglConfig = configs[0];

        // EGL_CONTEXT_CLIENT_VERSION (0x3098) 2.
        int[] contextAttribs = {0x3098, 2, EGL10.EGL_NONE};
        // EGL_NO_CONTEXT as the share argument means this context shares no textures or buffers
        // with any other.
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttribs);
        eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs);
        // The pbuffer is both the draw and the read surface, so pixels read back from the default
        // framebuffer are the ones just drawn.
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        gl = (GL10) eglContext.getGL();
        threadOwner = Thread.currentThread().getName();
    }
}

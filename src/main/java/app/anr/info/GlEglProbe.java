/*
 * Acts as a TextureView listener that opens the default EGL display, initialises it, reads its
 * version string and terminates it again, all inside the availability callback; the other
 * callbacks do nothing.
 */
package app.anr.info;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

// Writes the EGL version string into the first slot of the given array once a surface texture is available.
public final class GlEglProbe implements TextureView.SurfaceTextureListener {
    /**
     * Shared with the caller, who reads slot 0 after the callback fires; an empty array would make
     * the write throw.
     */
    public final String[] eglVersionOut;

    public GlEglProbe(String[] eglVersionOut) {
        this.eglVersionOut = eglVersionOut;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, null);
        eglVersionOut[0] = egl.eglQueryString(display, EGL10.EGL_VERSION);
        // Terminating right after the query leaves the display uninitialised once the value is
        // captured.
        egl.eglTerminate(display);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}

package cn.jaldenex;

import android.app.AppCompatCallbacks;
import android.content.Intent;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

/**
 * The phone's screen capture, which Robolectric lacks: the projection the system's consent hands
 * over, and a frame of the screen in the capture's image reader each time the app reads one (its
 * pixels blank: Robolectric composes no screen without native graphics). Tests that capture take
 * the two shadows with {@code @Config(shadows = {ScreenCapture.Frames.class, ScreenCapture.Planes.class})}.
 */
public final class ScreenCapture {

    private ScreenCapture() {
    }

    /** The system's answer to the capture consent: granted, with the projection it grants. */
    public static Intent consent() {
        // The app targets SDK 24: the system asks it for no projection callback (a rule since 34).
        AppCompatCallbacks.install(new long[]{269849258L}, new long[0]);
        Binder token = new Binder();
        IInterface projection = (IInterface) Proxy.newProxyInstance(ScreenCapture.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (self, method, args) -> method.getName().equals("asBinder") ? token
                        : method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? (Object) 0 : null);
        token.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }

    /** Each image the app reads from a capture's reader is a new frame of the screen. */
    @Implements(value = ImageReader.class, isInAndroidSdk = false)
    public static class Frames extends ShadowImageReader {
        @RealObject
        ImageReader reader;

        @Implementation
        @Override
        protected int nativeImageSetup(Image image) {
            Surface surface = reader.getSurface();
            surface.unlockCanvasAndPost(surface.lockCanvas(null));
            return super.nativeImageSetup(image);
        }
    }

    /** A frame's one plane of RGBA pixels, a row of the image's width each. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class Planes extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        Image image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int readerFormat, long readerUsage) throws Exception {
            Class<?> type = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> plane = type.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            plane.setAccessible(true);
            Object planes = Array.newInstance(type, 1);
            Array.set(planes, 0, plane.newInstance(image, image.getWidth() * 4, 4, ByteBuffer.allocate(image.getWidth() * image.getHeight() * 4)));
            return planes;
        }
    }
}

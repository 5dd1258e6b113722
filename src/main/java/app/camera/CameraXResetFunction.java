/*
 * Adapts CameraX.try__5 to the Function interface and returns the held camera after the call.
 */
package app.camera;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;

public final class CameraXResetFunction implements Function {
    public final CameraX camera;

    public CameraXResetFunction(CameraX camera) {
        this.camera = camera;
    }

    @Override
    public final Object apply(Object ignore) {
        // The cast only accepts null, since Void has no instances; any other argument throws
        // ClassCastException.
        CameraX.try__5(camera, (Void) ignore);
        return camera;
    }
}

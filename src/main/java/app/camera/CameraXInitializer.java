/*
 * Supplies a fixed CameraXConfig to CameraX on request, passing it to CameraX.new__4 before
 * returning it.
 */
package app.camera;

import androidx.camera.core.CameraX;
import androidx.camera.core.CameraXConfig;

public final class CameraXInitializer implements CameraXConfig.Provider {
    public final CameraXConfig config;

    public CameraXInitializer(CameraXConfig config) {
        this.config = config;
    }

    @Override
    public final CameraXConfig getCameraXConfig() {
        // This runs on every call, so repeated getCameraXConfig calls each invoke new__4 with the
        // same config.
        CameraX.new__4(config);
        return config;
    }
}

/*
 * Supplies a fixed CameraXConfig to CameraX on request, passing it to CameraX.this__4 before
 * returning it.
 */
package app.camera;

import androidx.camera.core.CameraX;
import androidx.camera.core.CameraXConfig;

public final class CameraXConfigProvider implements CameraXConfig.Provider {
    public final CameraXConfig config;

    public CameraXConfigProvider(CameraXConfig config) {
        this.config = config;
    }

    @Override
    public final CameraXConfig getCameraXConfig() {
        // This runs on every call, not just the first, so each getCameraXConfig call repeats it
        // with the same config.
        CameraX.this__4(config);
        return config;
    }
}

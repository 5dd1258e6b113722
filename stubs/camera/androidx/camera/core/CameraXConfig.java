/*
 * Stand-in for CameraX's configuration (camera-core is not served by the registry here) and its provider.
 */
package androidx.camera.core;

public class CameraXConfig {

    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}

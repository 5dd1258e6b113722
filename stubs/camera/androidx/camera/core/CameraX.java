/*
 * Stand-in for CameraX's process-wide camera host (camera-core is not served by the registry here). There is
 * no camera device: it only keeps the configuration it is handed (the app's app.camera helpers name these
 * entry points), and a reset drops it.
 */
package androidx.camera.core;

public class CameraX {

    public static CameraXConfig config;

    public static void this__4(CameraXConfig cameraXConfig) {
        config = cameraXConfig;
    }

    public static void new__4(CameraXConfig cameraXConfig) {
        config = cameraXConfig;
    }

    public static void try__5(CameraX cameraX, Void ignored) {
        config = null;
    }
}

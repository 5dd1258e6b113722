/*
 * Runs after the fixed VPN stop wait and reports false; since this path needs external opening,
 * the fetch callback goes straight to the time check.
 */
package app.speed.launch;

public class VpnStopCallback implements Runnable {

    public final RegionCheckTask checkTask;
    public final SpeedLauncher.SpeedCheckCallback callback;

    public VpnStopCallback(RegionCheckTask task,SpeedLauncher.SpeedCheckCallback checkCallback) {
        checkTask = task;
        callback = checkCallback;
    }

    @Override
    public void run() {
        callback.onResult(false);
    }
}

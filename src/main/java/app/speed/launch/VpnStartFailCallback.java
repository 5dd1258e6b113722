/*
 * When run, reports false to the fetch callback. That leads to access checks and region loading,
 * unless the game is opened externally.
 */
package app.speed.launch;

public class VpnStartFailCallback implements Runnable {

    public final RegionCheckTask checkTask;
    public final SpeedLauncher.SpeedCheckCallback callback;

    public VpnStartFailCallback(RegionCheckTask task, SpeedLauncher.SpeedCheckCallback checkCallback){
        checkTask = task;
        callback = checkCallback;
    }

    @Override
    public void run() {
        callback.onResult(false);
    }
}

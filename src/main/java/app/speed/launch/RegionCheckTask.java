/*
 * Second stage of the launch, run after the permission checks. It decides whether the VPN already
 * serves this game, must be stopped first, or must be checked before a start. Every path ends in a
 * RegionFetchCallback that drives region selection.
 */
package app.speed.launch;

import cn.jaldenex.application.BoxApplication;

public class RegionCheckTask implements Runnable {

    public final SpeedPermissionTask permissionTask;

    public RegionCheckTask(SpeedPermissionTask task) {
        permissionTask = task;
    }

    @Override
    public void run() {
        RegionSelectedCallback callback = new RegionSelectedCallback(this);
        SpeedLauncher.SpeedCheckCallback allCallback = new RegionFetchCallback(this, callback);
        if (VpnStarter.getInstance().isRunning()) {
            // If the running VPN already serves this game and assist pair, the check reports true
            // and the existing session is reused.
            if (VpnStarter.getInstance().isRunningGame(permissionTask.startTask.bean.getGameId(), permissionTask.startTask.bean.getAssistId())) {
                allCallback.onResult(true);
                return;
            }
            boolean isAssistSpeed = VpnStarter.getInstance().getVPNDataBean().isAssistToolSpeed;
            // When the game opens externally and the VPN runs in assist-tool mode, the VPN is
            // stopped first; after the fixed wait, the stop callback reports false.
            if (permissionTask.startTask.openExternal && isAssistSpeed) {
                SpeedLauncher.waitForVpnStop(permissionTask.startTask.context,new VpnStopCallback(this, allCallback));
                return;
            }
        }

        // Otherwise the application checks the VPN state; when invoked, the callback passed here
        // reports false to the same fetch callback.
        BoxApplication.instance.checkVpnBeforeAction(permissionTask.startTask.context,permissionTask.startTask.bean.name,true,new VpnStartFailCallback(this, allCallback),null);
    }
}

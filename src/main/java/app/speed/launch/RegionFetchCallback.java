/*
 * Branch point after the VPN check. It receives whether the current VPN session already serves the
 * game, then launches directly or applies access gates and loads regions. Loading runs through
 * RegionLoadTask. It may first wait behind a localization dialog or a download manager step. It
 * ends in the RegionsCallback held here.
 */
package app.speed.launch;

import case_.try_.photo.NoopDownloadManager;
import app.emoji.DialogManager;
import app.pay.huawei.UserManager;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameLocalizationBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

public class RegionFetchCallback implements SpeedLauncher.SpeedCheckCallback {

    public final RegionCheckTask checkTask;
    public final SpeedLauncher.RegionsCallback regionsCallback;

    public RegionFetchCallback(RegionCheckTask task, SpeedLauncher.RegionsCallback callback) {
        checkTask = task;
        regionsCallback = callback;
    }

    @Override
    public void onResult(boolean result) {
        // External opening skips region handling and goes straight to the time check; gpmId is
        // parsed as an int, so a non-numeric value throws NumberFormatException.
        if (checkTask.permissionTask.startTask.openExternal) {
            SpeedLauncher.checkTimeAndLaunch(checkTask.permissionTask.startTask.context,
                    checkTask.permissionTask.startTask.bean,
                    Integer.parseInt(checkTask.permissionTask.startTask.bean.gpmId),
                    false,
                    checkTask.permissionTask.startTask.mode,
                    checkTask.permissionTask.startTask.tag);
        } else if (result) {
            GameSpeedCCBean currentGame = VpnStarter.getInstance().parseSpeedGame();
            // When no current game can be parsed, the mapping id falls back to 0.
            int mappingId = currentGame == null ? 0 : currentGame.mappingId;
            SpeedLauncher.launchSpeed(checkTask.permissionTask.startTask.context, checkTask.permissionTask.startTask.bean, mappingId, false, checkTask.permissionTask.startTask.needConfirm, checkTask.permissionTask.startTask.mode, checkTask.permissionTask.startTask.tag);
        } else {
            boolean hasFree = SpeedLauncher.containsFreeRegion(checkTask.permissionTask.startTask.bean.regions);
            // Access is refused only when no region is free, skipCheck is off and the user cannot
            // use speed; the non-short-circuit | evaluates both operands.
            if (!(hasFree | checkTask.permissionTask.startTask.skipCheck) && !UserManager.getInstance().canUseSpeed()) {
                DialogManager.getInstance().showPromptDialog(checkTask.permissionTask.startTask.context,R.drawable.W3,checkTask.permissionTask.startTask.context.getResources().getString(R.string.U4),0,null);
            } else {
                // The same load task goes to whichever gate below applies, so that gate can run it
                // later.
                Runnable runnableLoad = new RegionLoadTask(this);
                if (checkTask.permissionTask.startTask.checkLocalization && checkTask.permissionTask.startTask.bean.isSupportLocalization()) {
                    // The localization dialog takes priority over the download manager checks; its
                    // confirm button runs the load task.
                    DialogManager.getInstance().showLocalizationDialog(checkTask.permissionTask.startTask.context, GameLocalizationBean.getGameLocalizationBean(checkTask.permissionTask.startTask.bean), new LocalizationDoneCallback(this, runnableLoad));
                } else if (NoopDownloadManager.getInstance().checkAndInstall(checkTask.permissionTask.startTask.bean.packageName, checkTask.permissionTask.startTask.bean.name, runnableLoad)) {
                } else if (NoopDownloadManager.getInstance().tryStart(checkTask.permissionTask.startTask.bean.packageName, checkTask.permissionTask.startTask.bean.name, checkTask.permissionTask.startTask.taskType, runnableLoad)) {
                } else {
                    // Reached only when no localization dialog is needed and both download manager
                    // checks return false, so loading starts at once.
                    runnableLoad.run();
                }
            }
        }
    }
}

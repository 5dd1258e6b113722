/*
 * Receives the loaded region list and decides whether a download tip dialog comes before region
 * choice. The decision depends on the launch mode and a stored confirmed flag.
 */
package app.speed.launch;

import app.dialog.DownloadTipDialog;
import app.emoji.DialogManager;
import app.prefs.CommonPreferences;
import cn.jaldenex.bean.game.RegionInfo;

import java.util.List;

public class RegionSelectedCallback implements SpeedLauncher.RegionsCallback {

    public final RegionCheckTask checkTask;

    public RegionSelectedCallback(RegionCheckTask task) {
        checkTask = task;
    }

    @Override
    public void onRegionsLoaded(List<RegionInfo> list) {
        int mode = checkTask.permissionTask.startTask.mode;
        // 模式2每次、模式3首次先弹出下载提示
        if (mode != 2 && (mode != 3 || CommonPreferences.getAccountState().isConfirmed())) {
            SpeedLauncher.chooseRegionAndStart(list, checkTask.permissionTask.startTask.useSavedRegion, checkTask.permissionTask.startTask.skipCheck, checkTask.permissionTask.startTask.context, checkTask.permissionTask.startTask.bean, checkTask.permissionTask.startTask.needConfirm, checkTask.permissionTask.startTask.mode, checkTask.permissionTask.startTask.tag);
            return;
        }
        if (checkTask.permissionTask.startTask.mode == 3) {
            // The flag is set before the dialog shows, so a mode 3 tip appears only once, even if
            // the user closes it.
            CommonPreferences.getAccountState().setConfirmed(true);
        }
        DownloadTipDialog dialog = new DownloadTipDialog(checkTask.permissionTask.startTask.context, checkTask.permissionTask.startTask.tag,
                new RegionChoiceListener(this, list)).hideDownload();
        // The listener continues region choice with this list when the tip is acknowledged or
        // closed.
        DialogManager.getInstance().showDialogFor(dialog);
    }
}

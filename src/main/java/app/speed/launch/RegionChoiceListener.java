/*
 * Listener for the download tip dialog that RegionSelectedCallback shows. Acknowledging or closing
 * the dialog resumes region choice with the list captured at construction; confirming does
 * nothing.
 */
package app.speed.launch;

import app.dialog.DownloadTipDialog;

import java.util.List;

public class RegionChoiceListener implements DownloadTipDialog.Listener {

    public final RegionSelectedCallback selectedCallback;
    /**
     * Untyped list of region entries, handed on unchanged to SpeedLauncher.chooseRegionAndStart.
     */
    public final List regions;

    public RegionChoiceListener(RegionSelectedCallback callback, List list) {
        selectedCallback = callback;
        regions = list;
    }

    @Override
    public void onKnow() {
        // All launch options are read back from the StartSpeedTask, reached through the selected
        // callback, then the check task, then the permission task.
        SpeedLauncher.chooseRegionAndStart(regions, selectedCallback.checkTask.permissionTask.startTask.useSavedRegion, selectedCallback.checkTask.permissionTask.startTask.skipCheck, selectedCallback.checkTask.permissionTask.startTask.context, selectedCallback.checkTask.permissionTask.startTask.bean, selectedCallback.checkTask.permissionTask.startTask.needConfirm, selectedCallback.checkTask.permissionTask.startTask.mode, selectedCallback.checkTask.permissionTask.startTask.tag);
    }

    @Override
    public void onClose() {
        // Closing behaves like acknowledging, so dismissing the tip still continues to region
        // choice.
        SpeedLauncher.chooseRegionAndStart(regions, selectedCallback.checkTask.permissionTask.startTask.useSavedRegion, selectedCallback.checkTask.permissionTask.startTask.skipCheck, selectedCallback.checkTask.permissionTask.startTask.context, selectedCallback.checkTask.permissionTask.startTask.bean, selectedCallback.checkTask.permissionTask.startTask.needConfirm, selectedCallback.checkTask.permissionTask.startTask.mode, selectedCallback.checkTask.permissionTask.startTask.tag);
    }

    @Override
    public void onConfirm() {
    }
}

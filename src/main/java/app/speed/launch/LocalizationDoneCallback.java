/*
 * Connects the localization dialog's confirm button to the region-loading task that
 * RegionFetchCallback passes in.
 */
package app.speed.launch;

import app.dialog.BaseDialog;

public class LocalizationDoneCallback implements BaseDialog.AppDialogCallback {

    public final RegionFetchCallback fetchCallback;
    public final Runnable action;

    public LocalizationDoneCallback(RegionFetchCallback callback, Runnable runnable) {
        fetchCallback = callback;
        action = runnable;
    }

    @Override
    public void onConfirm() {
        action.run();
    }
}

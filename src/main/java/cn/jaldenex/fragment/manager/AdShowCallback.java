/*
 * Tracks the display of an already loaded video ad for an AdLoadTask. When the ad shows, the
 * shared loadingDialog is dismissed and cleared; when the ad is dismissed, the page receives
 * notifyVideo(value). A failure toasts only if the dialog was still open, and the ad is reported
 * as not skippable but cancelable.
 */
package cn.jaldenex.fragment.manager;

import basic.common.ad.AdShowListener;
import basic.common.utils.ToastHelper;

public class AdShowCallback implements AdShowListener {

    private final AdLoadTask task;

    public AdShowCallback(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public void dismiss() {
        task.fragment.notifyVideo2(task.value);
    }

    @Override
    public void onShow() {
        if (task.fragment.loadingDialog != null) {
            task.fragment.loadingDialog.dismiss();
            task.fragment.loadingDialog = null;
        }
    }

    @Override
    public boolean isSkippable() {
        return false;
    }

    @Override
    public void onFailure() {
        if (task.fragment.loadingDialog != null) {
            task.fragment.loadingDialog.dismiss();
            task.fragment.loadingDialog = null;
            ToastHelper.getInstance().showError("加载失败");
        }
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}

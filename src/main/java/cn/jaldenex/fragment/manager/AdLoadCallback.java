/*
 * Receives load-stage events for a video ad that AdLoadTask starts when none is ready yet. On stop
 * or failure it dismisses the fragment's shared loadingDialog and clears it to null; on completion
 * the page gets notifyVideo(value). Loading proceeds only while AppConfig reports ads enabled, and
 * the task's value doubles as the ad type.
 */
package cn.jaldenex.fragment.manager;

import basic.common.ad.AdLoadListener;
import basic.common.utils.ToastHelper;

import feature.box.helper.device.AppConfig;

public class AdLoadCallback implements AdLoadListener {
    private final AdLoadTask task;

    public AdLoadCallback(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean shouldLoadAd() {
        return AppConfig.getInstance().isAdEnabled();
    }

    @Override
    public void onLoadStop() {
        if (task.fragment.loadingDialog != null) {
            task.fragment.loadingDialog.dismiss();
            task.fragment.loadingDialog = null;
        }
    }

    @Override
    public void onComplete() {
        task.fragment.notifyVideo2(task.value);
    }

    @Override
    public void onLoadFailed() {
        if (task.fragment.loadingDialog != null) {
            task.fragment.loadingDialog.dismiss();
            task.fragment.loadingDialog = null;
            ToastHelper.getInstance().showError("加载失败");
        }
    }

    @Override
    public int getAdType() {
        return task.value;
    }

}

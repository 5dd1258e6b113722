/*
 * Click action built by ResourceDownloadHelper.showConfirmDialog. When dispatched, it refuses to
 * start while acceleration runs in assist-tool or game-switch mode. Otherwise it runs the link
 * check and then the download, through a DownloadResourceRunnable that reads this object's fields.
 */
package case_.try_.static_.download;

import android.content.Context;

import app.common.listener.ClickDispatcher;

import app.speed.launch.VpnStarter;

import app.util.AppLogger;
import app.util.ToastUtils;

/**
 * 开始资源下载；加速进行中时提示先停止加速
 */
public class DownloadStartTask extends ClickDispatcher {

    public final ResourceDownloadHelper helper;
    public final Context context;
    public final String tip;
    public final String title;
    public final String message;
    public final ResourceFileBean task;

    public DownloadStartTask(ResourceDownloadHelper resourceDownloadHelper, ResourceFileBean task, Context context, String tip, String title, String message) {
        this.helper = resourceDownloadHelper;
        this.task = task;
        this.context = context;
        this.tip = tip;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onAlternate() {
        // All three checks read the same VpnStarter singleton. The toast appears only when it is
        // running and one of the two speed modes is on.
        if (VpnStarter.getInstance().isRunning() && (VpnStarter.getInstance().isAssistToolSpeed() || VpnStarter.getInstance().isSwitchGameSpeed())) {
            ToastUtils.getInstance().showShortImmediate("请先停止加速");
        } else {
            AppLogger.logError("resourceh", "addResourceDownload");
            helper.verifyThen(this.task, new DownloadResourceRunnable(this));
        }
    }
}

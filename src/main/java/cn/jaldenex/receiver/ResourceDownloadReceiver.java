/*
 * Carries download status as broadcasts. sendDownloadState wraps a ResourceFileBean in an explicit
 * broadcast to this receiver, and onReceive unpacks it and dispatches on its status to
 * DownloadManager. Waiting adds the bean's URL to the pending URLs before onWaiting. Pause,
 * success, fail and cancel remove it before their callbacks, and running only reports progress. A
 * missing bean is ignored, and any exception is printed and swallowed.
 */
package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import case_.try_.static_.download.DownloadManager;
import case_.try_.static_.download.ResourceFileBean;

import app.util.AppLogger;

public class ResourceDownloadReceiver extends BroadcastReceiver {

    public static final String ACTION_KEY = "ACTION";
    public static final String DATA_KEY = "data";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // An absent extra yields null, which skips all handling.
            ResourceFileBean resourceFileBean = intent.getParcelableExtra(DATA_KEY);
            if (resourceFileBean != null) {
                // Any other status is ignored.
                switch (resourceFileBean.status) {
                    case ResourceFileBean.TYPE_DOWN_WAIT:
                        AppLogger.logError("resourceh","receiver-TYPE_DOWN_WAIT");
                        // 等待
                        DownloadManager.getInstance().addPendingUrl(resourceFileBean.url);
                        DownloadManager.getInstance().onWaiting(resourceFileBean);
                        break;
                    case ResourceFileBean.TYPE_DOWN_RUNNING:
                        // 正在下载
                        AppLogger.logError("resourceh","receiver-TYPE_DOWN_RUNNING");
                        // Progress updates leave the pending URLs unchanged.
                        DownloadManager.getInstance().onProgress(resourceFileBean);
                        break;
                    case ResourceFileBean.TYPE_DOWN_PAUSE:
                        // 暂停
                        AppLogger.logError("resourceh","receiver-TYPE_DOWN_PAUSE");
                        // Every end state drops the URL from pending before its callback runs.
                        DownloadManager.getInstance().removePendingUrl(resourceFileBean.url);
                        DownloadManager.getInstance().onPause(resourceFileBean);
                        break;
                    case ResourceFileBean.TYPE_DOWN_SUCCESS:
                        // 成功
                        AppLogger.logError("resourceh","receiver-TYPE_DOWN_SUCCESS");
                        DownloadManager.getInstance().removePendingUrl(resourceFileBean.url);
                        DownloadManager.getInstance().onDone(resourceFileBean);
                        break;
                    case ResourceFileBean.TYPE_DOWN_FAIL:
                        // 失败
                        AppLogger.logError("resourceh","receiver-TYPE_DOWN_FAIL");
                        DownloadManager.getInstance().removePendingUrl(resourceFileBean.url);
                        DownloadManager.getInstance().onFailed(resourceFileBean);
                        break;
                    case ResourceFileBean.TYPE_DOWN_CANCEL:
                        // 取消了
                        AppLogger.logError("resourceh","receiver-TYPE_DOWN_CANCEL");
                        DownloadManager.getInstance().removePendingUrl(resourceFileBean.url);
                        DownloadManager.getInstance().onCancel(resourceFileBean);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendDownloadState(Context context, ResourceFileBean resourceFileBean) {
        // The explicit component means only this receiver gets the status; no ACTION extra is set.
        Intent intent = new Intent(context, ResourceDownloadReceiver.class);
        intent.putExtra(DATA_KEY, resourceFileBean);
        context.sendBroadcast(intent);
    }
}

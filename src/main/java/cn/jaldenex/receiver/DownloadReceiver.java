/*
 * Maps download status broadcasts to DownloadManager callbacks. sendDownloadBroadcast sends an
 * explicit broadcast to this class carrying a DownloadFileBean, and onReceive switches on its
 * status. onReceive also keeps the manager's url cache in step: a waiting download adds its url,
 * and a finished, cancelled, failed or paused one removes it.
 */
package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.speed.action.DownloadManager;

import cn.jaldenex.network.download.DownloadFileBean;

public class DownloadReceiver extends BroadcastReceiver {

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_ACTION = "ACTION";

    public static void sendDownloadBroadcast(Context context, DownloadFileBean downloadFileBean) {
        // Targets this class directly and sets no action; only the data extra is read back.
        Intent intent = new Intent(context, DownloadReceiver.class);
        intent.putExtra(EXTRA_DATA, downloadFileBean);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from reading the extra or from a callback is caught and printed. A failing
        // listener therefore ends the broadcast without crashing the receiver, and the remaining
        // calls in that case are skipped.
        try {
            DownloadFileBean downloadFileBean = intent.getParcelableExtra(EXTRA_DATA);
            // A null extra and statuses outside the six cases are ignored.
            if (downloadFileBean != null) {
                switch (downloadFileBean.status) {
                    case DownloadFileBean.TYPE_DOWN_SUCCESS:
                        // Unlike the archive receiver, the url leaves the cache before the
                        // callback. Listeners in onComplete, onDownloadCancel, onError and onDownloadPause
                        // already see it gone.
                        DownloadManager.getInstance().removeUrl(downloadFileBean.url);
                        DownloadManager.getInstance().onComplete(downloadFileBean);
                        break;
                    case DownloadFileBean.TYPE_DOWN_CANCEL:
                        DownloadManager.getInstance().removeUrl(downloadFileBean.url);
                        DownloadManager.getInstance().onDownloadCancel(downloadFileBean);
                        break;
                    case DownloadFileBean.TYPE_DOWN_FAIL:
                        DownloadManager.getInstance().removeUrl(downloadFileBean.url);
                        DownloadManager.getInstance().onError(downloadFileBean);
                        break;
                    case DownloadFileBean.TYPE_DOWN_PAUSE:
                        DownloadManager.getInstance().removeUrl(downloadFileBean.url);
                        DownloadManager.getInstance().onDownloadPause(downloadFileBean);
                        break;
                    case DownloadFileBean.TYPE_DOWN_WAIT:
                        // 将当前下载的 url 地址添加到缓存里
                        DownloadManager.getInstance().addUrl(downloadFileBean.url);
                        // Besides the plain url cache, the url is also recorded under the bean's
                        // pkgName, and both happen before onPrepare runs.
                        DownloadManager.getInstance().addExternalUrl(downloadFileBean.pkgName, downloadFileBean.url);
                        DownloadManager.getInstance().onPrepare(downloadFileBean);
                        break;
                    case DownloadFileBean.TYPE_DOWN_RUNNING:
                        // Progress leaves both url caches unchanged.
                        DownloadManager.getInstance().onProgress(downloadFileBean);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

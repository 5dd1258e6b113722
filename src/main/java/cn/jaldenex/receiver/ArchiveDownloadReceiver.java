/*
 * Turns archive download status broadcasts into ArchiveStateManager callbacks.
 * sendArchiveBroadcast sends an explicit broadcast to this class carrying a DownloadInfo, and
 * onReceive switches on its status. onReceive also keeps the manager's pending set of urls in
 * step: a waiting download is added, and a finished, cancelled, failed or paused one is removed.
 */
package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.archive.cache.ArchiveStateManager;
import app.archive.cache.DownloadInfo;

public class ArchiveDownloadReceiver extends BroadcastReceiver {
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_ACTION = "ACTION";

    public static void sendArchiveBroadcast(Context context, DownloadInfo downloadInfo) {
        // Explicit component with no action set; onReceive reads only the data extra.
        Intent intent = new Intent(context, ArchiveDownloadReceiver.class);
        intent.putExtra(EXTRA_DATA, downloadInfo);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields null and the broadcast is dropped; statuses other than the six
        // handled ones fall through the switch untouched.
        DownloadInfo downloadInfo = intent.getParcelableExtra(EXTRA_DATA);
        if (downloadInfo != null) {
            switch (downloadInfo.status) {
                case DownloadInfo.TYPE_DOWN_SUCCESS:
                    // The success callback runs while the url is still pending and removal comes
                    // afterwards; cancel, fail and pause keep the same order.
                    ArchiveStateManager.getInstance().onSuccess(downloadInfo);
                    // 将下载地址从缓存中移除
                    ArchiveStateManager.getInstance().removePending(downloadInfo.url);
                    break;
                case DownloadInfo.TYPE_DOWN_CANCEL:
                    // startTime is overwritten on the received object before onCancel, so the
                    // cancel listener sees 1, not the sender's value.
                    downloadInfo.startTime = 0x01;
                    ArchiveStateManager.getInstance().onCancel(downloadInfo);
                    ArchiveStateManager.getInstance().removePending(downloadInfo.url);
                    break;
                case DownloadInfo.TYPE_DOWN_FAIL:
                    ArchiveStateManager.getInstance().onFail(downloadInfo);
                    ArchiveStateManager.getInstance().removePending(downloadInfo.url);
                    break;
                case DownloadInfo.TYPE_DOWN_PAUSE:
                    ArchiveStateManager.getInstance().onPause(downloadInfo);
                    ArchiveStateManager.getInstance().removePending(downloadInfo.url);
                    break;
                case DownloadInfo.TYPE_DOWN_WAIT:
                    // 将当前下载的 url 地址添加到缓存里
                    ArchiveStateManager.getInstance().addPending(downloadInfo.url);
                    // addPending runs before onAdded, so listeners already find the url pending.
                    ArchiveStateManager.getInstance().onAdded(downloadInfo);
                    break;
                case DownloadInfo.TYPE_DOWN_RUNNING:
                    // Progress updates leave the pending set unchanged.
                    ArchiveStateManager.getInstance().onProgress(downloadInfo);
                    break;
            }
        }
    }
}

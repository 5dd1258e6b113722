/*
 * Shows the download manager's external count as a number badge on the host view. The constructor
 * registers for download events and seeds the count. Each event, whatever its kind, is forwarded
 * to onDownloadCancel, which reads the count again and invalidates the host so the base
 * drawContent repaints it. detachListeners removes the registration.
 */
package app.ui.progress.holder;

import android.view.View;

import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;

import cn.jaldenex.network.download.DownloadFileBean;

public class DownloadProgressHolder extends ViewDecorBase implements DownloadListener {

    public DownloadProgressHolder(View view) {
        super(view);
        DownloadManager.getInstance().addListener(this);
        badgeCount = DownloadManager.getInstance().getExternalCount();
    }

    @Override
    public void detachListeners() {
        DownloadManager.getInstance().removeListener(this);
    }

    @Override
    public void onProgress(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onComplete(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onError(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onPrepare(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onDownloadPause(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onStatusUpdate(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onDownloadCancel(DownloadFileBean downloadFileInfo) {
        // The event's file is ignored; only the manager-wide count matters, so every progress
        // event leads to a redraw.
        badgeCount = DownloadManager.getInstance().getExternalCount();
        invalidateHost();
    }
}

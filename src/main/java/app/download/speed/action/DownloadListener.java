/*
 * Defines the callbacks for one download's lifecycle: preparation, start, progress and status
 * updates, then pause, cancel, error or completion. Each callback receives the affected
 * DownloadFileBean.
 */
package app.download.speed.action;

import cn.jaldenex.network.download.DownloadFileBean;

/**
 说明: 下载监听
 */

public interface DownloadListener {

    public void onStatusUpdate(DownloadFileBean entity);

    public void onPrepare(DownloadFileBean entity);

    public void onDownloadStart(DownloadFileBean entity);

    public void onError(DownloadFileBean entity);

    public void onDownloadCancel(DownloadFileBean entity);

    public void onComplete(DownloadFileBean entity);

    public void onDownloadPause(DownloadFileBean entity);

    public void onProgress(DownloadFileBean entity);
}

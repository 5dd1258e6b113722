/*
 * DownloadTask passes its own DownloadInfo to these callbacks and keeps changing that same object
 * afterwards.
 */
package app.archive.cache;

/**
 * 下载的监听，下面的回调的回调执行在子线程
 */
public interface DownloadListener {

    void onPause(DownloadInfo task);

    void onProgress(DownloadInfo task);

    void onFail(DownloadInfo task);

    void onWait(DownloadInfo task);

    void onCancel(DownloadInfo task);

    void onRunning(DownloadInfo task);

    void onSuccess(DownloadInfo task);

    void onAdded(DownloadInfo task);

}

/*
 * Callbacks through which the download code reports a resource task's state, each one receiving
 * the ResourceFileBean that holds that state.
 */
package case_.try_.static_.download;

/**
 * 下载监听
 */
public interface DownloadListener {
    void onDownloading(ResourceFileBean task);
    void onReady(ResourceFileBean task);
    void onPause(ResourceFileBean task);
    void onFailed(ResourceFileBean task);
    void onWaiting(ResourceFileBean task);
    void onProgress(ResourceFileBean task);
    void onDone(ResourceFileBean task);
    void onCancel(ResourceFileBean task);
}

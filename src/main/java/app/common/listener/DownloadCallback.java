/*
 * Callbacks for a download flow. They query pause state, per-URL status, file paths and install
 * state, install or launch a package, cancel, and report a finished download.
 */
package app.common.listener;

import cn.jaldenex.network.download.DownloadFileBean;

public interface DownloadCallback {
    boolean isPaused();

    int getStatus(String downloadUrl);

    void onCancel();

    String getFilePath(String fileName);

    boolean checkAndInstall(String downloadUrl, String packageName, Runnable finishCall);

    boolean isInstalled(String packageName);

    boolean tryStart(String packageName, String downloadUlr, int id, Runnable finishCall);

    void onDownloaded(DownloadFileBean downloadFileBean);
}

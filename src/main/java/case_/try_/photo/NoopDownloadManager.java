package case_.try_.photo;

import app.common.listener.DownloadCallback;

import cn.jaldenex.network.download.DownloadFileBean;

/**
 * The download hook the app uses when no outside downloader is plugged in: it owns no task, so
 * every check answers "not handled" and the app's own download path runs.
 */
public class NoopDownloadManager implements DownloadCallback {

    public static final NoopDownloadManager INSTANCE = new NoopDownloadManager();

    public static NoopDownloadManager getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public int getStatus(String downloadUrl) {
        return 0;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public String getFilePath(String fileName) {
        return null;
    }

    @Override
    public boolean checkAndInstall(String downloadUrl, String packageName, Runnable finishCall) {
        return false;
    }

    @Override
    public boolean isInstalled(String packageName) {
        return false;
    }

    @Override
    public boolean tryStart(String packageName, String downloadUlr, int id, Runnable finishCall) {
        return false;
    }

    @Override
    public void onDownloaded(DownloadFileBean downloadFileBean) {
    }
}

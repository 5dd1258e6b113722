/*
 * Implements every DownloadListener callback as a no-op. Use it where a listener is required but
 * nothing should happen, and subclass it to override only the callbacks needed.
 */
package app.archive.cache;

/**
 * 空的下载监听
 */
public class EmptyDownloadListener implements DownloadListener {

    @Override
    public void onPause(DownloadInfo task) {

    }

    @Override
    public void onProgress(DownloadInfo task) {

    }

    @Override
    public void onFail(DownloadInfo task) {

    }

    @Override
    public void onWait(DownloadInfo task) {

    }

    @Override
    public void onCancel(DownloadInfo task) {

    }

    @Override
    public void onRunning(DownloadInfo task) {

    }

    @Override
    public void onSuccess(DownloadInfo task) {

    }

    @Override
    public void onAdded(DownloadInfo task) {

    }
}

/*
 * Relays download status back to a URL provider. The listener built by bindUrlSource stores each
 * reported DownloadFileBean and posts this task through HandlerUtils. run() then dispatches that
 * bean to the provider according to its numeric status. startDownload clears any pending posts of
 * this task and runs the subclass's onDownload on a cached pool thread. The listener callbacks and
 * run() share handler, urlSource and downloadFile, so bindUrlSource and setHandler must be called
 * before any status is reported.
 */
package app.speed.download;

import android.os.Handler;
import android.text.TextUtils;

import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadListenerAdapter;

import cn.jaldenex.network.download.DownloadFileBean;

import app.util.AppLogger;
import app.view.ripple.HandlerUtils;
import app.util.ThreadPoolManager;

public abstract class DownloadFileTask implements Runnable {

    /**
     * Stored by setState and read by subclasses; for example, DefaultDownloadTask forwards it with
     * each download.
     */
    public int state = 0;
    public Handler handler;
    public DownloadUrlProvider urlSource;
    public DownloadFileBean downloadFile;
    public DownloadListenerAdapter statusListener;

    public void setDownloadFile(DownloadFileBean downloadFile) {
        this.downloadFile = downloadFile;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void bindUrlSource(DownloadUrlProvider urlSource) {
        this.urlSource = urlSource;
        // All four callbacks do the same thing: they replace downloadFile with the reported bean
        // and post this task. run() reads the field when it executes, so a bean that arrives
        // before an earlier post has run overwrites the earlier bean.
        statusListener = new DownloadListenerAdapter() {
            @Override
            public void onStatusUpdate(DownloadFileBean fileBean) {
                DownloadFileTask.this.downloadFile = fileBean;
                HandlerUtils.post(handler, DownloadFileTask.this);
            }

            @Override
            public void onPrepare(DownloadFileBean fileBean) {
                DownloadFileTask.this.downloadFile = fileBean;
                HandlerUtils.post(handler, DownloadFileTask.this);
            }

            @Override
            public void onDownloadStart(DownloadFileBean fileBean) {
                DownloadFileTask.this.downloadFile = fileBean;
                HandlerUtils.post(handler, DownloadFileTask.this);
            }

            @Override
            public void onDownloadPause(DownloadFileBean fileBean) {
                DownloadFileTask.this.downloadFile = fileBean;
                HandlerUtils.post(handler, DownloadFileTask.this);
            }
        };
    }

    @Override
    public void run() {
        if (downloadFile == null) {
            return;
        }
        // Only beans for the provider's own URL are dispatched, compared ignoring case. A null or
        // empty url is dropped without calling urlSource. When the url is non-empty, urlSource
        // must already be bound.
        if (!TextUtils.isEmpty(downloadFile.url) && downloadFile.url.equalsIgnoreCase(urlSource.getUrl())) {
            switch (downloadFile.status) {
                case 4:
                    AppLogger.logInfoTag("TYPE_DOWN_RUNNING");
                    urlSource.onDownloadStart(downloadFile);
                    break;
                case 8:
                    urlSource.onPrepare(downloadFile);
                    break;
                case 16:
                case 32:
                    urlSource.onDownloadPause(downloadFile);
                    break;
                // Any other status, including 0, is relayed as a status update.
                default:
                    urlSource.onStatusUpdate(downloadFile);
                    break;
            }
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public void startDownload(DownloadFileBean bean) {
        if (bean == null) {
            return;
        }
        // Removes any queued run() of this task first, so an older status is not dispatched once
        // the new download begins.
        HandlerUtils.removeCallbacks(handler, this);
        // onDownload runs on a pool thread rather than the caller's thread, and startDownload
        // returns without waiting for it.
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                onDownload(bean);
            }
        });
    }

    public abstract void onDownload(DownloadFileBean bean);

    /**
     * Supplies the URL that run() matches against, and receives the status callbacks that run()
     * dispatches.
     */
    public interface DownloadUrlProvider extends DownloadListener {
        String getUrl();
    }

}

/*
 * Implements every DownloadListener callback with an empty body. A listener can extend this class
 * and override only the events it needs, and the others do nothing.
 */
package app.download.speed.action;

import cn.jaldenex.network.download.DownloadFileBean;

/**
 说明: DownloadListener的空实现。
 */

public class DownloadListenerAdapter implements DownloadListener {

    @Override
    public void onStatusUpdate(DownloadFileBean entity) {

    }

    @Override
    public void onPrepare(DownloadFileBean entity) {

    }

    @Override
    public void onDownloadStart(DownloadFileBean entity) {

    }

    @Override
    public void onError(DownloadFileBean entity) {

    }

    @Override
    public void onDownloadCancel(DownloadFileBean entity) {

    }

    @Override
    public void onComplete(DownloadFileBean entity) {

    }

    @Override
    public void onDownloadPause(DownloadFileBean entity) {

    }

    @Override
    public void onProgress(DownloadFileBean entity) {

    }
}

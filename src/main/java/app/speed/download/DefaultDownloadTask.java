/*
 * Hands each started download to DownloadActionHandler, along with this task's state value and its
 * status listener.
 */
package app.speed.download;

import app.download.speed.action.DownloadActionHandler;

import cn.jaldenex.network.download.DownloadFileBean;

public class DefaultDownloadTask extends DownloadFileTask {

    @Override
    public void onDownload(DownloadFileBean bean) {
        DownloadActionHandler.forwardDownloadStatus(bean, state, statusListener);
    }

}

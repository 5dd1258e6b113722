/*
 * Runnable passed to ResourceDownloadHelper.verifyThen. When run, it starts the resource download
 * with the context, task and text fields of the DownloadStartTask it holds.
 */
package case_.try_.static_.download;

import cn.jaldenex.application.DownloadApplication;

public class DownloadResourceRunnable implements Runnable {
    public final DownloadStartTask owner;

    public DownloadResourceRunnable(DownloadStartTask downloadStartTask) {
        this.owner = downloadStartTask;
    }

    @Override
    public void run() {
        DownloadStartTask downloadStartTask = this.owner;
        DownloadApplication.downloadResource(downloadStartTask.context, downloadStartTask.task, downloadStartTask.tip, downloadStartTask.title, downloadStartTask.message);
    }

}

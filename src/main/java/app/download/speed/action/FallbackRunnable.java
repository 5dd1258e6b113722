/*
 * Step between the real-name checks and the download: it hands the dispatcher's bean, and as next
 * the ContinueDownloadRunnable that RealNameCheckRunnable supplies, to checkOverseaDownload.
 */
package app.download.speed.action;

import cn.jaldenex.application.BoxApplication;

public class FallbackRunnable implements Runnable {
    public final RealNameCheckRunnable outer;
    public final Runnable next;

    public FallbackRunnable(RealNameCheckRunnable checkRunnable, Runnable nextRunnable) {
        this.outer = checkRunnable;
        this.next = nextRunnable;
    }

    @Override
    public void run() {
        BoxApplication.instance.checkOverseaDownload(outer.outer.bean, next);
    }
}

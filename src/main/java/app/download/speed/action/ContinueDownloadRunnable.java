/*
 * Last step of the download chain, handed by FallbackRunnable to checkOverseaDownload as the next
 * runnable: it reads the dispatcher held by its RealNameCheckRunnable, may open the game manager
 * page, and then starts the download with permission.
 */
package app.download.speed.action;

import cn.jaldenex.application.DownloadApplication;

public class ContinueDownloadRunnable implements Runnable {
    public final RealNameCheckRunnable outer;

    public ContinueDownloadRunnable(RealNameCheckRunnable checkRunnable) {
        this.outer = checkRunnable;
    }

    @Override
    public void run() {
        SpeedGuardDispatcher dispatcher = outer.outer;
        dispatcher.outer.showFloatWindowIfNeeded(dispatcher.context, dispatcher.needLogin);
        SpeedGuardDispatcher current = outer.outer;
        DownloadApplication.downloadWithPermission(current.context, current.bean, current.tip, current.fromPage, current.fromTitle);
    }
}

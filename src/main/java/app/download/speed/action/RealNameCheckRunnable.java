/*
 * Real-name step of the download chain. It builds the continuation, FallbackRunnable leading to
 * ContinueDownloadRunnable, and when the real-name download limit is on, offers it to two
 * BoxApplication checks. If either check returns true, it returns without running the continuation
 * here; otherwise the continuation runs at once.
 */
package app.download.speed.action;

import app.message.RealNameAuthUtils;

import cn.jaldenex.application.BoxApplication;

public class RealNameCheckRunnable implements Runnable {
    public final SpeedGuardDispatcher outer;

    public RealNameCheckRunnable(SpeedGuardDispatcher dialogListener) {
        this.outer = dialogListener;
    }

    @Override
    public void run() {
        Runnable mainRunnable = new ContinueDownloadRunnable(this);
        final Runnable checkRealName = new FallbackRunnable(this, mainRunnable);

        if (RealNameAuthUtils.getInstance().isRealNameAndDownloadLimitOn()) {
            boolean isOverSea = outer.bean.ext.isOverSeaGame();
            int age = outer.bean.ext.getAgeGroup();

            // The task check with code 3 is tried first; the auth check runs only if it returns
            // false.
            if (BoxApplication.instance.checkRealNameWithTask(isOverSea, age, 3, checkRealName)) {
                return;
            }

            if (BoxApplication.instance.checkRealNameAuth(isOverSea, age, checkRealName)) {
                return;
            }
        }
        checkRealName.run();
    }
}

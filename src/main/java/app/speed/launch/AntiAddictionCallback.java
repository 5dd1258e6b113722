/*
 * Receives the answer from the time-limit dialog that SpeedPermissionTask shows, and continues the
 * launch only when the user accepted and some anti-addiction time is still left.
 */
package app.speed.launch;

import app.common.listener.BooleanCallback;
import app.message.RealNameAuthUtils;
import app.util.ToastUtils;

public class AntiAddictionCallback implements BooleanCallback {

    public final SpeedPermissionTask permissionTask;
    public final Runnable action;

    public AntiAddictionCallback(SpeedPermissionTask task, Runnable runnable) {
        permissionTask = task;
        action = runnable;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            long time = RealNameAuthUtils.getInstance().getAntiAddictionRemainingMillis();
            // Zero or negative remaining time blocks the launch with a toast instead of running
            // the next step.
            if (time > 0) {
                action.run();
            } else {
                ToastUtils.getInstance().showShortImmediate("防沉迷机制已开启，无法加速");
            }
        }
    }
}

/*
 * Continues the launch after the anti-addiction dialog only on a positive result; a false result
 * ends the chain with no message.
 */
package app.speed.launch;

import app.common.listener.BooleanCallback;

public class PermissionDoneCallback implements BooleanCallback {

    public final SpeedPermissionTask permissionTask;
    public final Runnable action;

    public PermissionDoneCallback(SpeedPermissionTask task,Runnable runnable) {
        permissionTask = task;
        action = runnable;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            action.run();
        }
    }
}

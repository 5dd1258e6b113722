/*
 * Process-wide singleton that relays start and stop to ScreenCallback entries held by
 * ListenerList. Each call passes context.toString() to getList and runs every returned callback
 * through ListenerList.execuRunnable with the same Context, so callbacks are grouped by that
 * string.
 */
package app.ui.input;

import android.content.Context;

import app.ui.callback2.ScreenCallback;

public class OrientationManager extends ListenerList<ScreenCallback>
        implements ScreenCallback {
    public static OrientationManager instance;

    /**
     * Double-checked creation: the synchronized block runs only while instance is still null.
     */
    public static OrientationManager getInstance() {
        if (null == instance) {
            synchronized (OrientationManager.class) {
                if (null == instance) {
                    instance = new OrientationManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void start(final Context context) {
        ListenerList.execuRunnable(
                getList(context.toString()),
                new Listener<ScreenCallback>() {
                    @Override
                    public void run(ScreenCallback brightnessCallback) {
                        brightnessCallback.start(context);
                    }
                });
    }

    @Override
    public void stop(final Context context) {
        ListenerList.execuRunnable(
                getList(context.toString()),
                new Listener<ScreenCallback>() {
                    @Override
                    public void run(ScreenCallback brightnessCallback) {
                        brightnessCallback.stop(context);
                    }
                });
    }
}

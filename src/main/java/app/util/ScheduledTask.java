package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the main looper that a drawable posts its frames to and clears through HandlerUtils.
 */
public class ScheduledTask extends Handler {

    public ScheduledTask() {
        super(Looper.getMainLooper());
    }
}

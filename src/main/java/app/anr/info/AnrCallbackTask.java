/*
 * Runs as a task that forwards a code and message to the handler's shared instance, skipping the
 * call when none is set.
 */
package app.anr.info;

import com.aegis.verbanr.VerbAnrHandler;

// Вспомогательный Runnable, диспатчащий события обратно в VerbAnrHandler.
public final class AnrCallbackTask implements Runnable {
    public final int code;
    public final String message;

    public AnrCallbackTask(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            VerbAnrHandler h = VerbAnrHandler.instance;
            if (h != null) h.obtainFailedCallback(code, message);
        } catch (Throwable e) {
            AnrLog.logError("VerbAnrHandler", "obtainFailedCallback() >>> failed.", e);
        }
    }
}

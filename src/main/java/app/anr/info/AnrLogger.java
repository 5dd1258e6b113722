/*
 * Static logging helpers that write to android.util.Log only while LogUtil.debug is set, and
 * append the calling thread's id to every message through formatMessage.
 */
package app.anr.info;

import android.util.Log;

import java.util.Locale;

public abstract class AnrLogger {

    public static void logDebug(String TAG, String format, Object... args) {
        if (LogUtil.debug) {
            Log.d(TAG, formatMessage(format, args), null);
        }
    }

    public static void logInfo(String format, Object... args) {
        if (LogUtil.debug) {
            Log.i("VerbAnrHandler", formatMessage(format, args), null);
        }
    }

    public static void logError(String TAG, String format, Throwable tr, Object... args) {
        if (LogUtil.debug) {
            Log.e(TAG, formatMessage(format, args), tr);
        }
    }

    /**
     * Arguments go through String.format with Locale.ENGLISH; with no arguments the format string
     * is used as-is, so a stray percent sign cannot throw. Example: ("n=%d", 3) on thread 1 gives
     * "n=3 threadId: 1".
     */
    public static String formatMessage(String format, Object... args) {
        if (args.length > 0) {
            return String.format(Locale.ENGLISH, format, args) +
                    " threadId: " + Thread.currentThread().getId();
        } else {
            return format + " threadId: " + Thread.currentThread().getId();
        }
    }

}

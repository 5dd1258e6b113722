/*
 * Installs a Printer as the main looper's message logger, which receives each dispatch start and
 * finish line.
 */
package app.anr.looper;

import android.os.Looper;
import android.util.Printer;

public class MainLooperLogger {

    public static final String NEW_TAG = "new";

    /**
     * Each call replaces any Printer previously set on the main looper.
     */
    public static void enableMessageLogging() {
        Looper.getMainLooper().setMessageLogging(new Printer() {

            public static final String DISPATCH_START = ">>>>> Dispatching";
            public static final String DISPATCH_END = "<<<<< Finished";

            @Override
            public void println(String x) {
            }
        });

    }
}

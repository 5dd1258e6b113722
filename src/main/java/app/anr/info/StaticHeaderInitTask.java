/*
 * Runnable that reads a static header through SystemInfoCollector and stores it in
 * SystemInfoCollector.staticHeader, which ends up as either the header or an empty string, never
 * null.
 */
package app.anr.info;

import android.content.Context;

public final class StaticHeaderInitTask implements Runnable {
    public final Context appContext;

    public StaticHeaderInitTask(Context context) {
        this.appContext = context;
    }

    @Override
    public final void run() {
        try {
            String header = SystemInfoCollector.readStaticHeader(this.appContext);
            // Mapping null to empty keeps the length() call below from throwing.
            if (header == null) {
                header = "";
            }
            SystemInfoCollector.staticHeader = header;
            final String logMessage = "initStaticHeader() >>> ok, length=" + SystemInfoCollector.staticHeader.length();
            // Nested so a logging failure cannot reach the outer catch and wipe the stored header.
            try {
                AnrLogger.logDebug("SystemInfoCollector", logMessage);
            } catch (Throwable th) {
                // logging failures are ignored
            }
        } catch (Throwable th) {
            SystemInfoCollector.logFailure("initStaticHeader() >>> failed", th);
            SystemInfoCollector.staticHeader = "";
        }
    }
}

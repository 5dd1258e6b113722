/*
 * Holds process-wide static state: a last-report timestamp, a file path built around the current
 * pid, and the class-load uptime.
 */
package app.anr.info;

import android.os.SystemClock;

import java.io.File;

public abstract class ProcessInfo {
    public static long lastReportTime;

    public static final File processFile = new File(StringDecoder.decode("L3Byb2Mv")
            + android.os.Process.myPid()
            + StringDecoder.decode("L3N0YXQ="));

    public static long startUptime = SystemClock.uptimeMillis();

    public ProcessInfo() {
    }
}

/*
 * Schedules one-shot tasks that report a 1023 timeout event with the uptime elapsed since
 * startTimeMs. A single static Timer backs every task, and cancelTimer drops them all.
 */
package app.config;

import android.os.SystemClock;

import app.http.keyword.EventReporter;

import java.util.Timer;
import java.util.TimerTask;

public class TimeoutScheduler {
    public static Timer timer;

    public static void scheduleTimeout(final String taskId, long delayMs, final int statusCode, final long startTimeMs, final long intervalMs, final long deadlineMs) {
        // The timer is created again here after cancelTimer has set it to null.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // For example, an uptime of 5000 with startTimeMs 2000 reports 3000 ms elapsed.
                EventReporter.getInstance().report(1023, taskId, TextUtils2.buildErrorJson(1023, "超时", "超时"), statusCode, "1023", "定时器超时", SystemClock.uptimeMillis() - startTimeMs, intervalMs, deadlineMs, false);
            }
        }, delayMs);
    }

    public static synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

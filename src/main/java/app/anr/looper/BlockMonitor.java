/*
 * Detects main-thread stalls: startMonitoring schedules dumpTask on a dedicated BLOCKINFO thread
 * after BLOCK_TIMEOUT_MS, and stopMonitoring cancels it. If the two calls span more than one
 * second, the main thread's stack is logged under tag BLOCK.
 */
package app.anr.looper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

public class BlockMonitor {

    public static final long BLOCK_TIMEOUT_MS = 1000l;
    public Handler handler;
    public HandlerThread thread;

    public static BlockMonitor INSTANCE = new BlockMonitor();

    public static BlockMonitor getInstance() {
        return INSTANCE;
    }

    public BlockMonitor() {
        thread = new HandlerThread("BLOCKINFO");
        thread.start();

        // getLooper blocks until the just-started thread has its looper ready.
        handler = new Handler(thread.getLooper());
    }

    // Logs the main thread's current stack trace
    public static Runnable dumpTask = new Runnable() {
        @Override
        public void run() {
            StringBuilder builder = new StringBuilder();
            StackTraceElement[] ste = Looper.getMainLooper().getThread().getStackTrace();
            for (StackTraceElement st : ste) {
                builder.append(st.toString() + "\n");
            }

            Log.e("BLOCK", builder.toString());
        }
    };

    public void startMonitoring() {
        handler.postDelayed(dumpTask, BLOCK_TIMEOUT_MS);
    }

    /**
     * Removes every pending post of the shared dumpTask, so one stop cancels several unmatched
     * starts.
     */
    public void stopMonitoring() {
        handler.removeCallbacks(dumpTask);
    }
}

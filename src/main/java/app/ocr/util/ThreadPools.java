/*
 * Lazily creates four executors (single-thread, cached, fixed and scheduled), each on first use,
 * and reuses it for every later task. getInstance returns one shared object whose pools are never
 * shut down in this code. The null checks before creation are not synchronized.
 */
package app.ocr.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {

    public ExecutorService singlePool;
    public ExecutorService cachedPool;
    public ExecutorService fixedPool;
    public ExecutorService scheduledPool;

    public static volatile ThreadPools instance = null;

    public static ThreadPools getInstance() {
        if (instance == null) {
            synchronized (ThreadPools.class) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }
        return instance;
    }

    public void runScheduled(Runnable command) {
        if (scheduledPool == null) {
            // Five core threads; execute runs the task once, with no delay.
            scheduledPool = Executors.newScheduledThreadPool(5);
        }
        scheduledPool.execute(command);
    }

    public void runSingle(Runnable command) {
        if (singlePool == null) {
            // Tasks submitted here run one at a time, in submission order.
            singlePool = Executors.newSingleThreadExecutor();
        }
        singlePool.execute(command);
    }

    public void runCached(Runnable command) {
        if (cachedPool == null) {
            cachedPool = Executors.newCachedThreadPool();
        }
        cachedPool.execute(command);
    }

    public void runFixed(Runnable command) {
        if (fixedPool == null) {
            // At most five tasks run at once, and the rest wait in the queue.
            fixedPool = Executors.newFixedThreadPool(5);
        }
        fixedPool.execute(command);
    }
}

/*
 * Lazily created singleton that hands runnables to one of four executors, each created on its
 * first use and kept afterwards. The scheduled pool is only used for immediate execution here.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolManager {
    public static volatile ThreadPoolManager instance;

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) instance = new ThreadPoolManager();
            }
        }
        return instance;
    }

    public ExecutorService cachedPool;
    public ExecutorService fixedPool;
    public ExecutorService singleThreadPool;
    public ExecutorService scheduledPool;

    public void executeScheduled(Runnable runnable) {
        // Five core threads; execute runs the task without delay.
        if (scheduledPool == null) scheduledPool = Executors.newScheduledThreadPool(5);
        scheduledPool.execute(runnable);
    }


    public void executeSingle(Runnable runnable) {
        // Tasks run one at a time, in submission order.
        if (singleThreadPool == null) singleThreadPool = Executors.newSingleThreadExecutor();
        singleThreadPool.execute(runnable);
    }


    public void executeCached(Runnable runnable)
    {
        // Threads are created as needed and reused while idle.
        if (cachedPool == null) cachedPool = Executors.newCachedThreadPool();
        cachedPool.execute(runnable);
    }

    public void executeFixed(Runnable runnable)
    {
        if (fixedPool == null)
        {
            // At most five tasks run at once; further ones wait in the queue.
            fixedPool = Executors.newFixedThreadPool(5);
        }
        fixedPool.execute(runnable);
    }
}

/*
 * Shares process-wide executors: one pool whose single worker runs queued tasks one at a time, in
 * submission order, and is dropped after 30 idle seconds, plus a Handler that posts to the main
 * thread.
 */
package app.anr.info;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Being abstract with only static members, it cannot be created directly.
 */
public abstract class AnrExecutors {
    /**
     * 专用线程池
     * core=0, max=1, 空闲 30s 回收，LinkedBlockingQueue 无界
     */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(
                    0, 1, 30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(),
                    new VerbAnrThreadFactory()
            );

    /**
     * 主线程 Handler
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}

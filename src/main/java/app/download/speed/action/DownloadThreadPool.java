/*
 * Runs a fixed pool of three worker threads, started as soon as the singleton is created. The
 * workers take PrioritizedTask jobs from a shared PriorityBlockingQueue and run one at a time per
 * thread. addTask and removeTask change the queue while holding its monitor and wake waiting
 * workers. Each worker waits on that monitor while the queue is empty, then removes the head and
 * calls execute outside the lock. Exceptions and OutOfMemoryError from a task are printed and the
 * worker loops again, so the threads never exit.
 */
package app.download.speed.action;

import java.util.concurrent.PriorityBlockingQueue;

public final class DownloadThreadPool {

    public static final String TAG = "DownloadThreadPool";
    // 单例对象
    public static volatile DownloadThreadPool instance;
    // 线程数
    public static int poolSize = 3;
    public final PriorityBlockingQueue<PrioritizedTask> taskQueue = new PriorityBlockingQueue<PrioritizedTask>();
    /**
     * Sized from poolSize when the pool is built, so changing poolSize afterwards has no effect on
     * this pool.
     */
    public WorkerThread[] workers = new WorkerThread[poolSize];


    public DownloadThreadPool() {
        for (int i = 0; i < poolSize; i++) {
            workers[i] = new WorkerThread();
        }

    }

    /**
     * 获取单例对象
     */
    public static DownloadThreadPool getInstance() {
        if (null == instance) {
            synchronized (DownloadThreadPool.class) {
                if (null == instance) {
                    instance = new DownloadThreadPool();
                }
            }
        }
        return instance;
    }

    public static PriorityBlockingQueue getTaskQueue(DownloadThreadPool instance) {
        return instance.taskQueue;
    }

    /**
     * 移除出任务
     */
    public void removeTask(PrioritizedTask task) {
        // The explicit lock pairs with the workers' wait on the same queue object; notifyAll must
        // hold that monitor or it throws IllegalMonitorStateException.
        synchronized (taskQueue) {
            taskQueue.remove(task);
            taskQueue.notifyAll();
        }
    }

    /**
     * 添加任务
     */
    public void addTask(PrioritizedTask task) {
        synchronized (taskQueue) {
            taskQueue.add(task);
            taskQueue.notifyAll();
        }
    }

    public class WorkerThread extends Thread {

        public WorkerThread() {
            // Each worker starts itself in its constructor, so building the pool immediately
            // launches poolSize threads.
            start();
        }

        @Override
        public void run() {
            while (true) {
                try {
                    PrioritizedTask task;
                    synchronized (getTaskQueue(DownloadThreadPool.this)) {
                        // Waiting in a loop rather than once covers wakeups where another worker
                        // already took the only task.
                        while (getTaskQueue(DownloadThreadPool.this).isEmpty()) {
                            try {
                                getTaskQueue(DownloadThreadPool.this).wait();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // remove takes the head, which is the task ordered first by
                        // PrioritizedTask's comparison.
                        task = (PrioritizedTask) getTaskQueue(DownloadThreadPool.this).remove();
                    }

                    if (null != task) {
                        // Runs outside the lock so other workers can take tasks meanwhile; the
                        // boolean result is ignored.
                        task.execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }
            }
        }

    }
}

/*
 * Process-wide pool whose worker threads take PriorityTask jobs from one PriorityBlockingQueue and
 * run them one at a time each. addTask and removeTask change the queue under its monitor and wake
 * waiting workers with notifyAll. The workers start as soon as the first getInstance call builds
 * the pool.
 */
package case_.try_.static_.download;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 线程池
 */
public final class ResourceDownloadThreadPool {
    public static final String POOL_NAME = "ResourceDownloadThreadPool";

    public static volatile ResourceDownloadThreadPool instance = null;
    public final PriorityBlockingQueue<PriorityTask> taskQueue;
    /**
     * Read only by the constructor, so changing it after the pool exists does not change the
     * worker count.
     */
    public static int THREAD_COUNT = 3;
    public DownloadWorker[] workers;

    public ResourceDownloadThreadPool() {
        taskQueue = new PriorityBlockingQueue<>();
        workers = new DownloadWorker[THREAD_COUNT];
        for (int i = 0; i < THREAD_COUNT; i++) {
            workers[i] = new DownloadWorker();
        }
    }

    public static ResourceDownloadThreadPool getInstance() {
        if (instance == null) {
            synchronized (ResourceDownloadThreadPool.class) {
                if (instance == null) {
                    instance = new ResourceDownloadThreadPool();
                }
            }
        }

        return instance;
    }

    public void removeTask(PriorityTask task) {
        synchronized(taskQueue) {
            taskQueue.remove(task);
            taskQueue.notifyAll();
        }
    }

    public void addTask(PriorityTask task) {
        synchronized(taskQueue) {
            taskQueue.add(task);
            taskQueue.notifyAll();
        }
    }

    public class DownloadWorker extends Thread {
        public DownloadWorker() {
            // Each worker starts itself here, so building the pool launches THREAD_COUNT threads
            // at once.
            start();
        }

        @Override
        public void run() {
            while (true) {
                try {
                    PriorityTask task = null;
                    synchronized (taskQueue) {
                        // Waits in a loop under the queue lock, so a wake-up with nothing queued,
                        // or a task taken first by another worker, sends it back to waiting.
                        while (taskQueue.isEmpty()) {
                            try {
                                taskQueue.wait();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        task = taskQueue.remove();
                    }

                    if (task != null) {
                        // execute runs outside the lock so other workers can take tasks meanwhile.
                        // Exceptions and OutOfMemoryError are printed, and the loop continues.
                        task.execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }

    }
}

/*
 * Runs PriorityTask objects on a fixed pool of worker threads created along with the singleton.
 * addTask and removeTask change the shared queue under its monitor and wake the waiting workers.
 * Each worker waits while the queue is empty, takes the highest-priority head, and runs execute
 * outside the lock. A task's exception is printed and the worker carries on. Tasks of equal
 * priority come out in no set order.
 */
package app.archive.cache;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 任务调度
 */
public final class TaskScheduler {

    public class TaskWorker extends Thread {

        public TaskWorker() {
            start();
        }

        @Override
        public void run() {
            PriorityTask task;
            while (true) {
                try {
                    synchronized (taskQueue) {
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
                        task.execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static int THREAD_COUNT = 3;

    public static volatile TaskScheduler instance;

    public final PriorityBlockingQueue<PriorityTask> taskQueue = new PriorityBlockingQueue<>();

    /**
     * Sized from THREAD_COUNT when the scheduler is built; changing THREAD_COUNT later leaves the
     * pool as it is.
     */
    public TaskWorker[] workers = new TaskWorker[THREAD_COUNT];

    public TaskScheduler() {
        for (int i = 0; i < THREAD_COUNT; i++) {
            workers[i] = new TaskWorker();
        }
    }

    public static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * Removes a task only while it is still queued; a task a worker has already taken keeps
     * running.
     */
    public void removeTask(PriorityTask task) {
        synchronized (taskQueue) {
            taskQueue.remove(task);
            taskQueue.notifyAll();
        }
    }

    public void addTask(PriorityTask task) {
        synchronized (taskQueue) {
            taskQueue.add(task);
            taskQueue.notifyAll();
        }
    }

}

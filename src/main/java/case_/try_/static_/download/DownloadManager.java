/*
 * Process-wide download hub. It is a lazily created singleton that stores tasks through
 * DownloadDao, keeps an in-memory list of pending urls, and fans each download event out to
 * listeners. As a ListenerList it holds global listeners and listeners keyed by url. As a
 * DownloadListener it passes each event first to the global listeners, then to those registered
 * under the bean's url. Construction binds the application context and, after about a second on a
 * pool thread, runs DownloadDao.pauseActive. All task queries and edits go to DownloadDao with
 * that context.
 */
package case_.try_.static_.download;

import android.app.Application;
import android.text.TextUtils;

import app.db.dao.DownloadDao;
import app.ui.input.ListenerList;
import app.util.ThreadPoolManager;

import cn.jaldenex.application.BoxApplication;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager extends
        ListenerList<DownloadListener> implements DownloadListener {

    /**
     * This context is passed to every DownloadDao call. initWithApplication sets it before
     * submitting the delayed recovery task, so that task reads the bound value.
     */
    public Application application = null;

    /**
     * Held in memory only and never written through DownloadDao. Entries added with addPendingUrl
     * are never duplicated.
     */
    public List<String> pendingUrls;

    /**
     * volatile, so that the double-checked locking in getInstance never publishes a reference to a
     * partly constructed manager.
     */
    public static volatile DownloadManager INSTANCE;

    /**
     * Each construction schedules its own recovery run through initWithApplication. The context
     * comes from BoxApplication.instance as it stands at that moment.
     */
    public DownloadManager() {
        this.pendingUrls = new ArrayList<>();
        initWithApplication(BoxApplication.instance);
    }

    /**
     * @return 单例模式获取DownloadManager实例
     */
    public static DownloadManager getInstance() {
        // The outer check skips the lock once an instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from each building a manager.
        if (null == INSTANCE) {
            synchronized (DownloadManager.class) {
                if (null == INSTANCE) {
                    INSTANCE = new DownloadManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * List.remove drops one matching entry and ignores unknown urls. Because addPendingUrl never
     * adds a duplicate, one removal clears the url entirely.
     */
    public void removePendingUrl(String url) {
        pendingUrls.remove(url);
    }

    /**
     * 删除资源监听器
     */
    public void removeListenerForResource(ResourceFileBean resourceFileBean, DownloadListener listener) {
        // TextUtils.isEmpty is true for both a null and an empty url, so nothing is removed under
        // such a key.
        if (resourceFileBean == null || TextUtils.isEmpty(resourceFileBean.url)) {
            return;
        }

        removeListener(resourceFileBean.url, listener);
    }

    /**
     * Only stores the record; no listener event is fired from here.
     */
    public void startDownload(ResourceFileBean fileBean) {
        DownloadDao.insert(application, fileBean);
    }

    public void cancelDownload(String url) {
        DownloadDao.deleteByUrl(application, url);
    }

    public int getPendingCount() {
        return pendingUrls.size();
    }

    /**
     * Global listeners hear the event before url-specific ones. The bean must be non-null, because
     * its url is read for the second lookup. Every on* method below follows the same two passes.
     */
    @Override
    public void onCancel(final ResourceFileBean resourceFileBean) {
        // Global
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on cancel
                downloadListener.onCancel(resourceFileBean);
            }
        });
        // Special
        List<DownloadListener> downloadListeners = getList(resourceFileBean.url);
        execuRunnable(downloadListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on cancel
                downloadListener.onCancel(resourceFileBean);
            }
        });
    }


    /**
     * Same two passes. A listener registered in both sets is called twice.
     */
    @Override
    public void onProgress(final ResourceFileBean resourceFileBean) {
        // Global
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on progress
                downloadListener.onProgress(resourceFileBean);
            }
        });
        // Special
        List<DownloadListener> downloadListeners = getList(resourceFileBean.url);
        execuRunnable(downloadListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on progress
                downloadListener.onProgress(resourceFileBean);
            }
        });
    }

    @Override
    public void onDone(final ResourceFileBean resourceFileBean) {
        // Global
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on done
                downloadListener.onDone(resourceFileBean);
            }
        });
        // Special
        List<DownloadListener> downloadListeners = getList(resourceFileBean.url);
        execuRunnable(downloadListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on done
                downloadListener.onDone(resourceFileBean);
            }
        });
    }

    @Override
    public void onReady(final ResourceFileBean resourceFileBean) {
        // Global
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on ready
                downloadListener.onReady(resourceFileBean);
            }
        });
        // Special
        List<DownloadListener> downloadListeners = getList(resourceFileBean.url);
        execuRunnable(downloadListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on ready
                downloadListener.onReady(resourceFileBean);
            }
        });
    }

    /**
     * Deletes every stored task, but pendingUrls and the registered listeners stay as they are.
     */
    public void clearTasks() {
        DownloadDao.deleteAll(application);
    }

    /**
     * The context is stored first, and then the recovery is handed to a cached pool thread, so the
     * caller is not held up by the one-second sleep.
     */
    public void initWithApplication(Application app) {
        application = app;
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the stack trace is printed and recovery still
                    // runs at once.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                recoverDownloads();
            }
        });
    }

    @Override
    public void onWaiting(final ResourceFileBean resourceFileBean) {
        // Global
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on waiting
                downloadListener.onWaiting(resourceFileBean);
            }
        });
        // Special
        List<DownloadListener> downloadListeners = getList(resourceFileBean.url);
        execuRunnable(downloadListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on waiting
                downloadListener.onWaiting(resourceFileBean);
            }
        });
    }

    public boolean hasPendingUrls() {
        return !pendingUrls.isEmpty();
    }

    public boolean containsPendingUrl(String url) {
        return pendingUrls.contains(url);
    }

    /**
     * Runs once from the delayed task after construction. It can also be called again directly.
     */
    public void recoverDownloads() {
        DownloadDao.pauseActive(application);
    }

    /**
     * Calls DownloadDao.pauseByUrl for this url. Compare cancelDownload, which calls deleteByUrl.
     */
    public void deleteDownload(String url) {
        DownloadDao.pauseByUrl(application, url);
    }

    @Override
    public void onPause(final ResourceFileBean resourceFileBean) {
        // Global
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on pause
                downloadListener.onPause(resourceFileBean);
            }
        });
        // Special
        List<DownloadListener> downloadListeners = getList(resourceFileBean.url);
        execuRunnable(downloadListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on pause
                downloadListener.onPause(resourceFileBean);
            }
        });
    }

    /**
     * The result comes straight from DownloadDao.refreshTask, with no caching in this class.
     */
    public ResourceFileBean getOrAddTask(ResourceFileBean resourceFileBean) {

        return DownloadDao.refreshTask(application, resourceFileBean);
    }

    @Override
    public void onFailed(final ResourceFileBean resourceFileBean) {
        // Global
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on failed
                downloadListener.onFailed(resourceFileBean);
            }
        });
        // Special
        List<DownloadListener> downloadListeners = getList(resourceFileBean.url);
        execuRunnable(downloadListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on failed
                downloadListener.onFailed(resourceFileBean);
            }
        });
    }

    /**
     * Per-url listeners are looked up with the bean's exact url string. A listener registered
     * under a different spelling of the same address gets nothing.
     */
    @Override
    public void onDownloading(final ResourceFileBean resourceFileBean) {
        // Global
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on downloading
                downloadListener.onDownloading(resourceFileBean);
            }
        });
        // Special
        List<DownloadListener> downloadListeners = getList(resourceFileBean.url);
        execuRunnable(downloadListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener downloadListener) {
                // on downloading
                downloadListener.onDownloading(resourceFileBean);
            }
        });
    }

    /**
     * Each call goes to storage; no in-memory map of tasks is kept.
     */
    public ResourceFileBean getTaskByUrl(String url) {
        return DownloadDao.findByUrl(application, url);
    }

    /**
     * The contains check keeps each url at most once, at the cost of a linear scan of the list.
     */
    public void addPendingUrl(String url) {
        if (!pendingUrls.contains(url))
            pendingUrls.add(url);
    }

    /**
     * Builds a fresh list, so adding to it leaves the DAO results untouched. Completed tasks come
     * first: for example, 2 completed and 3 unfinished give 5 items, with the unfinished ones at
     * indexes 2 to 4.
     */
    public List<ResourceFileBean> getAllTasks() {
        List<ResourceFileBean> all = new ArrayList<>(DownloadDao.queryCompleted(application));
        all.addAll(DownloadDao.queryUnfinished(application));
        return all;
    }

    /**
     * Unfinished tasks only, returned exactly as DownloadDao gives them, without a copy.
     */
    public List<ResourceFileBean> getRunningTasks() {
        return DownloadDao.queryUnfinished(application);
    }
}

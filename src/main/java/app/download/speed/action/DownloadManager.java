/*
 * Provides the process-wide singleton that keeps download records through DownloadFileDao and fans
 * download events out to listeners. As a DownloadListener itself, it passes each event it receives
 * to the global listeners in mListeners first. It then passes the event to the listeners
 * registered under the entity's url, both through the inherited execuRunnable. Construction binds
 * it to BoxApplication.instance and schedules a reset of interrupted stored tasks on a pool
 * thread. Two in-memory url lists, one for this app's queue and one for other packages, are kept
 * free of duplicates.
 */
package app.download.speed.action;

import android.app.Application;
import android.text.TextUtils;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.network.download.DownloadFileBean;

import app.db.dao.DownloadFileDao;
import app.ui.input.ListenerList;
import app.util.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

/**
 说明: 下载任务与下载监听的统一管理。
 */
public class DownloadManager extends ListenerList<DownloadListener> implements DownloadListener {

    /**
     * Assigned once inside getInstance's lock; volatile so other threads see the fully built
     * manager.
     */
    public static volatile DownloadManager instance;
    /**
     * Urls added through addUrl; removeUrl clears a url from this list and from externalUrls
     * together.
     */
    public List<String> pendingUrls = new ArrayList<>();
    /**
     * Urls reported through addExternalUrl for packages other than this app.
     */
    public List<String> externalUrls = new ArrayList<>();
    /**
     * Context passed to every DownloadFileDao call; the constructor sets it through init to
     * BoxApplication.instance.
     */
    public Application application = null;

    public DownloadManager() {
        init(BoxApplication.instance);
    }

    public static DownloadManager getInstance() {
        // Double-checked locking: the unlocked check skips the monitor once the instance exists.
        // The second check inside stops two threads that both saw null from building two managers.
        if (null == instance) {
            synchronized (DownloadManager.class) {
                if (null == instance) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 将数据HOLD到本地
     */
    public void saveTask(DownloadFileBean downloadFileBean) {
        // DownloadTask calls this once in its constructor and again on start, progress, pause,
        // completion and error, so the stored record follows the live transfer.
        DownloadFileDao.saveBean(application, downloadFileBean);
    }

    public DownloadFileBean refreshTask(DownloadFileBean downloadFileBean) {
        return DownloadFileDao.refreshBean(application, downloadFileBean);
    }

    public DownloadFileBean getTaskByUrl(String url) {
        return DownloadFileDao.queryByUrl(application, url);
    }

    public List<DownloadFileBean> getDownloadingTasks() {
        return DownloadFileDao.queryUnfinishedOfOtherApps(application);
    }

    public List<DownloadFileBean> getFinishedTasks() {
        return DownloadFileDao.queryCompletedOfOtherApps(application);
    }

    /**
     * 清空所有下载进度信息；
     */
    public void clearTasks() {
        DownloadFileDao.clearAll(application);
    }

    /**
     * 删除本地存储的任务信息
     */
    public void stopTask(String url) {
        // Only the stored record is deleted; this does not change the mode of any DownloadTask
        // that is still running for that url.
        DownloadFileDao.deleteByUrl(application, url);
    }

    public void resumeTask(String url) {
        // Resets interrupted stored tasks for one url; restoreTasks below does the same for all
        // records and is what init schedules at startup.
        DownloadFileDao.resetInterruptedTasksByUrl(application, url);
    }

    public void restoreTasks() {
        DownloadFileDao.resetInterruptedTasks(application);
    }

    public void init(Application application) {
        this.application = application;
        // The reset runs off the calling thread after a one-second sleep. An interrupt only prints
        // the trace, and the reset still happens.
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                restoreTasks();
            }
        });
    }

    public void addUrl(String url) {
        // A linear contains check keeps the list free of duplicates, so adding the same url twice
        // leaves getPendingCount at 1.
        if (!pendingUrls.contains(url)) {
            pendingUrls.add(url);
        }
    }

    public boolean hasPending() {
        return !pendingUrls.isEmpty();
    }

    public boolean containsUrl(String url) {
        return pendingUrls.contains(url);
    }

    public void removeUrl(String url) {
        // List.remove(Object) drops only the first match, which removes the url fully when it was
        // added through addUrl or addExternalUrl.
        pendingUrls.remove(url);
        externalUrls.remove(url);
    }

    public int getPendingCount() {
        return pendingUrls.size();
    }

    public int getExternalCount() {
        return externalUrls.size();
    }

    public void addExternalUrl(String packageName, String url) {
        // Urls from this app's own package are ignored, so getExternalCount counts only other
        // packages' urls; application must already be set.
        if (application.getPackageName().equals(packageName)) {
            return;
        }
        if (!externalUrls.contains(url)) {
            externalUrls.add(url);
        }
    }

    public void unregisterListener(DownloadFileBean entity, DownloadListener listener) {
        // A null entity or an empty url is ignored, because per-url listeners are stored under the
        // url.
        if (entity == null || TextUtils.isEmpty(entity.url)) {
            return;
        }
        removeListener(entity.url, listener);
    }


    @Override
    public void onDownloadPause(final DownloadFileBean entity) {
        // Each event method notifies the global listeners first and then the ones for entity.url.
        // entity must not be null, since its url is read for the second lookup.
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onDownloadPause(entity);
            }
        });
        // getList returns the listeners held under this url by the inherited ListenerList, the
        // same collection unregisterListener removes from.
        execuRunnable(getList(entity.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onDownloadPause(entity);
            }
        });
    }

    @Override
    public void onComplete(final DownloadFileBean entity) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onComplete(entity);
            }
        });
        execuRunnable(getList(entity.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onComplete(entity);
            }
        });
    }

    @Override
    public void onPrepare(final DownloadFileBean entity) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onPrepare(entity);
            }
        });
        execuRunnable(getList(entity.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onPrepare(entity);
            }
        });
    }

    @Override
    public void onDownloadCancel(final DownloadFileBean entity) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onDownloadCancel(entity);
            }
        });
        execuRunnable(getList(entity.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onDownloadCancel(entity);
            }
        });
    }

    @Override
    public void onDownloadStart(final DownloadFileBean entity) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onDownloadStart(entity);
            }
        });
        execuRunnable(getList(entity.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onDownloadStart(entity);
            }
        });
    }

    @Override
    public void onStatusUpdate(final DownloadFileBean entity) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onDownloadStart(entity);
            }
        });
        execuRunnable(getList(entity.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onDownloadStart(entity);
            }
        });
    }

    @Override
    public void onError(final DownloadFileBean entity) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onError(entity);
            }
        });
        execuRunnable(getList(entity.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onError(entity);
            }
        });
    }

    @Override
    public void onProgress(final DownloadFileBean entity) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onProgress(entity);
            }
        });
        execuRunnable(getList(entity.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener listener) {
                listener.onProgress(entity);
            }
        });
    }


}

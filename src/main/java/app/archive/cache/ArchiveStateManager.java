/*
 * Acts as the hub for archive download state. It is itself a DownloadListener, so each download
 * event it receives is passed first to the global listeners and then to the listeners registered
 * under the event's url. It also keeps a duplicate-free list of pending urls, and it reads, saves
 * and deletes download records through DownloadRecordDao using the stored Application. The single
 * instance initialises itself from BoxApplication and, after a one-second sleep on a pooled
 * thread, resets interrupted tasks in the database.
 */
package app.archive.cache;

import android.app.Application;
import android.text.TextUtils;

import app.db.dao.DownloadRecordDao;

import app.ui.input.ListenerList;
import app.util.ThreadPoolManager;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.services.ArchiveDownloadServer;

import java.util.ArrayList;
import java.util.List;

public class ArchiveStateManager extends ListenerList<DownloadListener> implements DownloadListener {

    public volatile static ArchiveStateManager mInstance = null;
    /**
     * Uses double-checked locking; the constructor runs init, so the first call also schedules the
     * interrupted-task reset.
     */
    public static ArchiveStateManager getInstance() {
        if (mInstance == null) {
            synchronized (ArchiveStateManager.class) {
                if (mInstance == null) {
                    mInstance = new ArchiveStateManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Urls of downloads held as pending; addPending keeps each url at most once, and pendingCount
     * and hasPending read the list's size.
     */
    public List<String> pendingUrls;
    public Application application;

    public ArchiveStateManager() {
        this.pendingUrls = new ArrayList<>();
        this.application = null;
        // Reads BoxApplication.sInstance, so the first getInstance call should come after it is
        // set; every DAO call uses this stored application.
        init(BoxApplication.sInstance);
    }

    public int pendingCount() {
        return pendingUrls.size();
    }

    public void init(Application application) {
        this.application = application;
        // The reset runs off the calling thread after a one-second sleep; an interrupt only cuts
        // the wait short, and the reset still runs.
        ThreadPoolManager.getInstance().executeCached((new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                resetInterrupted();
            }
        }));
    }

    public boolean hasPending() {
        return !this.pendingUrls.isEmpty();
    }

    public void resetInterrupted() {
        DownloadRecordDao.resetInterruptedTasks(this.application);
    }

    /**
     * Returns the stored record for the url; refreshStatus and syncArchive switch on its status.
     */
    public DownloadInfo loadTask(String url) {
        return DownloadRecordDao.queryByUrl(this.application, url);
    }

    /**
     * Removes one occurrence; because addPending avoids duplicates, that removes the url entirely.
     */
    public void removePending(String url) {
        this.pendingUrls.remove(url);
    }

    /**
     * Ignores a null item or an empty url; otherwise it detaches the listener registered under the
     * item's url.
     */
    public void unregisterListener(DownloadInfo item, DownloadListener mHolderListener) {
        if (item == null) {
            return;
        } else if (TextUtils.isEmpty(item.url)) {
            return;
        }
        removeListener(item.url, mHolderListener);
    }

    public void saveToDb(DownloadInfo info) {
        DownloadRecordDao.saveTask(this.application, info);
    }

    public void addPending(String downloadKey) {
        if (!this.pendingUrls.contains(downloadKey)) {
            this.pendingUrls.add(downloadKey);
        }
    }

    /**
     * Asks the download service to pause each pending url; the copy is taken because the pause
     * broadcasts remove urls from the list.
     */
    public void pauseAll() {
        for (String url : new ArrayList<>(this.pendingUrls)) {
            ArchiveDownloadServer.pauseItem(this.application, url);
        }
    }

    /**
     * Deletes the stored record for the url; pendingUrls is left unchanged.
     */
    public void deleteFromDb(String downloadKey) {
        DownloadRecordDao.deleteByUrl(this.application, downloadKey);
    }

    /**
     * Every event method keeps the same order: global listeners first, then those registered for
     * info.url, both through execuRunnable with the same info object.
     */
    @Override
    public void onFail(final DownloadInfo info) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onFail(info);
            }
        });
        execuRunnable(getList(info.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onFail(info);
            }
        });
    }

    @Override
    public void onRunning(final DownloadInfo info) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onRunning(info);
            }
        });
        execuRunnable(getList(info.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onRunning(info);
            }
        });
    }

    @Override
    public void onAdded(final DownloadInfo info) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onAdded(info);
            }
        });
        execuRunnable(getList(info.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onAdded(info);
            }
        });
    }

    @Override
    public void onWait(final DownloadInfo info) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onWait(info);
            }
        });
        execuRunnable(getList(info.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onWait(info);
            }
        });
    }

    @Override
    public void onCancel(final DownloadInfo info) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onCancel(info);
            }
        });
        execuRunnable(getList(info.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onCancel(info);
            }
        });
    }

    @Override
    public void onPause(final DownloadInfo info) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onPause(info);
            }
        });
        execuRunnable(getList(info.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onPause(info);
            }
        });
    }

    /**
     * Success reaches the same two listener groups; refreshStatus and syncArchive read success
     * back from the database, not from these events.
     */
    @Override
    public void onSuccess(final DownloadInfo info) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onSuccess(info);
            }
        });
        execuRunnable(getList(info.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onSuccess(info);
            }
        });
    }

    @Override
    public void onProgress(final DownloadInfo info) {
        execuRunnable(mListeners, new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onProgress(info);
            }
        });
        execuRunnable(getList(info.url), new Listener<DownloadListener>() {
            @Override
            public void run(DownloadListener async) {
                async.onProgress(info);
            }
        });
    }
}

/*
 * Runs archive downloads as a started service. The static helpers at the bottom build intents
 * whose ACTION extra selects pause-all, pause one, cancel one or, when absent, start, and onStart
 * dispatches them. tasks holds at most one DownloadTask per url, each also submitted to
 * TaskScheduler, and the shared listener turns task callbacks into ArchiveDownloadReceiver
 * broadcasts. Success and failure drop the url from tasks so it can be started again, while pause
 * and cancel remove it themselves and update the stored DownloadInfo through ArchiveStateManager.
 * The map is changed only through synchronized methods.
 */
package cn.jaldenex.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.archive.cache.ArchiveStateManager;
import app.archive.cache.DownloadInfo;
import app.archive.cache.DownloadListener;
import app.archive.cache.DownloadTask;
import app.archive.cache.TaskScheduler;

import cn.jaldenex.receiver.ArchiveDownloadReceiver;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class ArchiveDownloadServer extends Service {

    public static final String TAG = "DownloadServer";

    public static final String KEY_ACTION = "ACTION";
    public static final String ACTION_PAUSE_ALL = "ACTION_PAUSE_ALL";
    public static final String ACTION_PAUSE_ITEM = "ACTION_PAUSE_ITEM";
    public static final String ACTION_CANCEL_ITEM = "ACTION_CANCEL_ITEM";
    public static final String KEY_URL = "url";
    public static final String KEY_DATA = "data";

    public Context serviceContext;
    /**
     * One task per url; an entry blocks a second start for that url until pause, cancel, success
     * or failure removes it.
     */
    public ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Every callback except onWait broadcasts the info; success and failure first free the url.
     */
    public DownloadListener listener = new DownloadListener() {
        @Override
        public void onAdded(DownloadInfo info) {
            ArchiveDownloadReceiver.sendArchiveBroadcast(getServiceContext(ArchiveDownloadServer.this), info);
        }

        @Override
        public void onProgress(DownloadInfo info) {
            ArchiveDownloadReceiver.sendArchiveBroadcast(getServiceContext(ArchiveDownloadServer.this), info);
        }

        @Override
        public void onSuccess(DownloadInfo info) {
            removeTask(info.url);
            ArchiveDownloadReceiver.sendArchiveBroadcast(getServiceContext(ArchiveDownloadServer.this), info);

        }

        @Override
        public void onWait(DownloadInfo info) {

        }

        @Override
        public void onPause(DownloadInfo info) {
            ArchiveDownloadReceiver.sendArchiveBroadcast(getServiceContext(ArchiveDownloadServer.this), info);
        }

        @Override
        public void onFail(DownloadInfo info) {
            removeTask(info.url);
            ArchiveDownloadReceiver.sendArchiveBroadcast(getServiceContext(ArchiveDownloadServer.this), info);
        }

        @Override
        public void onCancel(DownloadInfo info) {
            ArchiveDownloadReceiver.sendArchiveBroadcast(getServiceContext(ArchiveDownloadServer.this), info);
        }

        @Override
        public void onRunning(DownloadInfo info) {
            ArchiveDownloadReceiver.sendArchiveBroadcast(getServiceContext(ArchiveDownloadServer.this), info);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Read by the listener for its broadcasts; it is null until onCreate has run.
        serviceContext = this;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base implementation calls onStart, where the commands are handled.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // An intent without ACTION counts as a start; a missing or wrong data parcel fails inside
        // the try and is only printed.
        if (intent != null) {
            String actionName = intent.getStringExtra(KEY_ACTION);
            if (ACTION_PAUSE_ALL.equals(actionName)) {
                pauseAllTasks();
            } else if (ACTION_PAUSE_ITEM.equals(actionName)) {
                pauseTask(intent.getStringExtra(KEY_URL));
            } else if (ACTION_CANCEL_ITEM.equals(actionName)) {
                cancelTask(intent.getStringExtra(KEY_URL));
            } else {
                //默认是开始下载
                try {
                    startTask(this, intent.getParcelableExtra(KEY_DATA));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 暂停所有任务
     */
    private synchronized void pauseAllTasks() {
        // Pausing all goes through ArchiveStateManager and leaves the tasks map as it is.
        if (tasks != null) {
            ArchiveStateManager.getInstance().pauseAll();
        }
    }

    /**
     * Works even when no task is held for the url: the stored info is still marked paused,
     * saved and broadcast.
     */
    private synchronized void pauseTask(String url) {
        try {
            // The task leaves both the map and the scheduler before it is paused, so a later start
            // for the url builds a new task.
            DownloadTask task = tasks.remove(url);
            TaskScheduler.getInstance().removeTask(task);
            if (task != null) {
                task.pause();
            }
            DownloadInfo info = ArchiveStateManager.getInstance().loadTask(url);
            if (info != null) {
                info.status = DownloadInfo.TYPE_DOWN_PAUSE;
                ArchiveStateManager.getInstance().saveToDb(info);
                listener.onPause(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A url already in tasks is ignored, so repeated start intents never create a second task for
     * it.
     */
    private synchronized void startTask(Context context, DownloadInfo info) {
        String url = info.url;
        if (!tasks.containsKey(url)) {
            DownloadTask task = new DownloadTask(context, info, listener);
            TaskScheduler.getInstance().addTask(task);
            tasks.put(url, task);
        }
    }

    private synchronized void removeTask(String url) {
        tasks.remove(url);
    }

    private synchronized void cancelTask(String url) {
        try {
            DownloadTask task = tasks.remove(url);
            TaskScheduler.getInstance().removeTask(task);
            if (task != null) {
                // The listener is detached first, so the cancelled task cannot broadcast on its
                // own; the onCancel below sends the only cancel broadcast.
                task.listener = null;
                task.cancel();
            }
            // The info is loaded before deleteFromDb, so it can still be reset to cancelled with 0
            // bytes, have its partial file deleted and be broadcast.
            DownloadInfo info = ArchiveStateManager.getInstance().loadTask(url);
            ArchiveStateManager.getInstance().deleteFromDb(url);
            if (info != null) {
                info.status = DownloadInfo.TYPE_DOWN_CANCEL;
                info.currentBytes = 0;
                if (!TextUtils.isEmpty(info.savePath)) {
                    File file = new File(info.savePath);
                    file.delete();
                }
                listener.onCancel(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getServiceContext(ArchiveDownloadServer server) {
        return server.serviceContext;
    }

    public static void removeTaskFor(ArchiveDownloadServer server, String url) {
        server.removeTask(url);
    }

    /**
     * Each helper only starts the service with extras; the work happens later in onStart.
     */
    public static void pauseAll(Context context) {
        Intent intent = new Intent(context, ArchiveDownloadServer.class);
        intent.putExtra(KEY_ACTION, ACTION_PAUSE_ALL);
        context.startService(intent);
    }

    /**
     * Carries no ACTION extra, so onStart treats it as a start request.
     */
    public static void startDownload(Context context, DownloadInfo info) {
        Intent intent = new Intent(context, ArchiveDownloadServer.class);
        intent.putExtra(KEY_DATA, info);
        context.startService(intent);
    }

    public static void pauseItem(Context context, String url) {
        Intent intent = new Intent(context, ArchiveDownloadServer.class);
        intent.putExtra(KEY_ACTION, ACTION_PAUSE_ITEM);
        intent.putExtra(KEY_URL, url);
        context.startService(intent);
    }

    public static void cancelItem(Context context, String url) {
        Intent intent = new Intent(context, ArchiveDownloadServer.class);
        intent.putExtra(KEY_ACTION, ACTION_CANCEL_ITEM);
        intent.putExtra(KEY_URL, url);
        context.startService(intent);
    }
}

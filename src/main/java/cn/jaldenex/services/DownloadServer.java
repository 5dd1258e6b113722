/*
 * Runs speed downloads as a started service. Static helpers send intents whose ACTION extra picks
 * pause-all, pause one, cancel one or start, and onStart logs and dispatches them. tasks holds at
 * most one DownloadTask per url, each also queued in DownloadThreadPool, and the shared listener
 * relays task events as DownloadReceiver broadcasts. Errors and completion free the url. Pause and
 * cancel remove it themselves and update the DownloadFileBean kept by DownloadManager. Pause-all
 * walks the held tasks one by one, so it pauses only downloads still in the map.
 */
package cn.jaldenex.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;
import app.download.speed.action.DownloadTask;
import app.download.speed.action.DownloadThreadPool;

import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.receiver.DownloadReceiver;

import app.util.AppLogger;

import java.io.File;
import java.util.AbstractMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadServer extends Service {

    public static final String TAG = "DownloadServer";

    public static final String ACTION_PAUSE_ALL = "ACTION_PAUSE_ALL";
    public static final String ACTION_PAUSE_ITEM = "ACTION_PAUSE_ITEM";
    public static final String ACTION_CANCEL_ITEM = "ACTION_CANCEL_ITEM";
    public static final String KEY_ACTION = "ACTION";
    public static final String KEY_URL = "url";
    public static final String KEY_DATA = "data";

    public Context serviceContext;
    /**
     * One task per url; an entry blocks a second start for that url until pause, cancel, error or
     * completion removes it.
     */
    public ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Every event except onStatusUpdate is broadcast; onError and onComplete also drop the url
     * from tasks so it can be started again.
     */
    public DownloadListener listener = new DownloadListener() {
        @Override
        public void onError(DownloadFileBean bean) {
            removeTaskFor(DownloadServer.this, bean.url);
            DownloadReceiver.sendDownloadBroadcast(getServiceContext(DownloadServer.this), bean);
        }

        @Override
        public void onProgress(DownloadFileBean bean) {
            DownloadReceiver.sendDownloadBroadcast(getServiceContext(DownloadServer.this), bean);
        }

        @Override
        public void onDownloadCancel(DownloadFileBean bean) {
            DownloadReceiver.sendDownloadBroadcast(getServiceContext(DownloadServer.this), bean);
        }

        @Override
        public void onDownloadStart(DownloadFileBean bean) {
            DownloadReceiver.sendDownloadBroadcast(getServiceContext(DownloadServer.this), bean);
        }

        @Override
        public void onStatusUpdate(DownloadFileBean bean) {
        }

        @Override
        public void onDownloadPause(DownloadFileBean bean) {
            DownloadReceiver.sendDownloadBroadcast(getServiceContext(DownloadServer.this), bean);
        }

        @Override
        public void onComplete(DownloadFileBean bean) {
            //1.remove from task
            removeTaskFor(DownloadServer.this, bean.url);
            DownloadReceiver.sendDownloadBroadcast(getServiceContext(DownloadServer.this), bean);
        }

        @Override
        public void onPrepare(DownloadFileBean bean) {
            DownloadReceiver.sendDownloadBroadcast(getServiceContext(DownloadServer.this), bean);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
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
                AppLogger.logInfo(TAG, "actionName:暂停所有----------");
                pauseAllIfRunning();
            } else if (ACTION_PAUSE_ITEM.equals(actionName)) {
                AppLogger.logInfo(TAG, "actionName:暂停----------");
                pauseTask(intent.getStringExtra(KEY_URL));
            } else if (ACTION_CANCEL_ITEM.equals(actionName)) {
                AppLogger.logInfo(TAG, "actionName:取消----------");
                cancelTask(intent.getStringExtra(KEY_URL));
            } else {
                AppLogger.logInfo(TAG, "actionName:开始 ----------");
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
     * Both this and pauseAllTasks lock the same monitor, which Java allows because the lock is
     * reentrant.
     */
    private synchronized void pauseAllIfRunning() {
        if (tasks != null) {
            pauseAllTasks();
        }
    }

    /**
     * 暂停所有任务
     */
    private synchronized void pauseAllTasks() {
        try {
            // Removing entries while iterating works because ConcurrentHashMap's key-set iterator
            // is weakly consistent and does not throw ConcurrentModificationException. Example:
            // with urls a and b held, tasks ends empty, and both beans are saved as paused and
            // broadcast once each.
            Set<String> urls = ((AbstractMap<String, DownloadTask>) tasks).keySet();
            for (String url : urls) {
                DownloadTask task = tasks.remove(url);
                DownloadThreadPool.getInstance().removeTask(task);
                if (task != null) {
                    task.pause();
                }
                DownloadFileBean bean = DownloadManager.getInstance().getTaskByUrl(url);
                // A missing bean, or one with an empty url, is neither saved nor broadcast, though
                // its task has still been paused.
                if (bean != null && !TextUtils.isEmpty(bean.url)) {
                    bean.status = DownloadFileBean.TYPE_DOWN_PAUSE;
                    DownloadManager.getInstance().saveTask(bean);
                    listener.onDownloadPause(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void startTask(Context context, DownloadFileBean bean) {
        String url = bean.url;
        // A url already held is ignored, so repeated start intents never create a second task for
        // it.
        if (!tasks.containsKey(url)) {
            DownloadTask task = new DownloadTask(context, bean, listener);
            DownloadThreadPool.getInstance().addTask(task);
            tasks.put(url, task);
        }
    }

    private synchronized void pauseTask(String url) {
        try {
            // The task leaves the map and the pool before it is paused; the bean is then marked
            // paused, saved and broadcast even when no task was held.
            DownloadTask task = tasks.remove(url);
            DownloadThreadPool.getInstance().removeTask(task);
            if (task != null) {
                task.pause();
            }
            DownloadFileBean bean = DownloadManager.getInstance().getTaskByUrl(url);
            if (bean != null && !TextUtils.isEmpty(bean.url)) {
                bean.status = DownloadFileBean.TYPE_DOWN_PAUSE;
                DownloadManager.getInstance().saveTask(bean);
                listener.onDownloadPause(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void removeTask(String url) {
        tasks.remove(url);
    }

    /**
     * Detaching the listener before cancel keeps the cancelled task from reporting through it. The
     * single onDownloadCancel below is the only cancel broadcast.
     */
    private synchronized void cancelTask(String url) {
        try {
            DownloadTask task = tasks.remove(url);
            DownloadThreadPool.getInstance().removeTask(task);
            if (task != null) {
                task.listener = null;
                task.cancel();
            }
            // The bean is read before stopTask, so it can still be reset to TYPE_DOWN_CANCEL with 0
            // bytes and broadcast.
            DownloadFileBean bean = DownloadManager.getInstance().getTaskByUrl(url);
            DownloadManager.getInstance().stopTask(url);
            if (bean != null) {
                bean.status = DownloadFileBean.TYPE_DOWN_CANCEL;
                bean.currentBytes = 0;
                // The partially saved file is removed along with the byte count reset to 0.
                if (!TextUtils.isEmpty(bean.savePath)) {
                    File file = new File(bean.savePath);
                    file.delete();
                }
                listener.onDownloadCancel(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getServiceContext(DownloadServer server) {
        return server.serviceContext;
    }

    /**
     * Lets the listener drop a url through the synchronized removeTask.
     */
    public static void removeTaskFor(DownloadServer server, String url) {
        server.removeTask(url);
    }

    /**
     * Each helper only starts the service with extras; the work happens later in onStart.
     */
    public static void pauseAll(Context context) {
        Intent intent = new Intent(context, DownloadServer.class);
        intent.putExtra(KEY_ACTION, ACTION_PAUSE_ALL);
        context.startService(intent);
    }

    /**
     * Carries no ACTION extra, so onStart treats it as a start request.
     */
    public static void startDownload(Context context, DownloadFileBean bean) {
        Intent intent = new Intent(context, DownloadServer.class);
        intent.putExtra(KEY_DATA, bean);
        context.startService(intent);
    }

    public static void pauseItem(Context context, String url) {
        Intent intent = new Intent(context, DownloadServer.class);
        intent.putExtra(KEY_ACTION, ACTION_PAUSE_ITEM);
        intent.putExtra(KEY_URL, url);
        context.startService(intent);
    }

    public static void cancelItem(Context context, String url) {
        Intent intent = new Intent(context, DownloadServer.class);
        intent.putExtra(KEY_ACTION, ACTION_CANCEL_ITEM);
        intent.putExtra(KEY_URL, url);
        context.startService(intent);
    }
}

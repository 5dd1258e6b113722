/*
 * Runs resource downloads in a started service that is controlled only through Intents. The static
 * helpers startTask, pauseItem, cancelItem and pauseAll put an action and a URL, or a parcelled
 * bean, into an Intent. onStart then dispatches on the ACTION extra and treats a missing or
 * unknown action as a start request. activeTasks maps each URL to its running task, so a URL runs
 * at most once until pause, cancel, failure or completion removes it. The listener turns the
 * task's state changes into broadcasts through ResourceDownloadReceiver, and the methods that
 * change activeTasks are synchronized on the service instance.
 */
package cn.jaldenex.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import case_.try_.static_.download.ResourceFileBean;
import case_.try_.static_.download.DownloadManager;
import case_.try_.static_.download.ResourceDownloadTask;
import case_.try_.static_.download.ResourceDownloadThreadPool;
import case_.try_.static_.download.DownloadListener;

import cn.jaldenex.receiver.ResourceDownloadReceiver;

import app.util.AppLogger;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceDownloadServer extends Service {

    /**
     * Extra keys: DATA_KEY carries the parcelled bean for a start, URL_KEY names the target of a
     * pause or cancel, and ACTION_KEY picks the command.
     */
    public static final String DATA_KEY = "data";
    public static final String URL_KEY = "url";
    public static final String ACTION_KEY = "ACTION";
    public static final String TAG = "ResourceDownloadServer";
    /**
     * Only these three action values are recognised; any other value, or none, makes onStart try
     * to start a download.
     */
    public static final String ACTION_PAUSE_ALL = "ACTION_PAUSE_ALL";
    public static final String ACTION_PAUSE_ITEM = "ACTION_PAUSE_ITEM";
    public static final String ACTION_CANCEL_ITEM = "ACTION_CANCEL_ITEM";

    /**
     * Set to the service itself in onCreate and read by the listener through getContext.
     */
    public Context context;

    /**
     * 正在进行的任务列表
     */
    public ConcurrentHashMap<String, ResourceDownloadTask> activeTasks = new ConcurrentHashMap<>();

    public static void pauseAll(Context context) {
        Intent intent = new Intent(context, ResourceDownloadServer.class);
        intent.putExtra(ACTION_KEY,ACTION_PAUSE_ALL);
        context.startService(intent);
    }


    /**
     * Each callback except onReady broadcasts the bean's state. onFailed and onDone first drop the
     * URL from activeTasks, so a later startTask for that URL creates a fresh task.
     */
    public DownloadListener taskListener = new DownloadListener() {

        @Override
        public void onWaiting(ResourceFileBean task) {
            ResourceDownloadReceiver.sendDownloadState(getContext(ResourceDownloadServer.this), task);
        }

        @Override
        public void onReady(ResourceFileBean task) {
        }

        @Override
        public void onDownloading(ResourceFileBean task) {
            ResourceDownloadReceiver.sendDownloadState(getContext(ResourceDownloadServer.this), task);
        }

        @Override
        public void onProgress(ResourceFileBean task) {
            ResourceDownloadReceiver.sendDownloadState(getContext(ResourceDownloadServer.this), task);
        }

        @Override
        public void onCancel(ResourceFileBean task) {
            ResourceDownloadReceiver.sendDownloadState(getContext(ResourceDownloadServer.this), task);
        }

        @Override
        public void onPause(ResourceFileBean task) {
            ResourceDownloadReceiver.sendDownloadState(getContext(ResourceDownloadServer.this), task);
        }

        @Override
        public void onFailed(ResourceFileBean task) {
            removeTaskFor(ResourceDownloadServer.this,task.url);
            ResourceDownloadReceiver.sendDownloadState(getContext(ResourceDownloadServer.this), task);
        }

        @Override
        public void onDone(ResourceFileBean task) {
            removeTaskFor(ResourceDownloadServer.this,task.url);
            ResourceDownloadReceiver.sendDownloadState(getContext(ResourceDownloadServer.this), task);
        }
    };

    private synchronized void pauseEveryTask() {
        try {
            // A ConcurrentHashMap key set can be iterated while entries are removed from the map,
            // without a ConcurrentModificationException.
            Set<String> it = activeTasks.keySet();
            for (String url : it) {
                ResourceDownloadTask task = activeTasks.remove(url);
                ResourceDownloadThreadPool.getInstance().removeTask(task);
                if (task != null) {
                    task.pause();
                }
                // The stored bean is marked paused, handed back to DownloadManager.startDownload
                // with that status, and broadcast; a bean without a URL is skipped.
                ResourceFileBean fileBean = DownloadManager.getInstance().getTaskByUrl(url);
                if (fileBean != null && !TextUtils.isEmpty(fileBean.url)) {
                    fileBean.status = ResourceFileBean.TYPE_DOWN_PAUSE; //暂停状态
                    DownloadManager.getInstance().startDownload(fileBean);
                    taskListener.onPause(fileBean); //发送广播
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void pauseAllTasks() {
        if (activeTasks == null) {
            return;
        }
        pauseEveryTask();
    }



    public static void pauseItem(Context context, String url) {
        Intent intent = new Intent(context, ResourceDownloadServer.class);
        intent.putExtra(ACTION_KEY,ACTION_PAUSE_ITEM);
        intent.putExtra(URL_KEY,url);
        context.startService(intent);
    }
    /**
     * Does the same work as one pass of pauseEveryTask. For a URL with a stored bean but no
     * running task, it still marks the bean paused and broadcasts.
     */
    private synchronized void pauseTask(String id) {
        try {
            ResourceDownloadTask task = activeTasks.remove(id);
            ResourceDownloadThreadPool.getInstance().removeTask(task);
            if (task != null) {
                task.pause();
            }
            ResourceFileBean fileBean = DownloadManager.getInstance().getTaskByUrl(id);
            if (fileBean != null && !TextUtils.isEmpty(fileBean.url)) {
                fileBean.status = ResourceFileBean.TYPE_DOWN_PAUSE; //暂停状态
                DownloadManager.getInstance().startDownload(fileBean);
                taskListener.onPause(fileBean); //发送广播
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void cancelItem(Context context, String url) {
        Intent intent = new Intent(context, ResourceDownloadServer.class);
        intent.putExtra(ACTION_KEY,ACTION_CANCEL_ITEM);
        intent.putExtra(URL_KEY,url);
        context.startService(intent);
    }

    private synchronized void cancelTask(String id) {
        try {
            ResourceDownloadTask task = activeTasks.remove(id);
            ResourceDownloadThreadPool.getInstance().removeTask(task);
            if (task != null) {
                // The listener is cleared before cancel, so the cancel notice comes from the
                // onCancel call at the end of this method.
                task.listener = null;
                task.cancel();
            }

            // The bean is fetched before cancelDownload(id) runs, so the reset and broadcast below
            // use it as it stood.
            ResourceFileBean downloadTask= DownloadManager.getInstance().getTaskByUrl(id);
            DownloadManager.getInstance().cancelDownload(id);

            if(downloadTask != null){
                downloadTask.status = ResourceFileBean.TYPE_DOWN_CANCEL; //取消状态
                // Progress is zeroed, and the file at savePath is deleted when a path is set.
                downloadTask.currentBytes = 0;
                //删除文件
                if(!TextUtils.isEmpty(downloadTask.savePath)){
                    File file = new File(downloadTask.savePath);
                    file.delete();
                }
                //发送广播
                taskListener.onCancel(downloadTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A second start for a URL that is already active is ignored. For example, two startTask calls
     * for the same URL create one task, which is queued in the pool and then recorded.
     */
    private synchronized void startDownload(Context context, ResourceFileBean fileBean) {
        String id = fileBean.url;
        if (!activeTasks.containsKey(id)) {
            ResourceDownloadTask task = new ResourceDownloadTask(context, fileBean, taskListener);
            ResourceDownloadThreadPool.getInstance().addTask(task);
            activeTasks.put(id, task);
        }
    }

    private synchronized void removeTask(String id) {
        activeTasks.remove(id);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext(ResourceDownloadServer server) {
        return server.context;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Clients cannot bind; all control goes through startService Intents.
        return null;
    }



    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A null intent is ignored, with no action taken.
        if(intent != null){
            String actionName = intent.getStringExtra(ACTION_KEY);
            if(ACTION_PAUSE_ALL.equals(actionName)){
                AppLogger.logInfo(TAG,"actionName:"+"暂停所有----------");
                pauseAllTasks();
            }else if(ACTION_PAUSE_ITEM.equals(actionName)){
                AppLogger.logInfo(TAG,"actionName:"+"暂停----------");
                // A missing URL extra passes null, and ConcurrentHashMap.remove(null) throws
                // NullPointerException, which pauseTask catches and prints.
                pauseTask(intent.getStringExtra(URL_KEY));
            }else if(ACTION_CANCEL_ITEM.equals(actionName)){
                AppLogger.logInfo(TAG,"actionName:"+"取消----------");
                cancelTask(intent.getStringExtra(URL_KEY));
            }else {
                AppLogger.logInfo(TAG,"actionName:"+"开始 ----------");
                try {
                    // If the bean is missing, startDownload fails on fileBean.url. The exception is
                    // printed and nothing starts.
                    ResourceFileBean task = intent.getParcelableExtra(DATA_KEY);
                    startDownload(this, task);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * No ACTION extra is set, so onStart takes its start branch and reads the bean from DATA_KEY.
     */
    public static void startTask(Context context, ResourceFileBean task) {
        Intent intent = new Intent(context, ResourceDownloadServer.class);
        intent.putExtra(DATA_KEY, task);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default implementation calls onStart, which is where this service handles each
        // Intent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Static bridge that lets the listener callbacks reach the synchronized removeTask.
     */
    public static void removeTaskFor(ResourceDownloadServer server, String url) {
        server.removeTask(url);
    }
}

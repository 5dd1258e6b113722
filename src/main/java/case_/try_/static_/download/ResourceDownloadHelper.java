/*
 * Entry point for resource download clicks and status display. onClick and dispatchStatus both
 * fetch the latest cached ResourceFileBean from DownloadManager and branch on its status. onClick
 * starts, cancels, re-prompts or unzips, while dispatchStatus maps the status onto one
 * DownloadListener callback. Starting or resuming through showConfirmDialog hands a
 * DownloadStartTask to BoxApplication.dispatchOrDefer, and that path passes verifyThen's
 * download-link request before the download begins.
 */
package case_.try_.static_.download;

import android.content.Context;
import android.text.TextUtils;

import app.pay.huawei.DownloadIcpHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.application.DownloadApplication;

import app.util.AppLogger;
import app.util.BaseUtils;
import app.resource.copy.GameResourceManager;
import lifecycle.DefaultLifecycleListener;

import java.io.File;

/**
 * 下载帮助类
 */
public class ResourceDownloadHelper extends BaseUtils {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built helper to
     * other threads.
     */
    public static volatile ResourceDownloadHelper instance;

    public static ResourceDownloadHelper getInstance() {
        if (null == instance) {
            synchronized (ResourceDownloadHelper.class) {
                if (null == instance) {
                    instance = new ResourceDownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Hands the finished archive at savePath to GameResourceManager for copying into unzipPath
     * under the package name. It is reached from ensureDownloaded once the file is found on disk.
     */
    public void unzip(ResourceFileBean task) {
        AppLogger.logError("resourceh","-----资源下载完成，开始解压-------");
        GameResourceManager.getInstance().startCopy(BoxApplication.instance,task.pkgName, task.savePath,task.unzipPath);
    }

    /**
     * Requests the download link with the task's ICP state and game id, and runs the runnable only
     * from the request listener's onStart, on whatever thread calls it. task.resourceExtBean must
     * be non-null.
     */
    public void verifyThen(ResourceFileBean task, final Runnable fallback) {
        DownloadIcpHelper.getInstance().requestDownloadLink(task.resourceExtBean.icpLwbaState, task.gameId, new DefaultLifecycleListener() {
            @Override
            public void onStart() {
                fallback.run();
            }
        });
    }

    /**
     * Wraps the arguments in a DownloadStartTask and passes it to BoxApplication.dispatchOrDefer.
     * The download starts only when that task's onAlternate runs.
     */
    public void showConfirmDialog(Context context, ResourceFileBean task, String tip, String title, String message) {
        DownloadStartTask linkId = new DownloadStartTask(this, task, context, tip, title, message);
        BoxApplication.instance.dispatchOrDefer(linkId,Boolean.FALSE,"",Boolean.TRUE);
    }

    /**
     * Used for SUCCESS items. After the link check, a file still present at savePath is unzipped
     * directly. A missing file sends the flow back through showConfirmDialog with the R.string.Hp
     * tip so it is fetched again.
     */
    private void ensureDownloaded(Context context,final ResourceFileBean task,String title,String message){
        verifyThen(task, new Runnable() {
            @Override
            public void run() {
                String resourceLink = task.savePath;
                File resourceFile = new File(resourceLink);
                if (!resourceFile.exists()) {
                    String tip = BoxApplication.instance.getResources().getString(R.string.Hp);
                    showConfirmDialog(context,task, tip,title,message);
                } else {
                    unzip(task);
                }
            }
        });
    }

    /**
     * Maps the cached status onto one callback: WAIT to onWaiting, RUNNING to onDownloading, PAUSE
     * and FAIL to onPause, and SUCCESS, IDE, NONE, UPDATE and INSTALLED to onReady. Other statuses
     * such as CANCEL trigger nothing. Example: cached IDE with fallback true becomes UPDATE, then
     * goes to onReady.
     */
    public static void dispatchStatus(ResourceFileBean task, boolean fallback, DownloadListener listener) {
        try {
            ResourceFileBean cachedTask = DownloadManager.getInstance().getOrAddTask(task);// 重新获取最新缓存的item
            // Changes the status field of the bean getOrAddTask returned. With fallback false the
            // status stays IDE.
            if (cachedTask.status == ResourceFileBean.TYPE_DOWN_IDE) {
                cachedTask.status = fallback ? ResourceFileBean.TYPE_DOWN_UPDATE : cachedTask.status;
            }

            AppLogger.logError("resourceh","resource  checkStatus = " + cachedTask.toString());
            int status = cachedTask.status;
            if (status == ResourceFileBean.TYPE_DOWN_WAIT) {
                listener.onWaiting(cachedTask);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_RUNNING) {
                listener.onDownloading(cachedTask);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_PAUSE || status == ResourceFileBean.TYPE_DOWN_FAIL) {
                listener.onPause(cachedTask);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_SUCCESS) {
                listener.onReady(cachedTask);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_IDE) {
                listener.onReady(cachedTask);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_NONE) {
                listener.onReady(cachedTask);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_UPDATE) {
                listener.onReady(cachedTask);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_INSTALLED) {
                listener.onReady(cachedTask);
                return;
            }
        } catch (Exception e) {
            // Any failure still reports onReady, using the caller's bean because the cached one
            // may not have been obtained.
            if (null != listener) {
                listener.onReady(task);
            }
        }
    }
    /**
     * Returns early for a null task or empty URL, since the URL is the key for the cancel and
     * start calls. Operate 64 cancels before any cache lookup. Otherwise WAIT and RUNNING call
     * startResourceDownload. PAUSE, FAIL, UPDATE and IDE go through showConfirmDialog with an
     * empty tip. SUCCESS goes to ensureDownloaded, and NONE or any unlisted status does nothing.
     */
    public void onClick(Context context, final ResourceFileBean task, int operate, String title, String message) {
        if (null == task || TextUtils.isEmpty(task.url)) {
            return;
        }

        String linkId = task.url;
        try {
            if (64 == operate) {
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_CANCEL");
                DownloadApplication.cancelResourceDownload(linkId);
                return;
            }

            ResourceFileBean cachedTask = DownloadManager.getInstance().getOrAddTask(task);//重新获取最新缓存的item
            AppLogger.logError("resourceh", "resource  click-status = " + cachedTask.toString());
            int status = cachedTask.status;
            if (status == ResourceFileBean.TYPE_DOWN_WAIT) {
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_TODO");
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_ING");
                DownloadApplication.startResourceDownload(linkId);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_RUNNING) {
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_ING");
                DownloadApplication.startResourceDownload(linkId);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_PAUSE) {
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_PAUSE");
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_UPDATE");
                showConfirmDialog(context, cachedTask, "",title,message);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_SUCCESS) {
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_SUCCESS");
                ensureDownloaded(context,cachedTask,title,message);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_NONE) {
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_NONE");
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_UPDATE) {
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_UPDATE");
                showConfirmDialog(context, cachedTask, "",title,message);
                return;
            } else if (status == ResourceFileBean.TYPE_DOWN_IDE) {
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_IDE");
                showConfirmDialog(context, cachedTask, "", title,message);
                return;
            }else if (status == ResourceFileBean.TYPE_DOWN_FAIL) {
                AppLogger.logInfoTag("click >>>>>>  TYPE_DOWN_FAIL");
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_PAUSE");
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_UPDATE");
                showConfirmDialog(context, cachedTask, "",title,message);
                return;
            }
        } catch (Exception e) {
            // Exceptions from the lookup or dispatch are only printed, and the click has no
            // further effect.
            e.printStackTrace();
        }
    }
}

/*
 * Queued job that downloads one resource over HTTP into savePath, resuming from the bytes already
 * on disk with a Range request. The constructor resets and registers the bean and reports
 * onWaiting. A pool worker later calls execute, which runs download on that thread. Other threads
 * stop a transfer through pause or cancel, which only change state; the read loop notices and
 * reports the matching status. Every report except waiting and cancel also passes the bean to
 * DownloadManager.startDownload.
 */
package case_.try_.static_.download;

import android.content.Context;

import cn.jaldenex.application.BoxApplication;

import app.resource.copy.StorageUtils;
import app.util.NetworkUtils;
import app.util.AppLogger;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 下载任务
 */
public class ResourceDownloadTask extends PriorityTask {
    /**
     * Used together in download: retries happen only within RETRY_WINDOW_MS minus 10 s (50 s) of
     * the first failure, and at least RETRY_DELAY_MS apart.
     */
    public static final int RETRY_WINDOW_MS = 60 * 1000;
    public static final int RETRY_DELAY_MS = 10 * 1000;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_CANCELLED = 3;

    /**
     * One 1 MiB read buffer per task, allocated at construction and reused by every attempt,
     * including retries.
     */
    public byte[] buffer = new byte[1024 * 1024];
    public ResourceFileBean task;
    public DownloadListener listener;
    /**
     * Retry bookkeeping in milliseconds. A retryStartTime of zero means this task object has not
     * failed yet.
     */
    public long retryStartTime = 0;
    public long lastRetryTime = 0;
    /**
     * Field initializers run before the constructor body, so the task already counts as running
     * when the constructor calls notifyWait.
     */
    public int state = STATE_RUNNING;
    public Context context;

    public ResourceDownloadTask(Context context, ResourceFileBean bean, DownloadListener listener) {
        this.context = context;
        this.listener = listener;

        // A bean with no progress, or with progress equal to its total size, starts over: the old
        // file is deleted so nothing stale is resumed.
        if (bean.currentBytes == 0 || bean.currentBytes == bean.getTotalBytes()) {
            bean.currentBytes = 0;
            new File(bean.savePath).delete();// 删除文件
        }

        bean.status = ResourceFileBean.TYPE_DOWN_WAIT;
        bean.startTime = System.currentTimeMillis();
        DownloadManager.getInstance().startDownload(bean);

        notifyWait(bean);

        task = bean;
    }

    private boolean isRunning() {
        return STATE_RUNNING == state;
    }

    public void notifyCancel(ResourceFileBean task) {
        AppLogger.logError("resourceh","request-notifyDownloadCancel");
        if (listener != null) {
            listener.onCancel(task);
        }
    }

    private void notifyDone(ResourceFileBean task) {
        AppLogger.logError("resourceh","request-notifyDownloadDone");
        if (!isRunning()) {
            return;
        }

        DownloadManager.getInstance().startDownload(task);
        if (listener != null) {
            listener.onDone(task);
        }
    }

    private void notifyFailed(ResourceFileBean task) {
        AppLogger.logError("resourceh","request-notifyDownloadFailed");
        if (!isRunning()) {
            return;
        }

        DownloadManager.getInstance().startDownload(task);
        if (listener != null) {
            listener.onFailed(task);
        }
    }

    /**
     * Pause and cancel report without the isRunning guard, because they are reached only after
     * state has left STATE_RUNNING. The other notify methods stay silent once the task is paused
     * or cancelled.
     */
    public void notifyPause(ResourceFileBean task) {
        AppLogger.logError("resourceh","request-notifyDownloadPause");
        DownloadManager.getInstance().startDownload(task);
        if (listener != null) {
            listener.onPause(task);
        }
    }

    private void notifyProgress(ResourceFileBean task) {
        AppLogger.logError("resourceh","request-notifyDownloadProgress");
        if (!isRunning()) {
            return;
        }

        DownloadManager.getInstance().startDownload(task);
        if (listener != null) {
            listener.onProgress(task);
        }
    }

    private void notifyStart(ResourceFileBean task) {
        AppLogger.logError("resourceh","request-notifyDownloadStart");
        if (!isRunning()) {
            return;
        }

        DownloadManager.getInstance().startDownload(task);
        if (listener != null) {
            listener.onDownloading(task);
        }
    }

    private void notifyWait(ResourceFileBean task) {
        AppLogger.logError("resourceh","request-notifyDownloadWait");
        if (!isRunning()) {
            return;
        }

        if (listener != null) {
            listener.onWaiting(task);
        }
    }

    /**
     * Only sets the flag. The read loop checks it around each read, so the transfer stops after at
     * most one more blocking read.
     */
    public void cancel() {
        state = STATE_CANCELLED;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public boolean execute() throws Exception {
        // The Range request form is tried first. The result is ignored, and execute always returns
        // false.
        download(true);
        return false;
    }

    public void pause() {
        this.state = STATE_PAUSED;
    }

    /**
     * Returns false whenever it returns normally. hasRange false, used only for retries, appends
     * ?first=0 to the URL; the Range header is sent in both forms.
     */
    public boolean download(boolean hasRange) throws Exception {
        HttpURLConnection connection;
        long bufferSize;
        long timestamp;
        long preTimestamp;
        byte[] buffer = this.buffer;
        RandomAccessFile outputFile = null;
        InputStream is = null;
        ResourceFileBean task = this.task;

        if (!isRunning()) {
            return false;
        }

        // A bean left in SUCCESS from an earlier run is reset so the resource is fetched again
        // from byte 0.
        if (task.status == ResourceFileBean.TYPE_DOWN_SUCCESS) {
            task.currentBytes = 0;
            task.status = ResourceFileBean.TYPE_DOWN_WAIT;
            new File(task.savePath).delete();// 删除文件
        }

        File file = new File(task.savePath);

        try {
            // 文件不存在时从头下载
            if (!file.exists()) {
                task.currentBytes = 0;
            }

            /* 判断文件夹存不存在 */
            File fileDir = file.getParentFile();
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // Progress is taken from the file's real length, overriding the saved currentBytes.
            // Example: with a total of 100 MB and 100 MB on disk, the file is deleted and the
            // download restarts at 0.
            task.currentBytes = file.length();
            if (task.currentBytes >= task.getTotalBytes()) {
                file.delete();
                task.currentBytes = 0;
            }

            // 判断存储容量
            boolean result = StorageUtils.getAvailableSize(context) > task.getTotalBytes() - task.currentBytes;
            // Only the remaining bytes must fit. With 500 MB total and 200 MB on disk, more than
            // 300 MB must be free; otherwise the task fails with the storage message before any
            // request is made.
            if (!result) {
                task.status = ResourceFileBean.TYPE_DOWN_FAIL;
                task.errorMsg = "存储空间不足，请及时清理~";
                notifyFailed(task);
                return false;
            }

            URL webUrl = null;
            if (hasRange) {
                webUrl = new URL(task.url.replaceAll(" ", "%20"));
            } else {
                webUrl = new URL(task.url.replaceAll(" ", "%20") + "?first=0");
            }

            connection = (HttpURLConnection) webUrl.openConnection();
            connection.setFollowRedirects(true);// 自动处理重定向
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(12000);
            connection.setRequestMethod("GET");

            connection.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            connection.setRequestProperty("Accept-Language", "zh-CN");
            connection.setRequestProperty("Referer", task.url);
            connection.setRequestProperty("Charset", "UTF-8");
            // Asks for everything from the current offset. With currentBytes at 0 this is
            // bytes=0-, the whole file.
            connection.setRequestProperty("Range", "bytes=" + task.currentBytes + "-");
            connection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
            connection.setRequestProperty("Connection", "Keep-Alive");

            //设置header头
            Map<String, String> map = BoxApplication.instance.getRequestHeaders();
            // Application headers are applied last, so any key they share with the fixed headers
            // above replaces that value.
            for(String key : map.keySet()){
                connection.setRequestProperty(key,map.get(key));
            }

            is = connection.getInputStream();
            // The request is made here. Connection errors throw before the file is opened, so the
            // catch block sees outputFile as null.
            notifyStart(task);
            outputFile = new RandomAccessFile(file, "rw");
            // "rw" creates a missing file and keeps existing bytes. Writing resumes at the offset
            // asked for in Range, or restarts from 0 when the server sends the whole body.
            if (task.currentBytes > 0 && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                task.currentBytes = 0;
                outputFile.setLength(0);
            }
            outputFile.seek(task.currentBytes);
            task.status = ResourceFileBean.TYPE_DOWN_RUNNING;

            // timestamp：上次通知进度的时间；preTimestamp：上次计算速度的时间
            timestamp = System.currentTimeMillis();
            // bufferSize counts bytes since the last speed sample. preTimestamp starts at 0, so
            // the first chunk sets speed at once.
            bufferSize = 0;
            preTimestamp = 0;
            while (isRunning()) {
                int bufferedSize = is.read(buffer, 0, buffer.length);
                if (bufferedSize == -1) {
                    break;
                }

                // Checked again after the blocking read so a chunk that arrives after pause or
                // cancel is not written.
                if (!isRunning()) {
                    break;
                }

                outputFile.write(buffer, 0, bufferedSize);
                task.currentBytes += bufferedSize;
                bufferSize += bufferedSize;
                long currentTime = System.currentTimeMillis();

                if (System.currentTimeMillis() - preTimestamp > 1000) {
                    // speed holds the bytes received over roughly the last second or more, not a
                    // rate divided by elapsed time.
                    task.speed = bufferSize;
                    preTimestamp = currentTime;
                    bufferSize = 0;
                }

                if ((currentTime - timestamp) >= 750) {
                    notifyProgress(task);
                    timestamp = currentTime;
                }
            }

            // The loop ends either at end of stream with state still running, which counts as
            // success, or because pause or cancel changed state.
            if (STATE_PAUSED == state) {
                task.status = ResourceFileBean.TYPE_DOWN_PAUSE;
                notifyPause(task);
            } else if (STATE_CANCELLED == state) {
                task.status = ResourceFileBean.TYPE_DOWN_CANCEL;
                notifyCancel(task);
            } else if (STATE_RUNNING == state) {
                task.completeTime = System.currentTimeMillis();
                task.status = ResourceFileBean.TYPE_DOWN_SUCCESS;
                notifyDone(task);
            }

            outputFile.close();
            is.close();
            return false;
        } catch (Exception e1) {
            e1.printStackTrace();
            try {
                if (outputFile != null) {
                    outputFile.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            // 首次失败立即重试，之后在首次失败后 50 秒内每次至少间隔 10 秒重试
            boolean isWIFIConnected = NetworkUtils.getInstance().isWifiConnected();
            // Retries need Wi-Fi; on other networks the first failure is final. Example: a failure
            // at 0 s retries at once with ?first=0. A failure at 3 s waits 7 s, then retries. A
            // failure at 55 s is past the 50 s window, so the task fails with the network message.
            // Retries recurse on the same worker thread, which sleeps while it waits.
            if (isWIFIConnected) {
                long currentTime = System.currentTimeMillis();
                if (retryStartTime == 0) {
                    retryStartTime = currentTime;
                    lastRetryTime = retryStartTime;
                    return download(false);
                }

                if ((currentTime - retryStartTime) <= (RETRY_WINDOW_MS - 10000)) {
                    long duration = currentTime - lastRetryTime;
                    if (duration < RETRY_DELAY_MS) {
                        Thread.sleep(RETRY_DELAY_MS - duration);
                    }
                    lastRetryTime = System.currentTimeMillis();
                    return download(false);
                }
            }

            task.status = ResourceFileBean.TYPE_DOWN_FAIL;
            task.errorMsg = "网络异常";
            notifyFailed(task);
            return false;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Downloads one archive over HTTP into savePath, resuming from the bytes already on disk with a
 * Range request. The constructor resets and persists the shared DownloadInfo and fires onAdded.
 * execute then checks free space, streams the response into a RandomAccessFile and reports
 * progress while it runs. pause and cancel only set state, and the read loop stops at the next
 * chunk. Most status changes are saved through ArchiveStateManager.saveToDb before the listener
 * hears of them, and network errors on Wi-Fi are retried inside execute.
 */
package app.archive.cache;

import android.content.Context;

import app.util.NetworkUtils;
import app.resource.copy.StorageUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务，里面包括下载的时候的一些逻辑
 */
public class DownloadTask extends PriorityTask {

    /**
     * On Wi-Fi, retries go on only while the failure is within MAX_RETRY_INTERVAL_MS -
     * RETRY_DELAY_MS (50 s) of the first one. Retries are spaced at least RETRY_DELAY_MS apart.
     */
    public static final int MAX_RETRY_INTERVAL_MS = 1000 * 60;
    public static final int RETRY_DELAY_MS = 1000 * 10;

    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_CANCEL = 3;

    public int state = STATE_RUNNING;
    /**
     * Nothing resets firstErrorTime, so the 50 s window counts from this object's first failure
     * for its whole life.
     */
    public long firstErrorTime = 0;
    public long lastRetryTime = 0;
    public Context context;
    public DownloadInfo taskInfo;
    public DownloadListener listener;

    /**
     * A record with no progress, or with currentBytes equal to totalBytes, starts over: the count
     * is reset and the old file deleted. Partial progress is kept for resuming. The record is then
     * marked waiting, stamped, saved, and announced through onAdded, which always fires because
     * state starts as running.
     */
    public DownloadTask(Context context, DownloadInfo task, DownloadListener listener) {
        this.context = context;
        this.listener = listener;
        if (task.currentBytes == 0 || task.currentBytes == task.totalBytes) {
            task.currentBytes = 0;
            new File(task.savePath).delete();
        }
        task.status = DownloadInfo.TYPE_DOWN_WAIT;
        task.startTime = System.currentTimeMillis();
        ArchiveStateManager.getInstance().saveToDb(task);
        notifyAdded(task);
        taskInfo = task;
    }

    /**
     * The success, fail, running, progress and added helpers do nothing once pause or cancel has
     * been requested, so a stopped task sends no further updates through them.
     */
    private void notifySuccess(DownloadInfo task) {
        if (!isRunning()) return;
        ArchiveStateManager.getInstance().saveToDb(task);
        if (listener != null) {
            listener.onSuccess(task);
        }
    }

    private void notifyFail(DownloadInfo task) {
        if (!isRunning()) return;
        ArchiveStateManager.getInstance().saveToDb(task);
        if (listener != null) {
            listener.onFail(task);
        }
    }

    private void notifyRunning(DownloadInfo task) {
        if (!isRunning()) return;
        ArchiveStateManager.getInstance().saveToDb(task);
        if (listener != null) {
            listener.onRunning(task);
        }
    }

    private void notifyAdded(DownloadInfo task) {
        if (!isRunning()) return;
        if (listener != null) {
            listener.onAdded(task);
        }
    }

    private boolean isRunning() {
        return STATE_RUNNING == state;
    }

    private void notifyProgress(DownloadInfo task) {
        if (!isRunning()) return;
        ArchiveStateManager.getInstance().saveToDb(task);
        if (listener != null) {
            listener.onProgress(task);
        }
    }

    /**
     * Called after state has left running, so unlike the helpers above it is not gated by
     * isRunning; it only informs the listener.
     */
    public void notifyCancel(DownloadInfo task) {
        if (listener != null) {
            listener.onCancel(task);
        }
    }

    public void notifyPause(DownloadInfo task) {
        ArchiveStateManager.getInstance().saveToDb(task);
        if (listener != null) {
            listener.onPause(task);
        }
    }

    /**
     * cancel and pause only set the flag. execute notices it between reads, or returns false at
     * its start with no callback if it has not begun.
     */
    public void cancel() {
        state = STATE_CANCEL;
    }

    public void pause() {
        state = STATE_PAUSE;
    }

    /**
     * Runs the whole download on the calling thread and returns false on every path. Callers learn
     * the outcome only through taskInfo.status and the listener.
     */
    @Override
    public boolean execute() throws Exception {
        if (!isRunning()) return false;
        // A task that finished earlier is run again from scratch, with progress cleared and the
        // old file removed.
        if (taskInfo.status == DownloadInfo.TYPE_DOWN_SUCCESS) {
            taskInfo.currentBytes = 0;
            taskInfo.status = DownloadInfo.TYPE_DOWN_WAIT;
            new File(taskInfo.savePath).delete();
        }
        InputStream is = null;
        RandomAccessFile randomAccessFile = null;
        File saveFile = new File(taskInfo.savePath);
        try {
            if (!saveFile.exists()) {
                taskInfo.currentBytes = 0;
            }
            // The resume point is the length of the file on disk, which is 0 when the file is
            // absent. A file at or past totalBytes is deleted and the download restarts from 0.
            taskInfo.currentBytes = saveFile.length();
            if (taskInfo.currentBytes >= taskInfo.totalBytes) {
                saveFile.delete();
                taskInfo.currentBytes = 0;
            }
            // Needs strictly more free space than the bytes still to fetch: with 100 MB total and
            // 40 MB on disk, exactly 60 MB free is not enough. This failure is reported without
            // any retry.
            if (StorageUtils.getAvailableSize(context) <= (taskInfo.totalBytes - taskInfo.currentBytes)) {
                taskInfo.status = DownloadInfo.TYPE_DOWN_FAIL;
                taskInfo.errorMsg = "空间不足";
                notifyFail(taskInfo);
                return false;
            }
            // Only spaces are escaped; every other character goes into the URL as given.
            URL url = new URL(taskInfo.url.replaceAll(" ", "%20"));
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // This is a static setting, so it changes the default for HttpURLConnections created
            // afterwards, not only this one.
            HttpURLConnection.setFollowRedirects(true);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(12000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            httpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
            httpURLConnection.setRequestProperty("Referer", taskInfo.url);
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            // Asks for the bytes from the resume point on, e.g. "bytes=5242880-"; a partial
            // response is written at that offset.
            httpURLConnection.setRequestProperty("Range", "bytes=" + taskInfo.currentBytes + "-");
            httpURLConnection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            is = httpURLConnection.getInputStream();
            // getInputStream has already thrown for error statuses, which sends control to the
            // retry path. Any other non-206 answer means the server ignored Range and is sending
            // the whole file, so writing restarts at 0.
            if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                taskInfo.currentBytes = 0;
            }
            taskInfo.status = DownloadInfo.TYPE_DOWN_RUNNING;
            notifyRunning(taskInfo);
            byte[] buffers = new byte[1024 * 1024];
            int offset = 0;
            long preTime = System.currentTimeMillis();
            long totalLen = 0;
            long speedTime = 0;
            randomAccessFile = new RandomAccessFile(saveFile, "rw");
            // Truncates the file to the resume offset, so stale bytes past it cannot remain after
            // the new data; when restarting, that means the whole old file.
            randomAccessFile.setLength(taskInfo.currentBytes);
            randomAccessFile.seek(taskInfo.currentBytes);
            // state is checked before each blocking read and again after it, so a pause or cancel
            // takes effect within one chunk of at most 1 MB.
            while (isRunning() && (offset = is.read(buffers, 0, buffers.length)) != -1) {
                if (!isRunning()) break;
                randomAccessFile.write(buffers, 0, offset);
                taskInfo.currentBytes += offset;
                totalLen += offset;
                long endTime = System.currentTimeMillis();
                // speedTime starts at 0, so the first chunk sets speed at once. After that, speed
                // holds the bytes received in the last window of just over a second; for example,
                // 3 MB in that window gives 3145728.
                if (System.currentTimeMillis() - speedTime > 1000) {
                    taskInfo.speed = totalLen;
                    totalLen = 0;
                    speedTime = endTime;
                }
                // Progress reports, each with a database save, come at most once per 750 ms,
                // counted from just before the loop, so a very short download reports none.
                if (endTime - preTime >= 750) {
                    notifyProgress(taskInfo);
                    preTime = endTime;
                }
            }
            // A pause is saved and reported, while a cancel is only reported; the partial file
            // stays on disk in both cases.
            if (STATE_PAUSE == state) {
                taskInfo.status = DownloadInfo.TYPE_DOWN_PAUSE;
                notifyPause(taskInfo);
            } else if (STATE_CANCEL == state) {
                taskInfo.status = DownloadInfo.TYPE_DOWN_CANCEL;
                notifyCancel(taskInfo);
            } else if (STATE_RUNNING == state) {
                taskInfo.completeTime = System.currentTimeMillis();
                taskInfo.status = DownloadInfo.TYPE_DOWN_SUCCESS;
                notifySuccess(taskInfo);
            }
            randomAccessFile.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (randomAccessFile != null) randomAccessFile.close();
                if (is != null) is.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // 首次失败立即重试，之后每次重试至少间隔 RETRY_DELAY_MS
            if (NetworkUtils.getInstance().isWifiConnected()) {
                long time = System.currentTimeMillis();
                // First failure of this task: record the time and retry immediately.
                if (firstErrorTime == 0) {
                    firstErrorTime = time;
                    lastRetryTime = time;
                    return execute();
                }
                // For example, a first failure at 0 s and another at 3 s: 3 is within 50, so the
                // task sleeps 7 s and retries at about 10 s. A failure at 52 s falls through to
                // fail. Each retry recurses into execute.
                if (time - firstErrorTime <= MAX_RETRY_INTERVAL_MS - RETRY_DELAY_MS) {
                    long step = time - lastRetryTime;
                    if (step < RETRY_DELAY_MS) {
                        Thread.sleep(RETRY_DELAY_MS - step);
                    }
                    lastRetryTime = System.currentTimeMillis();
                    return execute();
                }
            }
            // Without Wi-Fi any exception fails at once; on Wi-Fi the task fails only after the
            // retry window has run out.
            taskInfo.status = DownloadInfo.TYPE_DOWN_FAIL;
            taskInfo.errorMsg = "网络异常";
            notifyFail(taskInfo);
        }
        return false;
    }


    @Override
    public int getPriority() {
        // Value 2 puts downloads behind any queued task with a higher priority.
        return 2;
    }

}

/*
 * Runs one download as a prioritized pool job that resumes from a partial file. The constructor
 * resets the record, saves it and reports onPrepare, and a DownloadThreadPool worker later calls
 * execute. For the APK version url, the real address is first fetched with ApkVersionRequest.
 * download then continues from the saved file's length with an HTTP Range request, writing 1 MB
 * chunks through a RandomAccessFile. pause and cancel only change mode; the copy loop checks it on
 * each pass, and its final value picks pause, cancel or completion. An exception over Wi-Fi leads
 * to retries within a time window, otherwise an error is recorded.
 */
package app.download.speed.action;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.network.download.DownloadFileBean;

import app.net.request.callback.CallbackDispatcher;
import app.util.NetworkUtils;
import app.resource.copy.StorageUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public class DownloadTask extends PrioritizedTask {

    // 最小重试间隔
    public static final int MIN_RETRY_INTERVAL = 10000;
    // 运行模式
    public static final int MODE_RUNNING = 0x01;
    public static final int MODE_PAUSE = 0x02;
    public static final int MODE_CANCEL = 0x03;
    /**
     * In milliseconds: one fifth of it, 12000, is the read timeout. Also, 60000 - 10000 = 50000 is
     * the window after the first error during which retries are tried.
     */
    public static final int LONG_TIMEOUT = 60000;
    /**
     * One 1 MiB buffer per task, reused for every read; a read may fill only part of it.
     */
    public byte[] buffer = new byte[1024 * 1024];
    public DownloadFileBean task;

    /**
     * lastErrorTime is set on the first failure and never cleared, so the 50 s retry window counts
     * from that first failure for the task's whole life. lastRetryTime keeps retries at least
     * MIN_RETRY_INTERVAL apart.
     */
    public long lastErrorTime = 0;
    public long lastRetryTime = 0;
    /**
     * Changed only by pause and cancel and read by isRunning. Nothing in this class sets it back
     * to running.
     */
    public int mode = MODE_RUNNING;
    public Context context;
    public DownloadListener listener;


    public DownloadTask(Context context, DownloadFileBean task, DownloadListener listener) {
        this.context = context;
        this.listener = listener;
        // 未下载或已下载完整时，清理本地文件，重新下载
        if (task.currentBytes == 0 || task.currentBytes == task.getTotalBytes()) {
            // Runs when nothing was fetched yet or the file is already complete. For example, with
            // currentBytes equal to the total, the old file is deleted and the download restarts
            // from zero, while any other size keeps the file for resuming.
            task.currentBytes = 0;
            File file = new File(task.savePath);
            file.delete();
        }

        task.status = 8;
        task.startTime = System.currentTimeMillis();
        DownloadManager.getInstance().saveTask(task);
        // mode is still running here, so onPrepare always fires. this.task is assigned only
        // afterwards, so the parameter, not the field, must be used above.
        notifyPrepare(task);

        this.task = task;
    }

    /**
     * 执行方法
     */
    @Override
    public boolean execute() throws Exception {
        // Returns false whatever happens; the pool worker ignores the result. For the version url,
        // execute returns before the transfer starts, because the lookup is asynchronous.
        startDownload(true);
        return false;
    }

    public void startDownload(boolean isFirst) throws Exception {
        // Urls containing this path point at the version API rather than a file. The download
        // address is fetched first, and download runs from the lookup's onSuccess.
        if (task.url.contains("/app/download/apk/version/new/")) {
            ApkVersionRequest request = new ApkVersionRequest();
            request.setVersionId("" + task.ext.versionId);
            request.setListener(new CallbackDispatcher<ApkVersionData>() {
                @Override
                public void onSuccess(EntityResponseBean<ApkVersionData> obj) {
                    try {
                        // If obj or its data is null, the NullPointerException lands in the catch
                        // and is reported as a network error through onFailure.
                        DownloadTask.this.task.mDownloadUrl = obj.data.downloadUrl;
                        DownloadTask.this.download(isFirst);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(null);
                    }
                }

                @Override
                public void onFailure(EntityResponseBean<ApkVersionData> obj) {
                    // notifyError fires only while mode is still running, so a task paused or
                    // cancelled during the lookup ends without an error callback.
                    DownloadTask.this.task.status = 32;
                    DownloadTask.this.task.errorMsg = "网络异常";
                    DownloadTask.this.notifyError(DownloadTask.this.task);
                }
            });
            request.execute();
        } else {
            download(isFirst);
        }
    }

    /**
     * 下载，自动断点续传。
     */
    public boolean download(boolean isFirst) throws Exception {

        if (!isRunning()) {
            return false;
        }
        // 128 is the status written on completion, so a finished task run again starts over from
        // zero.
        if (task.status == 128) {
            task.currentBytes = 0;
            task.status = 8;
            // 清除已存在的文件，重新开始下载
            File file = new File(task.savePath);
            file.delete();
        }
        File saveFile = new File(task.savePath);
        RandomAccessFile raf = null;
        InputStream is = null;
        try {
            // 检查本地文件
            if (!saveFile.exists()) {
                task.currentBytes = 0;
            }
            // The file length becomes the resume point and overrides any stored currentBytes; a
            // missing file has length 0.
            task.currentBytes = saveFile.length();
            // 目标文件大小不小于文件总大小，则删除
            if (task.currentBytes >= task.getTotalBytes()) {
                // A file as large as the total or larger cannot be resumed, so it is fetched
                // whole. This also means a total of 0 always restarts.
                saveFile.delete();
                task.currentBytes = 0;
            }

            // 检查空间是否足够
            long freeSize = StorageUtils.getAvailableSize(context);
            // More free space than the bytes still to fetch is required. With a 100 MB total, 40
            // MB saved and exactly 60 MB free, the check fails with the storage error.
            if (freeSize <= task.getTotalBytes() - task.currentBytes) {
                task.status = 32;
                task.errorMsg = "空间不足";
                notifyError(task);
                return false;
            }
            // 下载路径
            String downloadUrl = task.mDownloadUrl;
            // 未设置下载地址时使用task的url
            if (TextUtils.isEmpty(downloadUrl)) {
                downloadUrl = task.url;
            }
            // 下载路径
            URL url;
            // Retries call download with isFirst false and add a first=0 query parameter; spaces
            // are escaped as %20 in both cases.
            if (isFirst) {
                url = new URL(downloadUrl.replaceAll(" ", "%20"));
            } else {
                url = new URL(downloadUrl.replaceAll(" ", "%20") + "?first=0");
            }
            // 下载功能
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // setFollowRedirects is static and changes the default for every HttpURLConnection
            // created afterwards in the process, not just this one.
            HttpURLConnection.setFollowRedirects(true);
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(LONG_TIMEOUT / 5);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            conn.setRequestProperty("Accept-Language", "zh-CN");
            conn.setRequestProperty("Referer", downloadUrl);
            conn.setRequestProperty("Charset", "UTF-8");
            // Open-ended Range from the resume point; with currentBytes 0 this asks for bytes=0-,
            // the whole file.
            conn.setRequestProperty("Range", "bytes=" + task.currentBytes + "-");
            conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
            conn.setRequestProperty("Connection", "Keep-Alive");

            // The application headers are set last, so one with the same name replaces a fixed
            // property set above.
            Map<String, String> headerMap = BoxApplication.instance.getRequestHeaders();
            Set<String> headerKeys = headerMap.keySet();
            for (String key : headerKeys) {
                conn.setRequestProperty(key, headerMap.get(key));
            }

            is = conn.getInputStream();
            // 服务器未按Range返回部分内容时，从头写入
            if (task.currentBytes > 0 && conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                // A reply other than 206 to a Range request carries the whole file. Writing then
                // restarts at offset 0 instead of appending after the saved bytes.
                task.currentBytes = 0;
            }

            notifyStart(task);

            raf = new RandomAccessFile(saveFile, "rw");
            // Truncating to currentBytes drops stale bytes past the resume point, and seek puts
            // the next write right after the kept prefix.
            raf.setLength(task.currentBytes);
            raf.seek(task.currentBytes);
            task.status = 4;

            long currentTime = 0L;
            long totalEnd = System.currentTimeMillis();
            long totalSpeed = 0;

            // mode is checked before and after each blocking read. A pause or cancel therefore
            // stops the loop within one read, and the chunk read after the change is not written.
            while (isRunning()) {
                int length = is.read(buffer, 0, buffer.length);
                if (-1 == length) {
                    break;
                }
                if (!isRunning()) {
                    break;
                }
                raf.write(buffer, 0, length);
                task.currentBytes += length;
                totalSpeed = totalSpeed + length;
                long end = System.currentTimeMillis();
                // speed holds the bytes received in roughly the last second. The first pass always
                // samples because currentTime starts at 0; after that, each pass over 1000 ms
                // stores the count and resets it.
                if (System.currentTimeMillis() - currentTime > 1000L) {
                    task.speed = totalSpeed;
                    totalSpeed = 0;
                    currentTime = end;
                }
                // 通知进度
                if (end - totalEnd >= 750) {
                    // Progress is reported at most once every 750 ms. Chunks arriving in between
                    // only add to currentBytes, and each report is also saved to storage.
                    notifyProgress(task);
                    totalEnd = end;
                }
            }
            // 下载状态回调
            if (MODE_PAUSE == mode) {
                // The loop leaves running mode only through pause or cancel. Otherwise the stream
                // ended, mode is still running, and the task is marked complete.
                task.status = 16;
                notifyPause(task);
            } else if (MODE_CANCEL == mode) {
                task.status = 64;
                notifyCancel(task);
            } else if (MODE_RUNNING == mode) {
                task.completeTime = System.currentTimeMillis();
                task.status = 128;
                notifyComplete(task);
            }
            // If anything above throws, these closes are skipped and the catch block closes both
            // instead.
            raf.close();
            is.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            // 关闭文件
            try {
                if (raf != null) {
                    raf.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // Retries happen only on Wi-Fi. The first error retries at once; later errors retry
            // only within 50 s of the first, waiting so retries are at least 10 s apart.
            long currentTime = System.currentTimeMillis();
            // 检测网络状态，满足条件时自动重试
            if (NetworkUtils.getInstance().isWifiConnected()) {
                // 自动重试
                if (0 == lastErrorTime) {
                    // Each retry re-enters startDownload, so the version lookup is repeated for
                    // the version url before resuming from the file length.
                    lastErrorTime = currentTime;
                    lastRetryTime = currentTime;
                    startDownload(false);
                    return false;
                } else {
                    // For example, an error 3 s after the last retry, and 20 s after the first
                    // error, sleeps 7 s and then retries.
                    if ((currentTime - lastErrorTime) <= (LONG_TIMEOUT - 10000)) {
                        long timeDiff = currentTime - lastRetryTime;
                        if (timeDiff < MIN_RETRY_INTERVAL) {
                            Thread.sleep(MIN_RETRY_INTERVAL - timeDiff);
                        }
                        lastRetryTime = System.currentTimeMillis();
                        startDownload(false);
                        return false;
                    }
                }
            }

            // Reached off Wi-Fi or once the window has passed; notifyError still stays silent if
            // the task was paused or cancelled meanwhile.
            task.status = 32;
            task.errorMsg = "网络异常";
            notifyError(task);
        } catch (OutOfMemoryError error) {
            // An OutOfMemoryError is only printed; no status change or callback follows.
            error.printStackTrace();
        }

        return false;
    }

    /**
     * 取消
     */
    public void cancel() {
        // A running copy loop stops at its next check and reports onDownloadCancel with status 64.
        // If download has not started yet, it returns at its first check with no callback.
        this.mode = MODE_CANCEL;
    }

    /**
     * 暂停
     */
    public void pause() {
        // The copy loop stops at its next check, saves the record with status 16 and reports
        // onDownloadPause.
        this.mode = MODE_PAUSE;
    }

    /**
     * 运行状态
     */
    private boolean isRunning() {
        return MODE_RUNNING == this.mode;
    }

    /**
     * 获取任务类型
     */
    @Override
    public int priority() {
        return 2;
    }


    /**
     * 回调
     */
    public void notifyPause(final DownloadFileBean entity) {
        // Pause and cancel notifications skip the isRunning check because mode has already left
        // running when they are sent. Cancel does not save the record.
        DownloadManager.getInstance().saveTask(entity);
        if (null != listener) {
            listener.onDownloadPause(entity);
        }
    }

    public void notifyCancel(final DownloadFileBean entity) {
        if (null != listener) {
            listener.onDownloadCancel(entity);
        }
    }

    private void notifyComplete(final DownloadFileBean entity) {
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().saveTask(entity);
        if (null != listener) {
            listener.onComplete(entity);
        }
    }

    private void notifyStart(final DownloadFileBean entity) {
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().saveTask(entity);
        if (null != listener) {
            listener.onDownloadStart(entity);
        }
    }

    private void notifyError(final DownloadFileBean entity) {
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().saveTask(entity);
        if (null != listener) {
            listener.onError(entity);
        }
    }

    /**
     * Does not save the record, because the constructor saves it just before calling this.
     */
    private void notifyPrepare(final DownloadFileBean entity) {
        if (!isRunning()) {
            return;
        }
        if (null != listener) {
            listener.onPrepare(entity);
        }
    }

    private void notifyProgress(final DownloadFileBean entity) {
        if (!isRunning()) {
            return;
        }
        DownloadManager.getInstance().saveTask(entity);
        if (null != listener) {
            listener.onProgress(entity);
        }
    }

}

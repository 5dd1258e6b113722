/*
 * Installs a packaged game from a zip archive on a background thread. The assets/infoplay entry is
 * copied into the cache folder as <gameName>.apk, and entries under assets/sdcard/ and
 * assets/Android/ are unpacked to matching paths on external storage. install refuses duplicate
 * runs through the tasks map keyed by game name; each CopyState there carries sizes, the apk path
 * and the flag that keeps the copy loops running. startCopy reports start, progress, failure and
 * end to listeners through a main-thread Handler, and calls InstallCallback once every counted
 * byte is copied.
 */
package app.xapk.manager;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import archive.zip.reader.ZipArchive;
import archive.zip.reader.entry.ZipEntry2;
import archive.zip.reader.io.stream.ZipEntryStream;

import com.garnorio.capk.CApkApplication;

import app.resource.copy.CapkInstaller;
import app.resource.copy.CopyState;
import app.resource.copy.PackageInstallPermission;
import app.resource.copy.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 公共安装工具类
 */
public class GameAzqManager {
    public static final String TAG = "GameAzqManager";

    /**
     * Created on the first install call and then reused; a cached pool gives each game being
     * installed at the same time its own thread.
     */
    public ExecutorService executor;

    //--------------侦听器-----------------
    public List<GameAzqManager.InstallListener> listeners = new ArrayList<>();
    /**
     * Told only of successful copies, with the game name and the written apk path.
     */
    public InstallCallback installCallback;

    //--------------监听复制进度-----------------
    public ConcurrentMap<String, CopyState> tasks = new ConcurrentHashMap<>();

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread in the order the copy
     * thread posted them.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public static GameAzqManager INSTANCE;

    /**
     * Returns the one shared manager, creating it on the first call.
     */
    public static GameAzqManager getInstance() {
        if (INSTANCE == null) {
            synchronized (GameAzqManager.class) {
                INSTANCE = new GameAzqManager();
            }
        }
        return INSTANCE;
    }

    /**
     * 安装入口
     */
    public void install(final Context context, final String gameName, final String path, String azqPackageName) {
        // Without package-install permission nothing is queued; CApkApplication is notified and
        // the method returns.
        if (!PackageInstallPermission.canInstallPackages(context)) {
            CApkApplication.getInstance().notifyStarted();

            return;
        }

        // A game still in tasks is mid-copy, since startCopy removes its entry only in its finally
        // block; a repeat request just shows a toast.
        if (tasks.containsKey(gameName)) {
            showToast(context, "游戏正在安装中~");
            return;
        }

        // Registered before the task is submitted, so a second call made in the meantime is
        // already refused.
        final CopyState copyState = new CopyState(gameName, 0L, 0L, 0L, true, "");
        tasks.put(gameName, copyState);
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                startCopy(context, gameName, path, azqPackageName);
            }
        });

    }

    private void showToast(final Context context, String tips) {
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on an executor thread. It sums sizes from the entry list, checks free space, and copies
     * the apk entry and then every data entry, adding to copiedSize as it goes. Success is judged
     * by comparing copiedSize with totalSize, and the finally block always frees the game name.
     */
    private void startCopy(Context context, String gameName, String path, String azqPackageName) {
        CopyState copyState = tasks.get(gameName);
        List<ZipEntry2> obbDataArray = new ArrayList<>();
        try {

            byte[] b = new byte[1024 * 16];
            File file = new File(path);
            ZipArchive archive = new ZipArchive(file);
            ZipEntry2 zipApk = null;
            try {
                // A failure while listing entries is only printed; the entries gathered before it
                // are still used.
                List entries = archive.getEntries();
                Iterator<ZipEntry2> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    ZipEntry2 zipEntry = iterator.next();
                    String fileName = zipEntry.getName();
                    log("fileName:" + fileName);
                    // Data entries add their size to both startTime and totalSize, so startTime
                    // ends as the data total; the apk entry adds only to totalSize. For example,
                    // an 80 MB apk and two 10 MB data files give startTime 20 MB and totalSize 100
                    // MB.
                    if (fileName.startsWith("assets/sdcard/")) {
                        copyState.startTime += zipEntry.getSize();
                        copyState.totalSize += zipEntry.getSize();
                        obbDataArray.add(zipEntry);
                    } else if (fileName.startsWith("assets/Android/")) {
                        copyState.startTime += zipEntry.getSize();
                        copyState.totalSize += zipEntry.getSize();
                        obbDataArray.add(zipEntry);
                    } else if (fileName.startsWith("assets/infoplay")) {
                        // If several names start with assets/infoplay, the last one listed is the
                        // one copied.
                        zipApk = zipEntry;
                        copyState.totalSize += zipEntry.getSize();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            log("mObbDataSize=" + copyState.startTime + ",mTotalSize=" + copyState.totalSize);

            // totalSize covers the apk and all data files, so space is checked once for the whole
            // install before anything is written.
            if (!StorageUtils.hasEnoughSpace(copyState.totalSize)) {
                throw new Exception("存储空间不足，请及时清理~");
            }

            notifyStart(gameName);
            //---------------复制apk----------------
            {
                log("copy infoplay----------");
                String filename = gameName + ".apk";
                File apkFile = new File(getCacheFolderPath(context), filename);
                // An earlier copy with the same game name is removed first, because rw mode keeps
                // old bytes past the new end.
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                apkFile.getParentFile().mkdirs();
                // label keeps the apk path that is later passed to InstallCallback.onSuccess.
                copyState.label = apkFile.getAbsolutePath();
                log("copy infoplay mGameApkPath:" + copyState.label);
                ZipEntryStream inputStream = archive.getInputStream(zipApk);
                RandomAccessFile randomAccessFile = new RandomAccessFile(apkFile, "rw");
                int n = 0;
                long lastCallBackTime = System.currentTimeMillis();
                // finished is tested both before and after each read, so clearing it stops the
                // copy before the next chunk is written.
                while (copyState.finished && (n = inputStream.read(b)) > -1 && copyState.finished) {
                    randomAccessFile.write(b, 0, n);
                    copyState.copiedSize += n;
                    long time = System.currentTimeMillis();
                    // Limits posts to one every 750 ms; reads at 0, 400 and 800 ms post only at
                    // 800 ms.
                    if (time - lastCallBackTime >= 750) {
                        notifyProgress(gameName, copyState.totalSize, copyState.copiedSize);
                        lastCallBackTime = time;
                    }
                }
                // Sends the final count that the throttle may have skipped.
                if (copyState.copiedSize > 0) {
                    notifyProgress(gameName, copyState.totalSize, copyState.copiedSize);
                }

                inputStream.close();
                randomAccessFile.close();
                log("check infoplay exits =" + apkFile.exists() + ",size = " + apkFile.length());
            }

            //---------------复制obb包----------------
            {
                log("copy obb data-----------");
                // Data entries are copied only if the apk loop ended with finished still true.
                if (copyState.finished && !obbDataArray.isEmpty()) {
                    for (ZipEntry2 zipEntryObb : obbDataArray) {
                        if (!copyState.finished) {
                            break;

                        }
                        log("open filePath:" + zipEntryObb.getName());
                        zipEntryObb.getSize();
                        ZipEntryStream inputStreamObb = archive.getInputStream(zipEntryObb);
                        String relativePath;
                        // substring(7) drops the seven-character assets/ so the Android folder is
                        // kept, while substring(14) drops the fourteen-character assets/sdcard/.
                        // For example, assets/sdcard/games/a.obb becomes games/a.obb under the
                        // storage root.
                        if (zipEntryObb.getName().startsWith("assets/Android/")) {
                            relativePath = zipEntryObb.getName().substring(7);
                        } else {
                            relativePath = zipEntryObb.getName().substring(14);
                        }
                        File fileObb = new File(Environment.getExternalStorageDirectory(), "/" + relativePath);
                        // Refuses names whose .. parts would lead outside external storage. The
                        // stream is closed before throwing because the outer catch does not close
                        // it.
                        if (!isInside(Environment.getExternalStorageDirectory(), fileObb)) {
                            inputStreamObb.close();
                            throw new IOException("Invalid entry name: " + zipEntryObb.getName());
                        }
                        if (!fileObb.getParentFile().exists()) {
                            fileObb.getParentFile().mkdirs();
                        }
                        // Deleted first because rw mode does not shorten an existing file.
                        if (fileObb.exists()) {
                            fileObb.delete();
                        }
                        log("file absolutePath:" + fileObb.getAbsolutePath());
                        RandomAccessFile randomAccessFileObb = new RandomAccessFile(fileObb, "rw");
                        int n = 0;
                        long lastCallBackTime = System.currentTimeMillis();
                        while (copyState.finished && (n = inputStreamObb.read(b)) > -1 && copyState.finished) {
                            randomAccessFileObb.write(b, 0, n);
                            copyState.copiedSize += n;

                            long time = System.currentTimeMillis();
                            if (time - lastCallBackTime >= 750) {
                                notifyProgress(gameName, copyState.totalSize, copyState.copiedSize);
                                lastCallBackTime = time;
                            } else if (copyState.copiedSize >= copyState.totalSize) {
                                notifyProgress(gameName, copyState.totalSize, copyState.copiedSize);
                                lastCallBackTime = time;
                            }
                        }
                        log("check obb exits =" + fileObb.exists() + ",size = " + fileObb.length());
                        inputStreamObb.close();
                        randomAccessFileObb.close();
                    }
                }
            }
            // Marks the copy as no longer running before the outcome is reported.
            copyState.finished = false;
            // A stop through finished, or an entry shorter than its listed size, leaves copiedSize
            // below totalSize, which is reported as a failure.
            if (copyState.copiedSize == copyState.totalSize) {
                if (installCallback != null) {
                    installCallback.onSuccess(gameName, copyState.label);
                }
                notifyEnd(gameName);

            } else {
                notifyFail(gameName, "mCurrentSize != mTotalSize");
            }

        } catch (FileNotFoundException e) {
            // When a file cannot be opened, the application's cancel notice is also posted to the
            // main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    CApkApplication.getInstance().notifyCancelled();

                }
            });

            copyState.finished = false;
            notifyFail(gameName, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.toString())) {
                log("startCopy Exception:" + e.toString());
            }

            copyState.finished = false;
            notifyFail(gameName, e.getMessage());
        } finally {
            // Runs on success and failure alike, so the game name is free again for a new install
            // call.
            tasks.remove(gameName);
        }
    }

    /**
     * Uses the external cache directory when storage is mounted or not removable, returning an
     * empty string if that directory is missing; otherwise it uses the internal cache.
     */
    public static String getCacheFolderPath(Context context) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File cacheFolder = context.getExternalCacheDir();
            if (cacheFolder != null && cacheFolder.exists()) {
                cachePath = cacheFolder.getPath();
            } else {
                cachePath = "";
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * 是否存在obb包和infoplay资源
     */
    public boolean hasGameFiles(String path) {
        // Scans with the same prefixes as startCopy but copies nothing, logging how long the scan
        // took.
        long startTime = System.currentTimeMillis();

        List<ZipEntry2> obbDataArray = new ArrayList<>();
        File file = new File(path);
        ZipArchive archive = new ZipArchive(file);
        ZipEntry2 zipApk = null;
        try {
            List entries = archive.getEntries();
            Iterator<ZipEntry2> iterator = entries.iterator();
            while (iterator.hasNext()) {
                ZipEntry2 zipEntry = iterator.next();
                String fileName = zipEntry.getName();
                log("fileName:" + fileName);
                if (fileName.startsWith("assets/sdcard/")) {
                    obbDataArray.add(zipEntry);
                } else if (fileName.startsWith("assets/Android/")) {

                    obbDataArray.add(zipEntry);
                } else if (fileName.startsWith("assets/infoplay")) {
                    zipApk = zipEntry;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        log("checkGameObbAndInfoplay spend times:" + (System.currentTimeMillis() - startTime));
        // True only when at least one data entry and an apk entry were found; after a listing
        // failure, only the entries seen before it count.
        return !obbDataArray.isEmpty() && zipApk != null;
    }

    /**
     * Logs on the calling thread, then loops over the listeners on the main thread; the key is the
     * game name.
     */
    private void notifyStart(final String key) {
        log("onStart: " + key);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (GameAzqManager.InstallListener listener : listeners) {
                    listener.onStart(key);
                }
            }
        });
    }

    /**
     * total and progress are cumulative byte counts across the apk and all data entries, not
     * per-chunk sizes.
     */
    private void notifyProgress(final String key, final long total, final long progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (GameAzqManager.InstallListener listener : listeners) {
                    listener.onProgress(key, total, progress);
                }
            }
        });
    }

    /**
     * error is the exception's message, which can be null, or the fixed size-mismatch text.
     */
    private void notifyFail(final String key, final String error) {
        log("onFail: " + key + "; " + error);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (GameAzqManager.InstallListener listener : listeners) {
                    listener.onFail(key, error);
                }
            }
        });
    }

    private void notifyEnd(final String key) {
        log("onEnd: " + key);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (GameAzqManager.InstallListener listener : listeners) {
                    listener.onEnd(key);
                }
            }
        });
    }

    public void setInstallCallback(InstallCallback installCallback) {
        this.installCallback = installCallback;
    }

    /**
     * A listener already registered is ignored, so each one is called once per event.
     */
    public void addListener(GameAzqManager.InstallListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

    }

    public void removeListener(GameAzqManager.InstallListener listener) {
        listeners.remove(listener);
    }

    private void log(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Same containment test as in XApkFileHelper: canonical paths, with a trailing separator so
     * that a sibling such as /storage/x2 does not pass for /storage/x.
     */
    private static boolean isInside(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }



    /**
     * Receives the game name and the path of the copied apk.
     */
    public interface InstallCallback {
        void onSuccess(String packgeName, String path);
    }

    /**
     * All four methods run on the main thread with the game name as key.
     */
    public interface InstallListener {
        void onStart(String key);

        void onProgress(String key, long total, long progress);

        void onFail(String key, String error);

        void onEnd(String key);
    }
}

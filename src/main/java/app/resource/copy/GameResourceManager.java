/*
 * Extracts a resource zip archive for a package on a background thread and reports progress to
 * registered listeners on the main thread. startCopy waits for the application's result callback
 * and checks install permission. It then registers one CopyState per package in tasks, so a second
 * request for the same package only shows a toast, and submits doStartCopy to the executor.
 * doStartCopy sums entry sizes, checks free space, and copies through XApkFileHelper on Android R
 * and later or through copyFiles otherwise. It then compares copied and total bytes before
 * deleting the archive, and removes the task entry however it ends.
 */
package app.resource.copy;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garnorio.capk.CApkApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import archive.zip.reader.ZipArchive;
import archive.zip.reader.io.stream.ZipEntryStream;
import archive.zip.reader.entry.ZipEntry2;

public class GameResourceManager {
    public static final String TAG = "GameResourceManager";

    /**
     * Written only under the class lock in getInstance; volatile so other threads see the fully
     * constructed object in the unlocked read.
     */
    public static volatile GameResourceManager instance;

    /**
     * In-flight copies keyed by package name; an entry lives from startCopy until doStartCopy's
     * finally block, and its presence is what rejects duplicate requests.
     */
    public ConcurrentMap<String, CopyState> tasks = new ConcurrentHashMap<>();

    /**
     * Iterated only inside Runnables posted to mainHandler; addListener skips a listener already
     * present, so each one is called once per event.
     */
    public List<ResourceCopyCallback> listeners = new ArrayList<>();

    /**
     * Every listener notification is posted here so callbacks run on the main thread, not on the
     * executor thread doing the copy.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ExecutorService executor;

    /**
     * Double-checked locking: the outer null check avoids taking the lock after the first call,
     * and the inner check stops two racing threads from both constructing.
     */
    public static GameResourceManager getInstance() {
        if (instance == null) {
            synchronized (GameResourceManager.class) {
                if (instance == null) {
                    instance = new GameResourceManager();
                }
            }
        }
        return instance;

    }

    public void addListener(ResourceCopyCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ResourceCopyCallback listener) {
        listeners.remove(listener);
    }

    /**
     * 开始解压资源
     *
     * @param path 资源包文件路径
     */
    public void startCopy(Context context, final String packageName, final String path,final String obbDir) {
        // The copy is queued only from onSuccess of this callback; onFailure just logs, so no task
        // is registered and no listener is notified.
        CApkApplication.getInstance().notifyResult(true, new InstallCallback() {
            @Override
            public void onSuccess() {


                // Without install permission the request ends after notifyStarted, before any
                // CopyState is added to tasks.
                if(!PackageInstallPermission.canInstallPackages(context)){
                    CApkApplication.getInstance().notifyStarted();
                    return;
                }
                // A package already in tasks is still being copied, so a second request only shows
                // a toast instead of starting a parallel copy into the same files.
                boolean isTasking = tasks.containsKey(packageName);
                if (isTasking) {
                    showToast(context, "游戏资源正在安装中~");
                    //拷贝队列中已存在
                } else {
                    CopyState copyState = new CopyState(packageName, 0, 0, 0, true, "");
                    tasks.put(packageName, copyState);
                    if (null == executor) {
                        // Created on the first queued copy and reused; a cached pool lets copies
                        // for different packages run at the same time.
                        executor = Executors.newCachedThreadPool();
                    }
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            doStartCopy(context, packageName, path,obbDir);
                        }
                    });
                }
            }
            @Override
            public void onFailure() {
                Log.e("hhhhh", "capk - onFailure");
            }
        });
    }

    private void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 开始解压资源
     */
    private void doStartCopy(Context context, String packageName, String path,String obbDir) {
        // The same CopyState object startCopy put in tasks; the copy routines update its sizes in
        // place.
        CopyState copyState = tasks.get(packageName);
        try {
            List<ZipEntry2> entries = new ArrayList<>();

        /* 2. 新建一个输入流读取zip源文件*/
            File file = new File(path);
            ZipArchive ar = new ZipArchive(file);
            // Listing errors are printed and then fail the copy, so a partial list is never used.
            try {

            /* 3. 循环读取zip包中的文件，累计解压后的总大小*/
                for (ZipEntry2 zipEntry2 : ar.getEntries()) {
                    logDebug("fileName:" + zipEntry2.getName() + "----unSize = " + zipEntry2.getSize());
                    entries.add(zipEntry2);
                    // totalSize is the sum of every entry's getSize, directories included; it is
                    // both the space requirement and the value copiedSize must match at the end.
                    copyState.totalSize += zipEntry2.getSize();

                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            logDebug("mTotalSize=" + copyState.totalSize);
            //计算完毕，检查空间是否足够
            if (!StorageUtils.hasEnoughSpace(copyState.totalSize)) {
                // Thrown before notifyStart, so listeners get onFail without ever having received
                // onStart.
                throw new Exception("存储空间不足，请及时清理~");
            }

            //通知开始
            notifyStart(packageName);

            //拷贝文件
            int sdkInt = Build.VERSION.SDK_INT;
            // Below Android R (API 30) entries are written with copyFiles; from R on,
            // XApkFileHelper.copyObbFiles is tried first.
            if (sdkInt < Build.VERSION_CODES.R) {
                Log.e(TAG, "hhhhh-copyData222");
                copyFiles(entries, copyState, ar, packageName,obbDir);
        } else {
                try {
                XApkFileHelper.copyObbFiles(entries, ar, packageName,obbDir, new CapkInstaller.ProgressListener() {
                        @Override
                        public void onProgress(long bytes) {
                            copyState.copiedSize += bytes;
                            // Percentage copied so far, e.g. 300 of 2000 bytes gives 15 and is
                            // reported, while 320 gives 16 and is not; every chunk that lands on a
                            // multiple of 5 is reported.
                            int progress = (int) (copyState.copiedSize * 100 / copyState.totalSize);
                            if (progress % 5 == 0) {
                                notifyProgress(packageName, copyState.totalSize, copyState.copiedSize);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "hhhhh-copyData111");
                    // 失败时改为逐个文件拷贝
                    copyState.copiedSize = 0;
                    // copiedSize was reset just above because the failed attempt had already added
                    // its partial bytes; without the reset the final equality check could not
                    // pass.
                    copyFiles(entries, copyState, ar, packageName,obbDir);
                }
            }

            // 拷贝完成
            copyState.finished = false;
            // Any mismatch, e.g. 1500 of 2000 bytes copied, reports failure and returns before the
            // archive is deleted, so the same path can be copied again.
            if (copyState.copiedSize != copyState.totalSize) {
                String errorMsg = "mCurrentSize != mTotalSize";
                notifyFail(packageName, errorMsg);
                return;
            }
            //拷贝结束
            notifyEnd(packageName);
            //删除资源包文件
            File packageFile = new File(path);
            // The source archive is removed only after a complete copy; the delete result is not
            // checked.
            packageFile.delete();

        } catch (FileNotFoundException e) {
            // 拷贝失败
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A FileNotFoundException, whether for the archive or an output file, also
                    // tells the application the install was cancelled, on the main thread, before
                    // the usual onFail.
                    CApkApplication.getInstance().notifyCancelled();
                }
            });
            copyState.finished = false;
            String errorMsg = e.getMessage();
            notifyFail(packageName, errorMsg);
        } catch (Exception e) {
            // 拷贝失败
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.toString())) {
                logDebug("startCopy Exception:" + e.toString());
            }
            copyState.finished = false;
            String errorMsg = e.getMessage();
            notifyFail(packageName, errorMsg);
        } finally {
            // Runs on every exit path, including the early return after a size mismatch, so the
            // package can be requested again.
            tasks.remove(packageName);
        }
    }

    /**
     * Logs at error level under its own tag, whatever the debug flag says.
     */
    private void logDebug(String msg) {
        Log.e("resourceh", msg);
    }

    /**
     * Writes each entry under external storage Android/data/<package>/files, with zipPath
     * prepended directly to the entry name, so zipPath "obb/" with entry "a.dat" gives
     * files/obb/a.dat. Stops once copyState.finished is false, checked before each entry and each
     * read.
     */
    private void copyFiles(List<ZipEntry2> entries, CopyState copyState, ZipArchive ar, String packageName,String zipPath) throws Exception {

        /* 4. 如果拷贝已经结束或zip包没有数据直接退出*/
        if (!copyState.finished || entries.isEmpty()) return;
        /* 5. 循环读取zip包中的文件，在循环内读取zip包中单个文件的内容*/
        final int BUF_SIZE = 16384;
        // One 16 KiB buffer is reused for every entry and every read.
        final byte[] bytes = new byte[BUF_SIZE];

        ZipEntryStream entryStream = null;
        RandomAccessFile raf = null;

        for (ZipEntry2 zipEntry2 : entries) {
            //如果拷贝已经结束直接退出
            if (!copyState.finished) return;

            //获取当前zip条目的输入流(原始文件流)
            entryStream = ar.getInputStream(zipEntry2);
            /* 6. 在Android/data/<application package>/files创建与当前遍历的zip包文件名相同的文件(文件用来存放当前循环的zip包的输出内容)*/
            File file = TextUtils.isEmpty(zipPath) ?
                    new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/files/" + zipEntry2.getName()):
                    new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/files/" + zipPath + zipEntry2.getName());
            // Entry names come from the archive, so the resolved target is checked against this
            // base; a name like ../../x resolves outside it and aborts the whole copy with an
            // IOException.
            File baseDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/files");
            if (!isInsideDirectory(baseDir, file)) {
                entryStream.close();
                throw new IOException("Invalid zip entry: " + zipEntry2.getName());
            }
            logDebug("file absolutePath:" + file.getAbsolutePath());
            //如果是文件夹则直接创建
            if (zipEntry2.getName().endsWith(File.separator)) {
                if (!file.exists()) {
                    file.mkdirs();
                }
                continue;
            }
            //父目录不存在则创建
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            //如果文件已经存在，删除文件
            if (file.exists()) {
                // Deleting first matters because RandomAccessFile in rw mode does not truncate, so
                // a longer old file would keep stale trailing bytes.
                file.delete();
            }

            //创建输出流(输出流)
            raf = new RandomAccessFile(file, "rw");

            long lastProgressTime = System.currentTimeMillis();
            while (copyState.finished) {
                int read = entryStream.read(bytes);
                //读取完毕或拷贝已经结束，直接退出
                if (read <= -1 || !copyState.finished) break;
                //拷贝zip文件内容到指定目录文件中
                raf.write(bytes, 0, read);
                copyState.copiedSize += read;

                long now = System.currentTimeMillis();
                // Progress is posted at most once per 750 ms, plus whenever copiedSize has reached
                // totalSize so the final count is not lost to the throttle; e.g. reads at 0, 400
                // and 800 ms after the entry starts post only at 800 ms.
                if (now - lastProgressTime >= 750) {
                    lastProgressTime = now;
                    notifyProgress(packageName, copyState.totalSize, copyState.copiedSize);
                } else if (copyState.copiedSize >= copyState.totalSize) {
                    lastProgressTime = now;
                    notifyProgress(packageName, copyState.totalSize, copyState.copiedSize);
                }
            }
            logDebug("check file exits =" + file.exists() + ",size = " + file.length());
            // Both streams are closed per entry, after the read loop ends on end of data or
            // because finished became false.
            entryStream.close();
            raf.close();
        }
    }

    /**
     * Canonical paths resolve .. segments and symbolic links before comparing; adding the
     * separator keeps a sibling such as files2 from matching base files.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    private void notifyStart(String packageName) {
        logDebug("onStart: " + packageName);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ResourceCopyCallback listener : listeners) {
                    listener.onStart(packageName);
                }
            }
        });
    }

    /**
     * The sizes are captured as values when posted, so each queued Runnable reports the numbers
     * from the time of the call even while copiedSize keeps growing.
     */
    private void notifyProgress(String packageName, long totalSize, long currentSize) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ResourceCopyCallback listener : listeners) {
                    listener.onProgress(packageName, totalSize, currentSize);
                }
            }
        });
    }

    private void notifyEnd(String packageName) {
        logDebug("onEnd: " + packageName);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ResourceCopyCallback listener : listeners) {
                    listener.onEnd(packageName);
                }
            }
        });
    }

    /**
     * Also used for the size-mismatch case, where error is a fixed text rather than an exception
     * message, which may be null.
     */
    private void notifyFail(String packageName, String error) {
        logDebug("onFail: " + packageName + "; " + error);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ResourceCopyCallback listener : listeners) {
                    listener.onFail(packageName, error);
                }
            }
        });
    }

    /**
     * All four methods are invoked on the main thread via mainHandler, in the order posted;
     * onProgress receives byte counts, not a percentage.
     */
    public interface ResourceCopyCallback {
        /**
         * 拷贝开始
         */
        void onStart(String packageName);

        /**
         * 拷贝进度
         */
        void onProgress(String packageName, long totalSize, long currentSize);

        /**
         * 拷贝结束
         */
        void onEnd(String packageName);

        /**
         * 拷贝失败
         */
        void onFail(String packageName, String error);
    }
}

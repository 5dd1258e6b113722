/*
 * Unpacks a .capk zip archive for one package on a background thread. install() gates the job on a
 * callback result, the install permission and a per-package busy map. doInstall() then reads
 * manifest.json and copies OBB entries, through XApkFileHelper on Android 11+ or else directly
 * under external storage. It either hands split APKs to ApkInstaller or extracts the single APK
 * into the destination folder. A CopyState per package accumulates copied bytes from every copy
 * step, and InstallListener events are posted to the main looper, with progress limited to one
 * post per 750 ms.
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.resource.reflect.prop.SystemPropertiesRef;
import archive.zip.reader.ZipArchive;
import archive.zip.reader.io.stream.ZipEntryStream;
import archive.zip.reader.entry.ZipEntry2;

public class CapkInstaller {


    public static final String TAG = "case";
    /**
     * Lazily created by getInstance(); volatile so the double-checked lock there publishes a fully
     * built object to other threads.
     */
    public static volatile CapkInstaller instance;

    /**
     * Read inside runnables posted to the main looper; addListener keeps each listener at most
     * once.
     */
    public List<InstallListener> listeners = new ArrayList<>();
    /**
     * Package name to progress record for each job between install() and the end of doInstall();
     * the presence of a key is the busy flag.
     */
    public ConcurrentMap<String, CopyState> installing = new ConcurrentHashMap<>();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ApkReadyListener apkReadyListener;
    /**
     * Created on the first accepted install and reused afterwards; a cached pool starts threads as
     * needed, so several packages can copy at once.
     */
    public ExecutorService executor;

    public CapkInstaller() {
    }

    public static CapkInstaller getInstance() {
        if (instance == null) {
            synchronized (CapkInstaller.class) {
                if (instance == null) {
                    instance = new CapkInstaller();
                }
            }
        }
        return instance;
    }


    /**
     * @param source capk 安装文件
     * @param dest   apk 存放目录
     */
    public void install(Context context, String packageName, String source, String dest, boolean checkMiui) {

        // Nothing starts until CApkApplication.notifyResult reports success; on failure only a log
        // line is written and no listener is told.
        CApkApplication.getInstance().notifyResult(false, new InstallCallback() {
            @Override
            public void onSuccess() {
                Log.e("hhhhh", "capk - onSuccess");

                // Without install permission the job stops before any state exists, and
                // CApkApplication.notifyStarted is called instead.
                if (!PackageInstallPermission.canInstallPackages(context)) {

                    CApkApplication.getInstance().notifyStarted();
                    return;
                }

                if (installing.containsKey(packageName)) {
                    Toast.makeText(context, "游戏正在安装中~", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The state is stored before the task is queued, so doInstall can fetch it and a
                // repeated call is rejected as busy straight away.
                CopyState state = new CopyState(packageName, 0, 0, 0);
                installing.put(packageName, state);
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        doInstall(context, packageName, source, dest, checkMiui);
                    }
                });
            }

            @Override
            public void onFailure() {
                Log.e("hhhhh", "capk - onFailure");

            }
        });
    }

    public boolean isCapkFile(String path) {
        // Case-sensitive suffix test: "game.CAPK" returns false.
        return path.endsWith(".capk");
    }

    // 耗时操作，需要在子线程中操作
    private void doInstall(Context context,
                           String packageName,
                           String source,
                           String dest,
                           boolean checkMiui) {
        // The record stored by install(); the progress callbacks below capture this reference
        // rather than looking it up again.
        CopyState state = installing.get(packageName);
        notifyStart(packageName);
        try {
            ZipArchive zipArchive = new ZipArchive(source);
            CapkManifest manifest = null;
            ArrayList<ZipEntry2> apkHeaders = new ArrayList<>();
            HashMap<String, ZipEntry2> obbHeaders = new HashMap<>();
            Collection<ZipEntry2> entrys = zipArchive.getEntries();
            // Single pass: only an entry named exactly manifest.json is parsed, .apk entries are
            // listed in iteration order, and .obb entries are indexed by full entry name for
            // lookup against the manifest's expansion file names.
            for (ZipEntry2 entry : entrys) {
                String finalName = entry.getName();
                System.out.println(finalName);
                if ("manifest.json".equals(finalName)) {
                    ZipEntryStream nis = zipArchive.getInputStream(entry);
                    manifest = parseManifest(nis);
                    nis.close();
                } else if (finalName.endsWith(".apk")) {
                    apkHeaders.add(entry);
                } else if (finalName.endsWith(".obb")) {
                    obbHeaders.put(finalName, entry);
                }
            }
            // A missing or empty manifest ends the job after onStart with a failure callback; the
            // finally block still frees the package.
            if (manifest == null) {
                notifyInstallFailed(packageName, "CAPK文件不符合CAPK规则");
                return;
            }
            // Copying runs unless all three hold: checkMiui is false, the manifest lists more than
            // one split and isMiui() is true. For example, two splits with checkMiui false on a
            // device where isMiui() is true go to the else branch, which posts
            // CApkApplication.notifyProgress(packageName, source, dest) instead.
            if (checkMiui || manifest.getSplitApks().size() <= 1 || !isMiui()) {
                Log.i(TAG, "ExpansionBean: " + manifest.getExpansions().size());
                // The total comes from the manifest, not from entry sizes; it drives both the
                // space check and listener progress.
                state.totalSize = manifest.getTotalSize();
                state.copiedSize = 0;
                Log.i(TAG, "start copy: " + packageName + "; totalSize: " + state.totalSize + "; currentSize: " + state.copiedSize);
                if (!StorageUtils.hasEnoughSpace(state.totalSize)) {
                    throw new Exception("存储空间不足，请及时清理~");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        // Android 11+：复制 Android/obb 目录数据
                        XApkFileHelper.copyFiles(packageName, zipArchive, obbHeaders, manifest, new ProgressListener() {
                            public void onProgress(long bytes) {
                                state.copiedSize += bytes;
                                notifyProgressThrottled(packageName, state.totalSize, state.copiedSize, state);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "copyObbData111");
                        // If the Android 11+ helper throws, the OBB files are copied directly;
                        // bytes the helper counted before failing stay in copiedSize.
                        copyObbFiles(packageName, zipArchive, obbHeaders, manifest, state);
                    }
                } else {
                    Log.e(TAG, "copyObbData222");
                    // 非 R系统直接复制
                    copyObbFiles(packageName, zipArchive, obbHeaders, manifest, state);
                }
                // The split count comes from the manifest, while ApkInstaller receives every .apk
                // entry found in the scan.
                if (manifest.getSplitApks().size() > 1) {
                    log("开始分包安装: " + packageName);
                    ApkInstaller apkInstaller = new ApkInstaller(context, zipArchive, apkHeaders);
                    apkInstaller.setListener(new ApkInstaller.InstallCallback() {
                        @Override
                        public void onProgress(long bytes) {
                            state.copiedSize += bytes;
                            notifyProgressThrottled(packageName, state.totalSize, state.copiedSize, state);
                        }

                        // Success of a split install is reported as onInstallSplits, not onEnd.
                        @Override
                        public void onSuccess() {
                            notifyInstallSplits(packageName);
                        }

                        @Override
                        public void onFailure() {
                            notifyInstallFailed(packageName, "分包安装失败");
                        }
                    });
                    apkInstaller.startInstall();
                } else {
                    // Exactly one .apk entry is required here; none or several fail the job.
                    if (apkHeaders.size() == 1) {
                        // Without an ApkReadyListener nothing is extracted, yet onEnd is still
                        // sent.
                        if (apkReadyListener != null) {
                            ZipEntry2 xHeader = apkHeaders.get(0); // 单包使用CapK版本号;
                            // For example, package a.b.game with version code 12 yields
                            // a.b.game_12.apk in dest; an empty version code yields a.b.game_.apk.
                            File apkOut = new File(dest, packageName + "_" + manifest.getVersionCode() + ".apk");
                            // The package name comes from the caller, so the resolved path must be
                            // checked to stay under dest.
                            if (!isInsideDir(new File(dest), apkOut)) {
                                throw new Exception("CAPK文件不符合CAPK规则");
                            }
                            copyEntry(zipArchive, xHeader, apkOut, new ProgressListener() {
                                public void onProgress(long bytes) {
                                    state.copiedSize += bytes;
                                    notifyProgressThrottled(packageName, state.totalSize, state.copiedSize, state);
                                }
                            });
                            // Runs on the worker thread, unlike the InstallListener events.
                            apkReadyListener.onApkReady(packageName, apkOut.getAbsolutePath());
                        }
                        notifyEnd(packageName);
                    } else {
                        notifyInstallFailed(packageName, "CAPK文件不符合CAPK规则");
                    }
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CApkApplication.getInstance().notifyProgress(packageName, source, dest);
                    }
                });
            }
        } catch (FileNotFoundException e) {
            // Any FileNotFoundException, including RandomAccessFile failing to open an output
            // path, also posts notifyCancelled before the failure event.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CApkApplication.getInstance().notifyCancelled();
                }
            });
            notifyInstallFailed(packageName, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            // The message can be null for exceptions built without one; listeners receive it
            // unchanged.
            notifyInstallFailed(packageName, e.getMessage());
        } finally {
            // Frees the package name on success, failure or early return, so a later install() for
            // it is accepted.
            installing.remove(packageName);
        }
    }


    // 复制 Obb 文件
    private void copyObbFiles(String packageName,
                              ZipArchive zipArchive,
                              HashMap<String, ZipEntry2> hashMap,
                              CapkManifest manifest,
                              CopyState state) throws Exception {
        List<InstallItem> expansions = manifest.getExpansions();
        // Manifest expansions drive the copy: .obb entries the manifest does not name are ignored,
        // and named files absent from the archive are skipped.
        for (InstallItem item : expansions) {
            ZipEntry2 xHeader = hashMap.get(item.getFile());
            Log.i(TAG, "ExpansionBean: " + item.toString() + "; fileHeader: " + xHeader);
            if (xHeader != null) {
                if (!item.isValid()) continue;
                File storageDir = Environment.getExternalStorageDirectory();
                File ifoFile = new File(storageDir,
                    item.getInstallPath());
                // A path such as "../other/x" canonicalizes outside the storage root and is
                // skipped without a failure event.
                if (!isInsideDir(storageDir, ifoFile)) continue;
                Log.i(TAG, "ExpansionBean: file path: " + ifoFile.getAbsolutePath());
                copyEntry(zipArchive, xHeader, ifoFile, new ProgressListener() {
                    public void onProgress(long bytes) {
                        state.copiedSize += bytes;
                        notifyProgressThrottled(packageName, state.totalSize, state.copiedSize, state);
                    }
                });
            }
        }
    }

    /**
     * 复制XApk文件内的一个文件
     * 例如复制 APK 或 OBB
     */
    private void copyEntry(ZipArchive zipArchive, ZipEntry2 entry, File outFile, ProgressListener listener) throws Exception {
        // 文件夹
        File destFolder = outFile.getParentFile();
        // A plain file where the parent folder belongs is deleted so the folder can be created; if
        // it still cannot be made, RandomAccessFile below throws FileNotFoundException.
        if (destFolder.exists()) {
            if (destFolder.isFile()) {
                destFolder.delete();
                destFolder.mkdirs();
            }
        } else {
            destFolder.mkdirs();
        }
        RandomAccessFile raf = new RandomAccessFile(outFile, "rw");
        // Truncating stops a shorter entry from leaving stale trailing bytes of an earlier copy.
        raf.setLength(0);
        // 拷贝文件 (解压文件到外部存储)
        byte[] buffer = new byte[16 * 1024];
        // 读取内容
        int len = 0;
        ZipEntryStream nis = zipArchive.getInputStream(entry);
        // Progress is reported per read of up to 16 KiB: a 40 KiB entry gives 16, 16 and 8 KiB
        // when each read fills the buffer.
        while ((len = nis.read(buffer)) > -1) {
            raf.write(buffer, 0, len);
            if (listener != null) listener.onProgress(len);
        }
        nis.close();
        raf.close();
    }


    /**
     * Compares canonical paths, which resolve ".." and symbolic links; the added separator stops
     * /data/app from matching /data/apple/x, and the base directory itself counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Drops updates within 750 ms of the last posted one; lastProgressTime starts at 0, so the
     * first update posts. Sizes are captured at call time, and the final bytes can go unreported
     * when the last chunk falls inside the window.
     */
    private void notifyProgressThrottled(String packageName, long totalSize, long copiedSize, CopyState state) {
        long currentTime = System.currentTimeMillis();
        // 距离上次通知不足 750 毫秒则不执行
        if (currentTime - state.lastProgressTime < 750) {
            return;
        }
        state.lastProgressTime = currentTime;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener l : listeners) {
                    l.onProgress(packageName, totalSize, copiedSize);
                }
            }
        });
    }

    private void notifyStart(String packageName) {
        Log.i(TAG, "onStart: " + packageName);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener l : listeners) {
                    l.onStart(packageName);
                }
            }
        });
    }

    private void notifyEnd(String packageName) {
        Log.i(TAG, "onEnd: " + packageName);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener l : listeners) {
                    l.onEnd(packageName);
                }
            }
        });
    }

    public void notifyInstallSplits(String packageName) {
        Log.i(TAG, "onInstallSplits: " + packageName);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener l : listeners) {
                    l.onInstallSplits(packageName);
                }
            }
        });
    }

    public void notifyInstallFailed(String packageName, String msg) {
        Log.i(TAG, "onFail: " + packageName + "; " + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener l : listeners) {
                    l.onInstallFailed(packageName, msg);
                }
            }
        });
    }

    /**
     * Like notifyInstallFailed but dispatches onFailure; doInstall reports its errors through
     * notifyInstallFailed.
     */
    public void notifyFailure(String packageName, String msg) {
        Log.i(TAG, "onFail: " + packageName + "; " + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InstallListener l : listeners) {
                    l.onFailure(packageName, msg);
                }
            }
        });
    }

    private void log(String text) {
        Log.i(TAG, text);
    }

    /**
     * Duplicates are detected by equals, so adding twice does not double events.
     */
    public void addListener(InstallListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(InstallListener l) {
        listeners.remove(l);
    }

    public void setApkReadyListener(ApkReadyListener apkReadyListener) {
        this.apkReadyListener = apkReadyListener;
    }

    /**
     * Lines are joined without separators, which keeps the JSON valid because JSON strings hold no
     * raw line breaks. Empty content returns null, malformed JSON throws JSONException, and
     * closing the reader closes the given stream.
     */
    public static CapkManifest parseManifest(InputStream inStream) throws Exception {
        BufferedReader br = new BufferedReader(new InputStreamReader(inStream));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        System.out.println(sb);
        br.close();

        if (!TextUtils.isEmpty(sb)) {
            JSONObject json = new JSONObject(sb.toString());
            return CapkManifest.parse(json);
        }
        return null;
    }

    /**
     * 判断是否是Miui系统
     *
     * @return true：Miui系统, false：不是Miui系统
     */
    public static boolean isMiui() {
        String miuiVersionName = SystemPropertiesRef.GET_STRING.call("ro.miui.ui.version.name");
        // Any non-empty value of the property counts as true.
        return !TextUtils.isEmpty(miuiVersionName);
    }

    public static void main(String[] args) {
        System.out.println(System.getProperty("user.dir"));
    }


    /**
     * Each method runs inside a runnable posted to the main looper, in registration order.
     */
    public interface InstallListener {
        void onStart(String packageName);

        void onProgress(String packageName, long totalSize, long currentSize);

        void onEnd(String packageName);

        void onInstallSplits(String packageName);

        void onInstallFailed(String packageName, String msg);

        void onFailure(String packageName, String msg);
    }

    /**
     * Called synchronously on the install worker once the single APK is on disk.
     */
    public interface ApkReadyListener {
        void onApkReady(String packageName, String apkPath);
    }

    /**
     * Receives each chunk's byte count, not a running total; callers add it into
     * CopyState.copiedSize.
     */
    public interface ProgressListener {
        void onProgress(long bytes);
    }

}

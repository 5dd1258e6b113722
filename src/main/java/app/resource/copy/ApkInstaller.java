/*
 * Streams APK files into an Android PackageInstaller session, commits it with an IntentSender from
 * InstallerReceiver, and reports the outcome through InstallCallback. The three install methods
 * follow the same path. If no session exists they call createSession and then openSession, then
 * write each file with openWrite, fsync and close, and finally commit. The sessionId and session
 * fields carry one session across calls until reset clears them. Input comes from selected entries
 * of a ZipArchive (startInstall), from the ".apk" entries of a zip file (installZip), or from
 * every file in a directory (installDirectory).
 */
package app.resource.copy;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import com.garnorio.capk.InstallerReceiver;

import archive.zip.reader.ZipArchive;
import archive.zip.reader.io.stream.ZipEntryStream;
import archive.zip.reader.entry.ZipEntry2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * APK安装
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ApkInstaller {
    public PackageInstaller packageInstaller;
    /**
     * Null until openSession runs; it stays set after a commit or a failure.
     */
    public PackageInstaller.Session session;
    /**
     * Archive read by startInstall; it and installItems must be non-null and non-empty or
     * startInstall fails at once.
     */
    public ZipArchive installInfo;

    /**
     * Zero or less means no session has been created yet; reset sets it to -1 so the next install
     * creates a new one.
     */
    public int sessionId;
    public Context context;
    public InstallCallback listener;
    public List<ZipEntry2> installItems;
    public static final String TAG = "super";

    /**
     * 构造方法
     */
    public ApkInstaller(Context context, ZipArchive installInfo, List<ZipEntry2> installItems) {
        // Keeps the application context rather than the caller's; it is later used for the package
        // manager and for the commit IntentSender.
        this.context = context.getApplicationContext();
        this.installInfo = installInfo;
        this.installItems = installItems;
    }

    private void openSession() throws IOException {
        Log.i(TAG, "start");
        // Depends on packageInstaller and sessionId from createSession, so it must run after it.
        session = packageInstaller.openSession(sessionId);
        Log.i(TAG, "success");
    }

    private void createSession() throws IOException {
        packageInstaller = context.getPackageManager().getPackageInstaller();
        // MODE_FULL_INSTALL makes the session a whole-app install, so every split the app needs
        // has to be written before commit.
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.
                SessionParams.MODE_FULL_INSTALL);
        sessionId = packageInstaller.createSession(params);
        Log.i(TAG, "createSession");
    }

    /**
     * 测试安装插件
     *
     * @param zipFile 插件文件
     */
    public void installZip(File zipFile) {
        Log.i(TAG, "testZipstartInstall mSessionId:" + sessionId + "；mSession: " + session);
        try {
            // A second call reuses the existing session, so files written earlier stay part of the
            // same install.
            if (sessionId <= 0) {
                createSession();
            }
            if (session == null) {
                openSession();
            }
            Log.i(TAG, "start");
            // ZipInputStream reads entries in order; read returns -1 at the end of the current
            // entry, so the inner loop copies only that entry.
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
            while (true) {
                ZipEntry zipEntry = zipInputStream.getNextEntry();
                if (zipEntry == null) {
                    break;
                }
                String name = zipEntry.getName();
                if (name.endsWith(".apk")) {
                    // Strips the folder part, for example "splits/base.apk" becomes "base.apk",
                    // because session file names are single names.
                    String file = getFileName(name);
                    Log.i(TAG, "name: " + file);
                    // Offset 0 and length -1 open the session file with no declared size.
                    OutputStream outputStream = session.openWrite(file, 0, -1);
                    byte[] buffer = new byte[8192];
                    int readLen;
                    long total = 0;
                    while ((readLen = zipInputStream.read(buffer,
                            0, buffer.length)) != -1) {
                        outputStream.write(buffer, 0, readLen);
                        total += readLen;
                    }
                    Log.i(TAG, "total: " + total);
                    // Flushes the bytes to the session before close, so commit sees complete
                    // files.
                    session.fsync(outputStream);
                    outputStream.close();
                }
            }
            zipInputStream.close();
            // PackageInstaller.commit is asynchronous, so onSuccess below means the session was
            // handed off; the real result is delivered to InstallerReceiver.
            session.commit(InstallerReceiver.createIntentSender(context, sessionId));
            if (listener != null) {
                listener.onSuccess();
            }
            Log.i(TAG, "success");
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    /**
     * 测试安装目录中的所有文件
     *
     * @param zipFile 插件目录
     */
    public void installDirectory(File zipFile) {
        Log.i(TAG, "teststartInstall mSessionId:" + sessionId + "；mSession: " + session);
        try {
            if (sessionId <= 0) {
                createSession();
            }
            if (session == null) {
                openSession();
            }
            Log.i(TAG, "start");
            // listFiles gives null when the path is not a directory, and Arrays.asList then
            // throws, which ends in onFailure.
            List<File> list = Arrays.asList(zipFile.listFiles());
            // Every entry is sent regardless of extension, under its own file name; a subdirectory
            // makes FileInputStream throw.
            for (File file : list) {
                InputStream inputStream = new FileInputStream(file);
                String name = file.getName();
                OutputStream outputStream = session.openWrite(name, 0, -1);
                byte[] buffer = new byte[8192];
                int readLen;
                long total = 0;
                while ((readLen = inputStream.read(buffer,
                        0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, readLen);
                    total += readLen;
                }
                Log.i(TAG, "name:" + name + "; total: " + total);
                session.fsync(outputStream);
                outputStream.close();
                inputStream.close();
            }
            // This method reports only failure; no onSuccess is called after commit.
            session.commit(InstallerReceiver.createIntentSender(context, sessionId));
            Log.i(TAG, "success");
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // The old session object is dropped without being closed or abandoned here.
        sessionId = -1;
        session = null;
    }

    /**
     * 设置安装监听器
     *
     * @param listener 监听器
     */
    public void setListener(InstallCallback listener) {
        this.listener = listener;
    }

    /**
     * 开始安装
     */
    public void startInstall() {
        // Fails fast, before any session is created.
        if (installInfo == null || installItems == null || installItems.isEmpty()) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        Log.i(TAG, "startInstall mSessionId:" + sessionId + "；mSession: " + session);
        try {
            if (sessionId <= 0) {
                createSession();
            }
            if (session == null) {
                openSession();
            }
            Log.i(TAG, "start");
            for (ZipEntry2 item : installItems) {
                // Entries are written under their full name as stored in the archive, with no path
                // stripping.
                ZipEntryStream stream = installInfo.getInputStream(item);
                String name = item.getName();
                OutputStream outputStream = session.openWrite(name, 0, -1);
                byte[] buffer = new byte[8192];
                int readLen;
                long total = 0;
                while ((readLen = stream.read(buffer,
                        0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, readLen);
                    total += readLen;
                    if (listener != null) {
                        // Reports the bytes of this chunk, not a running total: a 20,000-byte
                        // entry gives 8192, 8192 and 3616.
                        listener.onProgress(readLen);
                    }
                }
                Log.i(TAG, "name:" + name + "; total: " + total);
                session.fsync(outputStream);
                outputStream.close();
                stream.close();
            }
            // onSuccess runs before commit here, so if commit throws, the listener gets onSuccess
            // and then onFailure.
            if (listener != null) {
                listener.onSuccess();
            }
            session.commit(InstallerReceiver.createIntentSender(context, sessionId));
            Log.i(TAG, "success");
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }


    /**
     * 获取zip文件压缩包的文件名称
     *
     * @return 文件名称
     */
    public String getFileName(String filePath) {
        // For example "a/b/c.apk" gives "c.apk"; a name with no separator is returned unchanged.
        int index = filePath.lastIndexOf(File.separatorChar);
        if (index < 0) {
            return filePath;
        }
        return filePath.substring(index + 1);
    }

    /**
     * 安装接口
     */
    public interface InstallCallback {

        /**
         * 安装进度
         *
         * @param forward 进度
         */
        void onProgress(long forward);

        /**
         * 安装成功的回调
         */
        void onSuccess();

        /**
         * 安装失败的回调
         */
        void onFailure();
    }
}

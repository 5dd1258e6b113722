/*
 * Catches uncaught exceptions app-wide and turns each one into a JSON record of the app version,
 * every Build field and the stack trace, written to a crash directory as a <millis>.ex file. init
 * must run first: it stores the context, remembers the previous default handler, installs this one
 * and picks the directory that saveCrashToFile and listCrashFiles use. After the record is
 * written, control passes to the previous handler; if there is none, the process is killed after a
 * pause. sendPendingCrashes rereads the saved files and passes each to uploadCrash, whose body is
 * empty, so the files stay on disk.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set by init and read by handleException and sendPendingCrashes.
     */
    public Context context;
    public static final String CRASH_FILE_EXTENSION = ".ex";
    /**
     * Chosen by getStorageDir in init; it stays null until init runs.
     */
    public File crashDir;
    /**
     * The handler that was installed before init, kept so the usual crash flow still runs after
     * the record is written.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static final String STACK_TRACE = "STACK_TRACE";
    public static final String APP_VERSION_NAME_KEY = "appVersionName";
    public static final String VERSION_CODE_KEY = "versionCode";

    public static CrashHandler instance = null;

    /**
     * Lazily creates the one shared instance under a class lock. The second null check stops two
     * racing threads from both constructing it.
     */
    public static CrashHandler getInstance() {
        if (null == instance) {
            synchronized (CrashHandler.class) {
                if (null == instance) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        // The record is written before delegating, because the previous handler may end the
        // process.
        handleException(ex);

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, ex);

        } else {

            // With no previous handler, this waits 3000 ms, then kills this process and exits with
            // status 10.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    public static String getStackTraceString(Throwable throwable) {

        String stringStackTrace = "";

        // A failure while printing is swallowed and gives an empty string.
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);

            throwable.printStackTrace(printWriter);

            // Then appends each cause's own trace in turn, walking getCause until it returns null.
            Throwable causeThrowable = throwable.getCause();
            while (causeThrowable != null) {
                causeThrowable.printStackTrace(printWriter);
                causeThrowable = causeThrowable.getCause();
            }

            printWriter.close();

            stringStackTrace = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stringStackTrace;
    }

    private boolean handleException(final Throwable ex) {
        // A null throwable writes nothing. The result is true on every path.
        if (ex == null) {
            return true;
        }

        String stackTrace = getStackTraceString(ex);

        // Device info is gathered first, and saveCrashToFile then adds the stack trace to the same
        // JSON object, so one object holds the whole record.
        JSONObject device = new JSONObject();
        addDeviceInfo(context, device);
        String newCrashFile = saveCrashToFile(stackTrace, device);

        uploadCrash(newCrashFile, device.toString());

        return true;
    }

    public static File getCrashDir(Context context) {

        File crashDir = null;

        // Builds <external storage>/Android/data/<package>/exception.
        File dir = new File(new File(Environment.getExternalStorageDirectory(),
                "Android"), "data");

        crashDir = new File(new File(dir, context.getPackageName()),
                "exception");

        if (!crashDir.exists()) {
            boolean success = crashDir.mkdirs();

            // Returns null when the directory cannot be created, which lets getStorageDir fall
            // back.
            if (!success) {
                return null;

            }
        }

        return crashDir;
    }

    public static File getStorageDir(Context context) {

        File crashDir = null;

        String state = Environment.getExternalStorageState();

        // External storage is used only when it is mounted. If it is not, or if getCrashDir
        // returns null, the internal files directory is used.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            crashDir = getCrashDir(context);
        }

        if (null == crashDir) {
            crashDir = context.getFilesDir();
        }

        return crashDir;
    }

    public void init(Context context) {

        this.context = context;

        // Must be read before setDefaultUncaughtExceptionHandler replaces it, or the previous
        // handler would be lost.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(this);

        this.crashDir = getStorageDir(this.context);
    }

    public void sendPendingCrashes() {

        // Depends on init having set crashDir, which listCrashFiles reads directly.
        reportCrashFiles(context);
    }

    private String saveCrashToFile(String stackTrace, JSONObject device) {

        String newCrashFile = "";

        try {

            device.put(STACK_TRACE, stackTrace);

            // The name is assigned before writing, so it is returned even if the write then fails;
            // only a failure in device.put leaves it empty. For example, a crash at millis 1234
            // gives "1234.ex".
            newCrashFile = System.currentTimeMillis() + CRASH_FILE_EXTENSION;

            BufferedOutputStream crashFileStream = new BufferedOutputStream(
                    new FileOutputStream(new File(crashDir, newCrashFile)));

            // Encoded with the platform default charset.
            byte[] data = device.toString().getBytes();

            crashFileStream.write(data);
            crashFileStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newCrashFile;
    }

    private String[] listCrashFiles(Context context) {
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Accepts only names ending in .ex, so other files in the directory are skipped.
                return name.endsWith(CRASH_FILE_EXTENSION);
            }
        };
        // File.list returns null when crashDir is not a readable directory; reportCrashFiles
        // checks for this.
        return crashDir.list(filter);
    }

    private void reportCrashFiles(Context context) {

        String[] crashFiles = listCrashFiles(context);

        if (crashFiles != null && crashFiles.length > 0) {

            for (String fileName : crashFiles) {

                try {

                    File crashFile = new File(crashDir, fileName);

                    BufferedInputStream contentStream = new BufferedInputStream(
                            new FileInputStream(crashFile));

                    // Sizes the buffer from available() and reads once, treating the whole file as
                    // one JSON string.
                    byte[] content = new byte[contentStream.available()];
                    contentStream.read(content);

                    // Files are not deleted after this call, so every run of sendPendingCrashes
                    // reports the same files again.
                    uploadCrash(crashFile.getName(), new String(content));

                    contentStream.close();

                } catch (Exception e) {
                    // A failure on one file is logged, and the loop moves on to the next file.
                    e.printStackTrace();
                }
            }
        }
    }

    public void addDeviceInfo(Context context, JSONObject device) {
        try {
            // Version code and name come from this package's own PackageInfo.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_ACTIVITIES);

            if (packageInfo != null) {

                device.put(VERSION_CODE_KEY, packageInfo.versionCode);

                device.put(APP_VERSION_NAME_KEY, packageInfo.versionName);
            }

            // Copies every declared static field of Build under its own field name. An exception
            // from any field ends the loop, leaving the fields added so far.
            Field[] fields = Build.class.getDeclaredFields();

            for (Field field : fields) {
                field.setAccessible(true);

                device.put(field.getName(), field.get(null));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Intentionally left empty: crash reports are only kept on disk.
    private void uploadCrash(String crashFileName,
                             String content) {
    }
}

/*
 * Finds the current process name by trying three sources in order: the Application API on API 28
 * and up, a reflective ActivityThread call, then /proc/<pid>/cmdline. Each source returns null on
 * failure, and getProcessName moves to the next one when a result is null or empty. isMainProcess
 * uses the result to check whether this process's name equals the package name.
 */
package app.config;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;

public class ProcessNameUtils {
    // 获取当前进程名
    public static String getProcessName(Context context) {
        String processName = getProcessNameFromApplication();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = getCurrentProcessName();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        return getProcessNameByPid(context);
    }

    // 获取 Android 9.0（API 28） 以上进程名
    public static String getProcessNameFromApplication() {
        // Below API 28 this returns null, so getProcessName goes on to the reflective source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    // 通过反射调用 ActivityThread.currentProcessName() 方法
    public static String getCurrentProcessName() {
        try {
            // Passing false for initialization loads the class without running its static
            // initializers.
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            try {
                Method method = activityThread.getDeclaredMethod("currentProcessName");
                method.setAccessible(true);
                // The method is static, so it is invoked with a null receiver; any non-String
                // result falls through to null.
                Object result = method.invoke((Object) null);
                if (result instanceof String) {
                    return (String) result;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    // 当上述两种方法都无法获取进程名时，使用下面的方法退而求其次
    // 通过 Process.myPid() 获取当前进程的 pid，然后读取 /proc/<pid>/cmdline 文件获取进程名
    public static String getProcessNameByPid(Context context) {
        // The context is only null-checked here; the pid comes from the running process itself.
        if (context == null) {
            return null;
        }
        int pid = Process.myPid();
        return readProcessCmdline(pid);
    }

    public static String readProcessCmdline(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            // cmdline separates arguments with NUL bytes, so "com.app:remote\0" becomes
            // "com.app:remote". An empty file makes line null, and the resulting exception is
            // caught, so the method returns null.
            return line.replace('\0', ' ').trim(); // 替换掉空字符\0并trim
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    // 判断当前进程是否为主进程
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        // A null name, when every source failed, compares unequal, so the method reports that this
        // is not the main process.
        return context.getPackageName().equals(name);
    }
}

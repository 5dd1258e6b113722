/*
 * Reports whether this app may post notifications, choosing a check by platform level. From
 * Android O onward it reaches the notification service through reflection on NotificationManager's
 * hidden getService and areNotificationsEnabledForPackage. Below O it reads the hidden
 * OP_POST_NOTIFICATION op code and passes it to AppOpsManager.checkOpNoThrow. The two paths fail
 * in opposite directions: a reflection failure on the service path counts as enabled, while one on
 * the app-ops path counts as disabled.
 */
package app.download.notify;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {

    public static final String CHECK_OP_NAME = "checkOpNoThrow";
    public static final String OP_POST_NOTIFICATION_NAME = "OP_POST_NOTIFICATION";

    /**
     * The version split also picks the failure default, so older devices get false whenever the
     * hidden op lookup fails.
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return areNotificationsEnabledByService(context);
        } else {
            return isPostNotificationAllowed(context);
        }
    }

    // 通过反射调用 INotificationManager 查询本应用的通知是否开启，失败时视为开启
    public static boolean areNotificationsEnabledByService(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Class<?> aClass = manager.getClass();
            // getDeclaredMethod only finds methods declared on the runtime class itself, and
            // setAccessible is needed because getService is not public.
            Method getServiceMethod = aClass.getDeclaredMethod("getService");
            getServiceMethod.setAccessible(true);
            Object getService = getServiceMethod.invoke(manager);
            Method areNotificationsEnabledForPackageMethod = getService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            areNotificationsEnabledForPackageMethod.setAccessible(true);
            Object areNotificationsEnabledForPackage = areNotificationsEnabledForPackageMethod.invoke(getService, pkg, uid);
            // The reflective call returns a boxed Boolean that this cast unboxes; a null result
            // would throw inside the try and so also yield true.
            return ((boolean) areNotificationsEnabledForPackage);
        } catch (Exception e) {
            return true;
        }
    }

    // 通过 AppOpsManager 反射检查 OP_POST_NOTIFICATION，失败时视为未开启
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static boolean isPostNotificationAllowed(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NAME, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);

            // getInt reads the op code; Field.getInt ignores its object argument when the field is
            // static.
            int value = opPostNotificationValue.getInt(Integer.class);
            // Arguments go as op, uid, package; any mode other than MODE_ALLOWED, such as ignored
            // or default, gives false.
            return ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Decides whether this app may draw overlays and opens the screen where the user can grant it,
 * choosing a path by API level and by RomChecker. On API 23 and later it uses the platform
 * Settings.canDrawOverlays check and the ACTION_MANAGE_OVERLAY_PERMISSION screen, unless
 * RomChecker.adapter() routes both to OverlayPermissionHelper. On API 22 with RomChecker.isOppo(),
 * the check and the request go through OemPermissionIntents. Two reflection-based probes query
 * hidden Settings and AppOpsManager methods directly.
 */
package permission.overlay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

/**
 * Helper to manage {@link Settings#ACTION_MANAGE_OVERLAY_PERMISSION} API
 */
public class OverlayPermission {

    /**
     * Strict check: below API 23 it returns true only on API 22 when RomChecker.isOppo() holds and
     * the vendor op is granted, so API 21 always gives false.
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
                    && RomChecker.isOppo() && OemPermissionIntents.isOemOverlayGranted(context);
        }
    }

    public static boolean checkOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When RomChecker.adapter() is true, the platform check is bypassed entirely in favour
            // of OverlayPermissionHelper.
            if (RomChecker.adapter())
                return OverlayPermissionHelper.checkPermission(context);
            else
                return Settings.canDrawOverlays(context);
        } else {
            // Lenient counterpart to hasOverlayPermission: below API 23, every case except API 22
            // with RomChecker.isOppo() returns true. For example, API 21 gives true here but false
            // in hasOverlayPermission; only the API 22 case consults the vendor grant.
            return Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1 || !RomChecker.isOppo()
                    || OemPermissionIntents.isOemOverlayGranted(context);
        }
    }

    public static boolean isCallingPackageAllowed(Context context) {
        try {
            @SuppressLint("PrivateApi")
            Class<?> settingsClass = Class.forName("android.provider.Settings");
            // Looks up a hidden Settings method by its exact signature (Context, int uid, String
            // package, boolean). If the platform lacks it, getDeclaredMethod throws and the method
            // returns false.
            Method canDrawOverlays = settingsClass.getDeclaredMethod("isCallingPackageAllowedToDrawOverlays", Context.class,
                    int.class, String.class, boolean.class);
            // The method is static, so the receiver is null. The result goes through its string
            // form, where parseBoolean treats only "true", ignoring case, as true.
            Object result = canDrawOverlays.invoke(null, context, Process.myUid(), context.getPackageName(), false);
            return Boolean.parseBoolean(result.toString());
        } catch (ClassNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static void requestMiuiOverlayEditor(Activity activity, int requestCode){
        Intent intent = new Intent();
        // An implicit intent resolved by action and DEFAULT category, carrying this package under
        // "extra_pkgname". If no activity handles it, the exception is caught and printed and no
        // result comes back.
        intent.setAction("miui.intent.action.APP_PERM_EDITOR");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.startActivityForResult(intent, requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isOpAllowedByAppOps(Context context) {

        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // checkOpNoThrow is looked up by reflection with the (int op, int uid, String package)
            // signature, so a raw numeric op code can be passed.
            Method checkOpNoThrowMethod = appOpsManager.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            // 10021 is the op code queried for the overlay permission
            final int result = (int) checkOpNoThrowMethod.invoke(appOpsManager, 10021, Binder.getCallingUid(), context.getPackageName());
            // Any mode other than MODE_ALLOWED, such as MODE_IGNORED, MODE_ERRORED or
            // MODE_DEFAULT, is reported as not allowed, as is any reflection failure.
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e("TAG", "not support", e);
        }
        return false;
    }

    public static void requestOverlayPermission(Activity activity, int requestCode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (RomChecker.adapter())
                    OverlayPermissionHelper.requestPermission(activity, requestCode);
                else {
                    // The package: URI opens the settings screen on this app's own entry rather
                    // than on the full app list.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, requestCode);
                }
            } else {
                // Below API 23, a request is attempted only on API 22 with RomChecker.isOppo(); on
                // other older versions the call returns without launching anything.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && RomChecker.isOppo())
                    OemPermissionIntents.startOemPermissionActivity(activity, requestCode);
            }
        } catch (Exception e){
        }
    }
}

/*
 * Static helpers that open permission, signature-notice and package pages through
 * ActivityLauncher.startActivity. openPermissionActivity copies the requested permissions into a
 * list and, on Android 11 and later, replaces the storage permissions with
 * MANAGE_EXTERNAL_STORAGE. It also puts the listener's IBinder into the extras so the started
 * component can call back into it. openPermissionRequest calls it with type -1, and type 10
 * retargets the Intent to MediaProjectionActivity.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.BundleCompat;

import app.common.listener.permission.PermissionListenerImpl;
import app.home.binding.GameArchiveFragment;
import app.setting.ui.ApkManagerFragment;
import app.setting.ui.DocumentFilePermissionFragment;
import app.setting.ui.PermissionFragment;
import app.setting.ui.SignatureNoticeFragment;

import cn.jaldenex.R;
import cn.jaldenex.app.BehindActivity;
import cn.jaldenex.app.MediaProjectionActivity;

import com.gamebox.shiba.OnPermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionNavigator extends ActivityLauncher {

    public static void openPackageNamePage(Context context, String packageName) {
        Class<SignatureNoticeFragment> signatureNoticeFragmentClass = SignatureNoticeFragment.class;
        Intent intent = new Intent();
        // packageName goes under "package_name", and the page is translucent with no title.
        intent.putExtra("package_name", packageName);

        intent.putExtra("f_translucent", 1);

        intent.putExtra("has_title", false);

        ActivityLauncher.startActivity(context, signatureNoticeFragmentClass, "", intent);
    }

    public static void openAppNamePage(Context context) {
        // The title comes from app_name in the com.qq.e R class rather than the app's own R class.
        ActivityLauncher.startActivity(context, GameArchiveFragment.class, ActivityLauncher.getAppString(com.qq.e.R.string.app_name));
    }

    public static void openPackageDetail(Context context, PackageInfo packageInfo) {
        Intent intent = new Intent();
        // PackageInfo is Parcelable, so it can go straight in as "data".
        intent.putExtra("data", packageInfo);
        ActivityLauncher.startActivity(context, ApkManagerFragment.class, ActivityLauncher.getAppString(R.string.rd), intent);
    }

    public static void openPermissionActivity(final Context context, String[] permissionArray, int type, OnPermissionsListener listener) {
        ArrayList<String> listPermissions = new ArrayList<String>();
        // Arrays.asList returns a fixed-size list, so the permissions are copied into an ArrayList
        // that can be changed below; a null array throws here.
        listPermissions.addAll(Arrays.asList(permissionArray));

        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("has_loading", false);
        // BehindActivity is the default target, and type 10 replaces it further down.
        intent.setClass(context, BehindActivity.class);

        // Android 11 起以 MANAGE_EXTERNAL_STORAGE 代替读写存储权限
        if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT && (listPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE") ||
                listPermissions.contains("android.permission.READ_EXTERNAL_STORAGE"))) {
            // Example on API 30 with READ_EXTERNAL_STORAGE and CAMERA: the read entry is removed
            // and the list becomes CAMERA then MANAGE_EXTERNAL_STORAGE. remove drops only the
            // first match, so a duplicated entry would stay.
            listPermissions.remove("android.permission.WRITE_EXTERNAL_STORAGE");
            listPermissions.remove("android.permission.READ_EXTERNAL_STORAGE");
            listPermissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        }
        intent.putExtra("permission_array", listPermissions);

        intent.putExtra("type", type);
        Bundle bundle = new Bundle();
        // listener must be non-null; its binder is stored in a Bundle that is then merged into the
        // Intent extras.
        BundleCompat.putBinder(bundle, "binder", listener.asBinder());
        intent.putExtras(bundle);

        // 申请录屏权限
        if (10 == type) {
            intent.setClass(context, MediaProjectionActivity.class);
            // addFlags adds MULTIPLE_TASK to the flags already set instead of replacing them.
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }

        ActivityLauncher.startActivity(context, PermissionFragment.class, "", intent);
    }

    public static void openBinderActivity(Context context, boolean isRom, PermissionListenerImpl permissionListener) {
        Class<DocumentFilePermissionFragment> documentFilePermissionFragmentClass = DocumentFilePermissionFragment.class;
        Intent intent = new Intent();

        intent.putExtra("has_title", false);

        intent.putExtra("f_translucent", 1);
        // isRom goes under "key_is_data", and the listener's binder is passed the same way as in
        // openPermissionActivity.
        intent.putExtra("key_is_data", isRom);
        Bundle bundle = new Bundle();
        BundleCompat.putBinder(bundle, "binder", permissionListener.asBinder());
        intent.putExtras(bundle);
        ActivityLauncher.startActivity(context, documentFilePermissionFragmentClass, "", intent);
    }

    public static void openPermissionRequest(Context context, String[] permissions, OnPermissionsListener listener) {
        // -1 is not 10, so the Intent keeps BehindActivity as its class.
        openPermissionActivity(context, permissions, -1, listener);
    }
}

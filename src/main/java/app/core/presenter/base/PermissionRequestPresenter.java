/*
 * Drives a short-lived activity that asks for runtime permissions, all-files access or
 * screen-capture consent on behalf of a caller reached through a binder, and reports the outcome
 * to that caller's OnPermissionsListener. restoreState reads the permission list, request type and
 * binder. loadData then succeeds at once, opens the all-files settings screen, asks for runtime
 * permissions or starts the capture consent screen. Results return through
 * onRequestPermissionsResult or onActivityResult, and a denial reports failure, then shows a tip
 * dialog or closes. The wrappers forward to the remote listener and swallow any Throwable;
 * onSuccess, onSuccessWithIntent, onCancel and gotoSetting also finish the activity.
 */
package app.core.presenter.base;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.view.ripple.AppSettingsHelper;
import app.emoji.DialogManager;
import app.common.listener.ViewBinder;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.lib.application.LibApplication;

import com.gamebox.shiba.OnPermissionsListener;

import app.util.ToastUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class PermissionRequestPresenter extends MediaPickPresenter implements OnPermissionsListener {

    public static final int REQUEST_CODE_PERMISSION = 1198;
    public static final int REQUEST_CODE_SCREEN_CAPTURE = 1120;
    public static final int REQUEST_CODE_ALL_FILES = 1199;
    public static final int TYPE_SCREEN_CAPTURE = 10;

    /**
     * Permissions still to request; checkPermissions removes granted entries and
     * MANAGE_EXTERNAL_STORAGE from it in place.
     */
    public List<String> permissions;

    public OnPermissionsListener listener;
    /**
     * 10 selects screen capture; any other value, including the 0 that getInt gives for a missing
     * key, takes the permission path.
     */
    public int requestType = -1;
    /**
     * Set by checkPermissions when all-files access is missing, and cleared by loadData just
     * before the settings screen opens.
     */
    public boolean needAllFilesAccess;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // 获取权限
        permissions = savedInstanceState.getStringArrayList("permission_array");
        // 获取类型
        requestType = savedInstanceState.getInt("type");

        IBinder binder = BundleCompat.getBinder(savedInstanceState, "binder");
        // Without the caller's binder there is nowhere to report results, so the activity closes
        // at once. The listener stays null and loadData then does nothing.
        if (binder == null) {
            finishActivity();
            return;
        }
        listener = OnPermissionsListener.Stub.asInterface(binder);
    }

    @Override
    public void loadData() {
        try {
            if (listener == null) {
                return;
            }
            // 10截屏
            if (requestType == TYPE_SCREEN_CAPTURE) {
                try {
                    // The consent screen returns under REQUEST_CODE_SCREEN_CAPTURE, and
                    // onActivityResult passes its data to onSuccessWithIntent; if the screen
                    // cannot be started, the activity just finishes.
                    MediaProjectionManager projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    Intent intent = projectionManager.createScreenCaptureIntent();
                    activity.startActivityForResult(intent, REQUEST_CODE_SCREEN_CAPTURE);
                } catch (Exception e) {
                    e.printStackTrace();
                    finishActivity();
                }
                return;
            }
            // A null or empty list means there is nothing to ask for, so success is reported at
            // once.
            if (permissions != null && !permissions.isEmpty()) {
                // 获取权限
                if (checkPermissions(activity, permissions)) {
                    onSuccess(0);
                    return;
                }
                // All-files access is requested first, through the system settings screen. The
                // remaining runtime permissions are requested from onActivityResult once that
                // screen returns.
                if (needAllFilesAccess) {
                    needAllFilesAccess = false;
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivityForResult(intent, REQUEST_CODE_ALL_FILES);
                    } catch (Exception e) {
                        // If the settings screen cannot be opened, failure is reported and the
                        // activity closes instead of falling back to the runtime request.
                        ToastUtils.getInstance().showShortResIdImmediate(R.string.gr);
                        onFail(-1);
                        finishActivity();
                    }
                } else if (!permissions.isEmpty()) {
                    // The list now holds only runtime permissions that are not yet granted,
                    // because checkPermissions pruned it.
                    ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), REQUEST_CODE_PERMISSION);
                }
                return;
            } else {
                onSuccess(0);
            }
        } catch (Exception e) {
            // Any other exception in the flow reports failure with -1 and closes the activity.
            onFail(-1);
            finishActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 权限请求结果
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // An empty grantResults array counts as granted, because allGranted starts from true
            // and finds no entry to refute it.
            boolean granted = allGranted(grantResults);
            // 获取成功
            if (granted) {
                onSuccess(0);
            } else {
                // 获取失败
                onFail(-1);

                String content = null;
                if (listener != null) {
                    content = getPermissionTip();
                }

                // With no listener, the dialog is always shown with the default text; with one,
                // the caller's onShowTipDialog decides, and false or a failed call closes the
                // activity.
                if (listener == null || onShowTipDialog()) {
                    showPermissionDialog(activity, content);
                } else {
                    finishActivity();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the parent's media and camera handling still sees every result.
        super.onActivityResult(requestCode, resultCode, data);

        if (REQUEST_CODE_ALL_FILES == requestCode) {
            // The settings screen's result code is ignored; access is read back from AppOps
            // instead.
            if (hasAllFilesAccess()) {
                // MANAGE_EXTERNAL_STORAGE is no longer in the list, so an empty list here means
                // all-files access was the only thing missing.
                if (!permissions.isEmpty()) {
                    ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), REQUEST_CODE_PERMISSION);
                } else {
                    onSuccess(0);
                }
            } else {
                handlePermissionDenied();
            }
            return;
        }
        // Any other request code, or a result other than RESULT_OK, takes the denial path;
        // screen-capture success hands the consent data to the caller.
        boolean granted = (requestCode == REQUEST_CODE_PERMISSION || requestCode == REQUEST_CODE_SCREEN_CAPTURE) && resultCode == Activity.RESULT_OK;
        if (granted) {
            if (requestCode == REQUEST_CODE_SCREEN_CAPTURE) {
                onSuccessWithIntent(data);
            } else {
                onSuccess(0);
            }
        } else {
            handlePermissionDenied();
        }
    }

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        // After this, calls on listener throw NullPointerException, which each wrapper catches and
        // prints.
        listener = null;
    }

    @Override
    public IBinder asBinder() {
        // Returns null rather than a binder; this object is used only as a local
        // OnPermissionsListener.
        return null;
    }

    @Override
    public String getPermissionTip() {
        try {
            // A failed remote call yields an empty tip, which showPermissionDialog replaces with
            // the default text.
            return listener.getPermissionTip();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCancel() {
        try {
            listener.onCancel();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finishActivity();
    }

    @Override
    public void onSuccess(int payload) {
        try {
            BoxApplication.instance.getObbDir();
            listener.onSuccess(payload);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // The activity finishes even when the remote call failed.
        finishActivity();
    }

    @Override
    public void onFail(int payload) {
        try {
            // Unlike the success and cancel wrappers, this leaves the activity open so the tip
            // dialog can still be shown.
            listener.onFail(payload);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onSuccessWithIntent(Intent data) {
        try {
            listener.onSuccessWithIntent(data);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finishActivity();
    }

    @Override
    public void gotoSetting() {
        try {
            // Settings are opened and the activity finished before the caller is told; the
            // trailing finish runs even if either step throws.
            openSettingsAndFinish(activity);
            listener.gotoSetting();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        activity.finish();
    }

    @Override
    public boolean onShowTipDialog() {
        try {
            return listener.onShowTipDialog();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // A failed remote call counts as no dialog wanted, so the activity closes.
        return false;
    }

    public static boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(LibApplication.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllFilesAccess() {
        // All-files access exists only from Android 11, so older versions always read false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return false;
        AppOpsManager appOps = (AppOpsManager) LibApplication.instance.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // Outside an incoming binder call, Binder.getCallingUid gives this process's own uid.
            // Only MODE_ALLOWED counts, so default or ignored modes read as no access.
            int op = appOps.checkOp(AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE), Binder.getCallingUid(), LibApplication.instance.getPackageName());
            return op == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    private void handlePermissionDenied() {
        onFail(-1);
        String content = null;
        if (listener != null) {
            content = getPermissionTip();
        }
        if (listener == null || onShowTipDialog()) {
            showPermissionDialog(activity, content);
        } else {
            finishActivity();
        }
    }

    /**
     * Stops at the first entry other than PERMISSION_GRANTED, e.g. [GRANTED, DENIED, GRANTED]
     * gives false after two entries.
     */
    private boolean allGranted(int[] grantResults) {
        boolean granted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        return granted;
    }

    /**
     * Looks for a MediaStore row whose DATA column equals the absolute path and builds the URI
     * from its id, e.g. id 42 gives the images base URI followed by /42. With no row, an existing
     * file gets a new row inserted and that URI returned; a missing file gives null.
     */
    public static Uri getImageUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        }

        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }

    /**
     * Drops granted permissions from the list and flags whether all-files access is still needed.
     */
    public boolean checkPermissions(Context context, List<String> permissions) {
        // Before Android 6 permissions are granted at install, so everything counts as granted and
        // the list is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        boolean missing = false;
        // An explicit iterator is used so entries can be removed during the loop; the list must
        // therefore be mutable. needAllFilesAccess is set here and cleared in loadData when the
        // settings screen is launched.
        for (Iterator<String> iterator = permissions.iterator(); iterator.hasNext(); ) {
            String permission = iterator.next();
            // All-files access is not a runtime permission, so it always leaves the list and is
            // tracked by the flag instead. Example: [CAMERA granted, RECORD_AUDIO denied,
            // MANAGE_EXTERNAL_STORAGE without access] leaves [RECORD_AUDIO], sets the flag and
            // returns false.
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                iterator.remove();
                if (!hasAllFilesAccess()) {
                    needAllFilesAccess = true;
                    missing = true;
                }
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                iterator.remove();
            } else {
                missing = true;
            }
        }
        return !missing;
    }

    public static void openSettings(PermissionRequestPresenter target, Context context) {
        target.openSettingsAndFinish(context);
    }

    private void openSettingsAndFinish(Context context) {
        AppSettingsHelper.openPermissionSettings(context);
        finishActivity();
    }

    private void showPermissionDialog(Activity activity, String content) {
        String target;
        // An empty or null tip falls back to a built-in string.
        if (TextUtils.isEmpty(content)) {
            target = activity.getString(R.string.zq);
        } else {
            target = content;
        }
        showTipDialog(activity, target, listener);
    }

    private void showTipDialog(Activity activity, String content, OnPermissionsListener listener) {
        MessageDialog3 dialog = new MessageDialog3(activity)
                .setContent(content)
                .setRightListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View view, BaseDialog dialog) {
                        // The settings button goes through openSettings, which finishes the
                        // activity without calling the listener's gotoSetting.
                        dialog.dismiss();
                        // 打开设置
                        openSettings(PermissionRequestPresenter.this, activity);
                    }
                })
                .setCancelListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View view, BaseDialog dialog) {
                        // Cancelling notifies the caller through onCancel, which also finishes the
                        // activity.
                        dialog.dismiss();
                        PermissionRequestPresenter.this.onCancel();
                    }
                });
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        DialogManager.getInstance().showDialogFor(dialog);
    }
}

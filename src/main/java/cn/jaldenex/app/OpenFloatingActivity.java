package cn.jaldenex.app;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;

import androidx.core.app.BundleCompat;

import com.gamebox.shiba.OnPermissionsListener;

import app.common.listener.permission.PermissionListenerImpl;

/**
 * Asks for the floating-window (overlay) permission the speed page's overlay needs. Granted at
 * once, or after the system settings page, the listener gets onSuccess; otherwise onFail. The
 * listener travels as its binder, as in PermissionNavigator.
 */
public class OpenFloatingActivity extends Activity {

    public static final int REQUEST_OVERLAY = 0x4F01;
    public static final int REQUEST_BACKGROUND = 0x4F02;
    /**
     * AppOpsManager's op for MIUI's "show pop-ups while in background".
     */
    public static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    public OnPermissionsListener listener;

    /**
     * @param background also the background pop-up permission, through MIUI's permission editor
     */
    public static void start(Activity activity, boolean background, PermissionListenerImpl listener) {
        Intent intent = new Intent(activity, OpenFloatingActivity.class);
        intent.putExtra("background", background);
        Bundle bundle = new Bundle();
        BundleCompat.putBinder(bundle, "binder", listener.asBinder());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * MIUI's background pop-up permission, read through AppOps; other systems allow it.
     */
    public static boolean isBackgroundPopupAllowed(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Integer mode = (Integer) AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(ops, OP_BACKGROUND_START_ACTIVITY, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IBinder binder = BundleCompat.getBinder(getIntent().getExtras(), "binder");
        listener = OnPermissionsListener.Stub.asInterface(binder);
        if (getIntent().getBooleanExtra("background", false) && !isBackgroundPopupAllowed(this)) {
            Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR");
            editor.putExtra("extra_pkgname", getPackageName());
            try {
                startActivityForResult(editor, REQUEST_BACKGROUND);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Settings.canDrawOverlays(this)) {
            finishWith(true);
            return;
        }
        Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(settings, REQUEST_OVERLAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            finishWith(Settings.canDrawOverlays(this));
        } else if (requestCode == REQUEST_BACKGROUND) {
            finishWith(isBackgroundPopupAllowed(this) && Settings.canDrawOverlays(this));
        }
    }

    public void finishWith(boolean granted) {
        try {
            if (listener != null) {
                if (granted) {
                    listener.onSuccess(REQUEST_OVERLAY);
                } else {
                    listener.onFail(REQUEST_OVERLAY);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        finish();
    }
}

/*
 * Receives PackageInstaller status broadcasts for split installs and turns each into a log entry,
 * a user-action hand-off or a failure report. register and createIntentSender build the same
 * action, so a PendingIntent given to the installer reaches the receiver registered at startup.
 * Success only logs. Pending user action passes the system's install intent to CApkApplication.
 * Other statuses are reported to CapkInstaller.
 */
package com.garnorio.capk;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.resource.copy.CapkInstaller;

/**
 * ACTION: getPackageName().com.lion.capk.InstallerReceiver
 */
public class InstallerReceiver extends BroadcastReceiver {

    /**
     * 当前类名
     */
    public final static String TAG = InstallerReceiver.class.getSimpleName();

    /**
     * action
     */
    public final static String ACTION_INSTALL = InstallerReceiver.class.getName();

    /**
     * 注册广播接收器
     */
    public static void register(Application application) {
        IntentFilter filter = new IntentFilter();
        // For package com.example.demo, the action is
        // com.example.demo.com.garnorio.capk.InstallerReceiver.
        filter.addAction(application.getPackageName() + "." + ACTION_INSTALL);
        // From API 26 the overload with flags is used and the receiver is marked not exported;
        // older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            application.registerReceiver(new InstallerReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(new InstallerReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String capkId = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME);
        // -999 is used only when the status extra is missing. It matches no case, so such a
        // broadcast skips the switch and goes on to the generic failure report when a package name
        // is present.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999);
        Log.i(TAG, "onReceive: " + action + "; packageName: " + capkId + "; status: " + status);
        String tip = "";
        switch (status) {
            case PackageInstaller.STATUS_SUCCESS:
                // 安装成功
                Log.i(TAG, "STATUS_SUCCESS");
                return;
            case PackageInstaller.STATUS_PENDING_USER_ACTION:
                // 待用户确认，交给界面启动系统安装页面
                Bundle extras = intent.getExtras();
                Log.i(TAG, "STATUS_PENDING_USER_ACTION " + extras);
                if (extras != null) {
                    // The system's confirmation intent is passed on to the listener together with
                    // REQUEST_CODE.
                    Intent targetIntent = (Intent) extras.get(Intent.EXTRA_INTENT);
                    CApkApplication.getInstance().launchInstallIntent(targetIntent);
                }
                return;
            case PackageInstaller.STATUS_FAILURE:
            case PackageInstaller.STATUS_FAILURE_BLOCKED:
            case PackageInstaller.STATUS_FAILURE_ABORTED:
            case PackageInstaller.STATUS_FAILURE_INVALID:
            case PackageInstaller.STATUS_FAILURE_CONFLICT:
            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                tip = "安装失败，可能当前设备不支持！";
                break;
            case PackageInstaller.STATUS_FAILURE_STORAGE:
                tip = "安装失败，空间不足，请清理重试！";
                break;
        }
        // Reached for every status except success and pending user action; the generic message is
        // sent whenever the broadcast named a package.
        if (!TextUtils.isEmpty(capkId)) {
            CapkInstaller.getInstance().notifyFailure(capkId, "分包安装错误！");
        }
        // Only the listed failure statuses set tip, so this runs just for those, possibly with an
        // empty capkId.
        if (!TextUtils.isEmpty(tip)) {
            CapkInstaller.getInstance().notifyInstallFailed(capkId, tip);
        }
    }


    /**
     * 创建安装结果回传到本接收器的 IntentSender
     *
     * @param context
     * @param requestCode
     * @return
     */
    public static IntentSender createIntentSender(Context context, int requestCode) {
        String action = context.getPackageName() + "." + ACTION_INSTALL;
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        // With FLAG_UPDATE_CURRENT, a repeat call with the same requestCode reuses the existing
        // PendingIntent and replaces its extras rather than creating a second one.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The installer fills in the status extras, so the intent must be mutable.
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        return pendingIntent.getIntentSender();
    }
}

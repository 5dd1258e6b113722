/*
 * Stand-in for the QQ connect SDK. QQ is looked up as an installed package (com.tencent.mobileqq); there is
 * none here, so the app reports it not installed. No QQ client or server answers: sign-in and shares end
 * cancelled, no token is ever held, and activity results are reported cancelled.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    public static boolean permissionGranted;

    public final String appId;
    public final String authorities;

    private Tencent(String appId, String authorities) {
        this.appId = appId;
        this.authorities = authorities;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, authorities);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public String getAccessToken() {
        return null;
    }

    public long getExpiresIn() {
        return 0;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void cancel(IUiListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onCancel);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        cancel(listener);
        return 0;
    }

    public void logout(Context context) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    public int startMiniApp(Activity activity, String miniAppId, String miniAppPath, String miniAppType) {
        return -1;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || listener == null) return false;
        listener.onCancel();
        return true;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        return handleResultData(data, listener);
    }
}

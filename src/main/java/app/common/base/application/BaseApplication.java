/*
 * Installs MultiDex as soon as the base context is attached, then leaves every app-level service
 * to subclasses as abstract hooks: startup work, login state, payment, sharing, permission checks,
 * toasts, notifications and dialog display. Nothing in this class calls these hooks, so the order
 * they run in is decided by the subclass and its callers.
 */
package app.common.base.application;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;

import androidx.multidex.MultiDex;

import app.pay.huawei.ShareResultCallback;

public abstract class BaseApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context that super.attachBaseContext has just set, and
        // it must run before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    public abstract void initAnalytics(Context context);

    public abstract void initPush(Context context);

    public abstract void preload(Context context);

    public abstract void initSdk(Context context);

    public abstract String getChannel();

    public abstract boolean isLogin();

    public abstract String getToken();

    public abstract void logout();

    public abstract boolean isTablet();

    public abstract boolean isNetworkAvailable();

    public abstract void openPage(String openurl);

    /**
     * pay and share both report their outcome through the same ShareResultCallback type.
     */
    public abstract void pay(Activity activity, String gameCode, String productCode, String productName, ShareResultCallback shareResultCallback);

    public abstract void share(Activity activity, String title, String shareInfo, String picture, boolean hideOutUrl, ShareResultCallback shareResultCallback);

    public abstract boolean isAdEnabled();

    public abstract boolean isOffline();

    public abstract void checkPermission(Runnable allowRunnable, Runnable noAllowRunnable);

    public abstract boolean isDebug();

    public abstract void toast(CharSequence content);

    public abstract void startNotification(Service service, String title, String content);

    public abstract void showDialog(Dialog baseDialog);
}

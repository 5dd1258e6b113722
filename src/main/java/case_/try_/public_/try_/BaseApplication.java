package case_.try_.public_.try_;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;

import app.pay.huawei.ShareResultCallback;

/**
 * Library code reaches the app's login, channel, sharing and service helpers through these
 * abstract hooks; FilterApp supplies them.
 */
public abstract class BaseApplication extends Application {

    public abstract void openLogin(Context context);

    public abstract void openEmptyWebPageOrLogin(Context context);

    public abstract void uninstallPackage(String pkgName);

    public abstract void createNotificationChannel(Context context);

    public abstract void copyToClipboard(CharSequence text);

    public abstract void shareToWeiXin(Activity activity, String title, String content, String url, boolean isFriends, ShareResultCallback callback);

    public abstract void shareToQq(Activity activity, String title, String content, String url, ShareResultCallback callback);

    public abstract boolean isMarketChannel();

    public abstract boolean isSpecialMarket();

    public abstract boolean isVivo();

    public abstract boolean isXiaomi();

    public abstract boolean isHuawei();

    public abstract boolean isLoggedIn();

    public abstract String getInviteCode();

    public abstract String getChannel();

    public abstract void refreshUserInfo();

    public abstract void openFreeSpeedOrLogin(Context context);

    public abstract void requestFreeVip(Dialog dialog);

    public abstract void requestScreenCapture(Runnable grantRunnable, Runnable noGrantRunnable);

    public abstract void startServiceForeground(Service service, String title, String content);

    /**
     * True when this launch shows the first-run guide; the app's application class answers.
     */
    public boolean isFirstLaunch() {
        return false;
    }

    /**
     * True while the main screen is open; the app's application class answers.
     */
    public boolean isAppInitialized() {
        return false;
    }
}

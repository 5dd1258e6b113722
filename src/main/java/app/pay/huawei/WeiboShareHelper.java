/*
 * Weibo sharing helper kept as one shared instance. Its real work here is checking whether the
 * Weibo app is installed and storing the caller's ShareResultCallback.
 */
package app.pay.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.image.ApkManager;
import app.util.ToastUtils;

/**
 * 微博分享
 */
public class WeiboShareHelper {

    public static final String TAG = "case.try.finally.continue.finally";

    public static final String APP_ID = "YOUR_WEIBO_APP_ID";
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.htm";
    public static final String SCOPE = "all";

    public static WeiboShareHelper instance;
    public ShareResultCallback callback;

    public WeiboShareHelper(Activity context) {
        init(context);
    }

    /**
     * Locks on every call. Only the first call's Activity is used to build the instance; later
     * contexts are ignored.
     */
    public static WeiboShareHelper getInstance(Activity context) {
        synchronized (WeiboShareHelper.class) {
            if (instance == null) {
                instance = new WeiboShareHelper(context);
            }
        }
        return instance;
    }

    public void setCallback(Activity context, Bitmap bitmap, final ShareResultCallback callback) {
        this.callback = callback;
    }

    private void init(Activity context) {
    }

    /**
     * 检测微博是否安装
     *
     * @param context 上下文
     * @return true 安装 false 未安装
     */
    public boolean isWeiboInstalled(Context context) {
        // Checks the Weibo package name through ApkManager.
        return ApkManager.isPackageInstalled(context, "com.sina.weibo");
    }

    /**
     * Same check as isWeiboInstalled, but it also shows a "not installed" toast before returning
     * false, so callers can simply stop on false.
     */
    public boolean checkWeiboInstalled(Context context) {
        if (!isWeiboInstalled(context)) {
            ToastUtils.getInstance().showShortImmediate("未安装微博");
            return false;
        }
        return true;
    }

    public void handleIntent(Intent intent) {
    }

    /**
     * 分享页面
     */
    public void shareWebpage(Activity context, String title, String content, String url, Bitmap bitmap, final ShareResultCallback callback) {
        this.callback = callback;
    }
}

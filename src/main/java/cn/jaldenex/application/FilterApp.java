/*
 * Supplies the app-side implementations of LibApplication's hooks. Through them, shared library
 * code can reach login, sharing, clipboard, uninstall, user and VIP requests, screen-capture
 * permission, and the VPN service's notification channel and foreground start. Login-gated actions
 * check UserManager and fall back to openLogin. Channel queries are all prefix tests on
 * getChannel, which never returns null.
 */
package cn.jaldenex.application;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import app.net.request.callback.CallbackDispatcher;
import app.request.user.GetFreeVip;
import app.request.user.UserInfo;
import app.image.AppShareHelper;
import app.pay.huawei.ShareResultCallback;
import app.pay.huawei.UserManager;
import app.navigation.LoginNavigator;
import app.navigation.WebPageNavigator;
import app.ocr.translate.ScreenshotManager;
import app.common.listener.permission.PermissionListenerImpl;
import app.dialog.ShareDialog;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.lib.application.LibApplication;

import com.ss.android.ui.LocalVpnService;

import app.util.ToastUtils;

public class FilterApp extends LibApplication {

    @Override
    public void openLogin(Context context) {
        LoginNavigator.openLoginDefault(context);
    }

    @Override
    public void openEmptyWebPageOrLogin(Context context) {
        // Logged-out users go through openLogin, so an override of that method also changes this
        // path.
        if (UserManager.getInstance().isLogin()) {
            WebPageNavigator.openEmptyWebPage(context);
        } else {
            openLogin(context);
        }
    }

    @Override
    public void uninstallPackage(String pkgName) {
        AppShareHelper.getInstance().uninstallApp(pkgName);
    }

    @Override
    public void createNotificationChannel(Context context) {
        LocalVpnService.createNotificationChannel(context);
    }

    @Override
    public void copyToClipboard(CharSequence text) {
        AppShareHelper.getInstance().copyToClipboard(text);
    }

    @Override
    public void shareToWeiXin(Activity activity, String title, String content, String url, boolean isFriends, final ShareResultCallback callback) {
        // Shares the page as a web link through ShareDialog. isFriends and the callback are passed
        // through, and the other arguments are fixed null and 0 values.
        ShareDialog.shareWebPageToWeiXin(activity, title, content, url, null, isFriends, 0, null, callback);
    }

    @Override
    public void shareToQq(Activity activity, String title, String content, String url, final ShareResultCallback callback) {
        ShareDialog.shareWebPageToQQ(activity, title, content, url, null, false, 0, callback);
    }

    @Override
    public boolean isMarketChannel() {
        // Example: channel market_vivo gives true here, in isSpecialMarket and in isVivo.
        // market_huawei is a market channel but not a special one. An empty channel makes every
        // channel check false.
        return getChannel().startsWith("market_");
    }

    @Override
    public boolean isSpecialMarket() {
        String channel = getChannel();
        return channel.startsWith("market_xiaomi")
                || channel.startsWith("market_honor")
                || channel.startsWith("market_vivo");
    }

    @Override
    public boolean isVivo() {
        return getChannel().startsWith("market_vivo");
    }

    @Override
    public boolean isXiaomi() {
        return getChannel().startsWith("market_xiaomi");
    }

    @Override
    public boolean isHuawei() {
        return getChannel().startsWith("market_huawei");
    }

    @Override
    public boolean isLoggedIn() {
        return UserManager.getInstance().isLogin();
    }

    @Override
    public String getInviteCode() {
        return UserManager.getInstance().getInviteCode();
    }

    @Override
    public String getChannel() {
        // The channel the build was packaged for, from the manifest meta-data; empty when unset.
        String channel = AppShareHelper.getMetaString(this, getPackageName(), "UMENG_CHANNEL");
        return channel == null ? "" : channel;
    }

    @Override
    public void refreshUserInfo() {
        UserInfo request = new UserInfo();
        // On success the parent dispatcher runs first, then the returned data replaces the cached
        // user in UserManager. Failures get only the dispatcher's default handling.
        request.setListener(new CallbackDispatcher<UserInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> beanResponseBean) {
                super.onSuccess(beanResponseBean);
                UserManager.getInstance().updateUserInfo(beanResponseBean.data);
            }
        });
        request.execute();
    }

    @Override
    public void openFreeSpeedOrLogin(Context context) {
        if (UserManager.getInstance().isLogin()) {
            WebPageNavigator.openFreeSpeedPopup(context);
        } else {
            openLogin(context);
        }
    }

    @Override
    public void requestFreeVip(final Dialog dialog) {
        // On failure the server message is toasted and the dialog stays open. On success the
        // dialog is dismissed and refreshUserInfo fetches the user again, so UserManager picks up
        // the change.
        GetFreeVip.execute(new CallbackDispatcher<String>() {

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);
                ToastUtils.getInstance().showLongImmediate(response.msg);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> beanResponseBean) {
                dialog.dismiss();
                refreshUserInfo();
            }
        });
    }

    @Override
    public void requestScreenCapture(Runnable grantRunnable, Runnable noGrantRunnable) {
        // The Hq tip string accompanies the request. Only onSuccessWithIntent is overridden, so a
        // refused request runs neither runnable here.
        BoxApplication.app.requestPermissionWithTip(this,
                getString(R.string.Hq),
                new PermissionListenerImpl() {

                    @Override
                    public void onSuccessWithIntent(Intent data) {
                        // The result intent and the no-grant callback are handed to
                        // ScreenshotManager before grantRunnable runs, so the grant code can
                        // already use the intent.
                        ScreenshotManager.getInstance().setIntent(data, noGrantRunnable);
                        grantRunnable.run();
                    }
                });
    }

    @Override
    public void startServiceForeground(Service service, String title, String content) {
        // Delegates the foreground start to LocalVpnService with the given notification title and
        // text.
        LocalVpnService.startForegroundService(service, title, content);
    }
}

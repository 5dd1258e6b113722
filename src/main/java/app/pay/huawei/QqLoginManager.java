/*
 * Drives QQ login, sharing, mini app launch and logout through the Tencent SDK from one lazily
 * created singleton. login stores a PayCallback in callback and builds the IUiListener kept in
 * uiListener. On completion that listener parses the access token and openid, calls fetchUnionId
 * to ask graph.qq.com for the unionid, and only then reports all three. The hosting activity must
 * pass its result Intent to handleLoginResult or handleShareResult, which hand it to the SDK with
 * the stored listener. Every report clears callback, so later events for that login report
 * nothing.
 */
package app.pay.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.image.ApkManager;
import app.net.request.ApiClient;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.callback.LoadCallback;
import app.net.request.callback.RequestCallback;
import app.util.AppLogger;
import app.util.BaseUtils;
import app.util.ToastUtils;
import app.view.ripple.JsonUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.QQLoginBean;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QqLoginManager extends BaseUtils{

    public static final String SCOPE = "all";

    public Tencent tencent = null;

    //QQ登录
    public IUiListener uiListener = null;
    public ShareListener shareListener = null;


    public PayCallback callback;

    public volatile static QqLoginManager instance;

    /**
     * Double-checked locking: the volatile field lets another thread see the fully built instance
     * without entering the lock.
     */
    public static QqLoginManager getInstance() {
        if (instance == null) {
            synchronized (QqLoginManager.class) {
                if (instance == null) {
                    instance = new QqLoginManager();
                }
            }
        }
        return instance;
    }


    public QqLoginManager() {
        // The third argument is a provider authority built from the package name, e.g. package
        // com.example.app yields com.example.app.fileProvider.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext(), getContext().getPackageName() + ".fileProvider");

        // 不输出令牌本身
        AppLogger.logInfo("mTencent.getAccessToken()", tencent.getAccessToken() != null ? "***" : "null");
        AppLogger.logInfo("mTencent.getAccessToken()", tencent.getExpiresIn());
    }

  
    /**
     * True when ApkManager's map holds any of three QQ-family package names; only launchMiniApp
     * uses this check, while login and sharing ask the SDK through isQqInstalled.
     */
    public boolean isQqAppInstalled() {
        return ApkManager.getInstance().isInMap("com.tencent.mobileqq") || ApkManager.getInstance().isInMap("com.tencent.qqlite") || ApkManager.getInstance().isInMap("com.tencent.tim");
    }



    /**
     * When QQ is missing, isQqInstalled shows a toast and login returns without calling listener.
     */
    public void login(Activity activity, final PayCallback listener) {
        if (!isQqInstalled(activity)) {
            return;
        }

        Tencent.setIsPermissionGranted(true);

        // Dropping shareListener means a result passed to handleShareResult during this login is
        // ignored instead of reaching an old share listener.
        shareListener = null;
        callback = listener;

        uiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {

                //此处需要去获取 unionId
                final QQLoginBean loginBean = (QQLoginBean) JsonUtils.getInstance()
                        .fromJson(o.toString(), QQLoginBean.class);

                // openid comes from the login response and unionid from this second request, so
                // the report waits for fetchUnionId.
                fetchUnionId(loginBean.access_token, new CallbackDispatcher<QQLoginBean>() {
                    @Override
                    public void onSuccess(EntityResponseBean<QQLoginBean> data) {
                        if (callback != null) {
                            callback.onSignInToken(loginBean.access_token, loginBean.openid, data.data.unionid);
                            callback = null;
                        }
                    }

                    @Override
                    public void onFailure(EntityResponseBean<QQLoginBean> data) {
                       // A failed unionid lookup is reported the same way as an SDK error, through
                       // onSignInFailed.
                       onError(null);
                    }
                });
            }

            @Override
            public void onError(UiError uiError) {
                if (callback != null) {
                    callback.onSignInFailed();
                    callback = null;
                }

            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onNotLoggedIn();
                    callback = null;
                }
            }

            @Override
            public void onWarning(int i) {

            }
        };

        if (uiListener != null) {
            tencent.login(activity, SCOPE, uiListener);
        }
    }

    public IUiListener getShareListener() {
        return shareListener;
    }


    public IUiListener getLoginListener() {
        return uiListener;
    }

    /**
     * Formats the token into the query, e.g. token abc gives access_token=abc&unionid=1&fmt=json;
     * both failure paths pass null to callback.onFailure, so callers must not read its argument.
     */
    public void fetchUnionId(String accessToken, final RequestCallback<QQLoginBean> callback) {
        String requestString = "https://graph.qq.com/oauth2.0/me?access_token=%s&unionid=1&fmt=json";
        requestString = String.format(requestString, accessToken);
        ApiClient.getInstance().get(requestString, false, new LoadCallback() {
            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(null);
            }

            @Override
            public void onSuccess(String loadString) {
                // The try also covers callback.onSuccess, so an exception thrown by the caller's
                // success handler turns into onFailure as well.
                try {
                    QQLoginBean data = (QQLoginBean) JsonUtils.getInstance().fromJson(loadString, QQLoginBean.class);
                    EntityResponseBean<QQLoginBean> responseBean = new EntityResponseBean<>();
                    responseBean.data = data;
                    callback.onSuccess(responseBean);
                } catch (Exception e) {
                    callback.onFailure(null);
                }
            }
        });
    }

    /**
     * Does nothing until login has created uiListener; the listener is kept afterwards, but
     * reports nothing once callback has been cleared.
     */
    public void handleLoginResult(Intent data) {
        if (uiListener != null) {
            Tencent.handleResultData(data, uiListener);
        }
    }

    /**
     * shareListener is cleared after one handoff, so each share result is delivered at most once.
     */
    public void handleShareResult(Intent data) {
        if (shareListener != null) {
            Tencent.handleResultData(data, shareListener);
            shareListener = null;
        }
    }

  
    /**
     * Uses the package-map check rather than the SDK one, with the same toast.
     */
    public void launchMiniApp(Activity activity, String userName, String miniprogramPath, String extpath) {
        if (!isQqAppInstalled()) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.Tq);
            return;
        }

        tencent.startMiniApp(activity, userName, miniprogramPath, extpath);
    }

  
    public void logout() {
        tencent.logout(getContext());
    }


    public boolean isQqInstalled(Context context) {
        if (!tencent.isQQInstalled(context)) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.Tq);
            return false;
        }

        return true;
    }

  
    /**
     * shareListener is stored before the SDK call so handleShareResult can route the returned
     * Intent to it; isShareToQZone selects a Qzone share over a QQ chat share.
     */
    public void shareContent(Activity activity, final Bundle params, final boolean isShareToQZone, final ShareListener listener) {
        if (!isQqInstalled(activity)) { return;}

        shareListener = listener;

        if (isShareToQZone) {
            tencent.shareToQzone(activity, params, shareListener);
        } else {
            tencent.shareToQQ(activity, params, shareListener);
        }
    }

}

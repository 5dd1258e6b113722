/*
 * Links QQ or WeChat sign-ins to the account and changes the user's head icon. Each provider's
 * token goes into a BindQq or BindWechat request. A success reply with data updates the cached
 * user; a reply without data is treated as a failure and toasted. For the icon, a picked image is
 * uploaded when an activity result returns, and the first uploaded path is saved through
 * UpdateProfile. Each request's onFinish dismisses the activity's dialogs, including the progress
 * dialog the bind requests show at start. User info comes through LoginAwareBaseFragment and goes
 * straight to the presenter.
 */
package ui.account;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import app.pay.huawei.PayCallback;
import app.pay.huawei.QqLoginManager;
import app.pay.huawei.UserManager;
import app.pay.huawei.WeChatLoginManager;
import app.message.RealNameAuthUtils;
import app.emoji.DialogManager;
import app.request.user.BindQq;
import app.request.user.BindWechat;
import app.request.user.UpdateProfile;
import app.core.net.request.callback.CurrentCallback;
import app.prefs.CommonPreferences;
import app.ui.user.UserMarkerCallback;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserInfoBean;

import com.tencent.tauth.Tencent;

import app.util.ToastUtils;

import java.util.ArrayList;

public class LoginActivity extends LoginAwareBaseFragment<UserMarkerCallback> {

    @Override
    public boolean isUseCutPath() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Tencent SDK together with the QQ login listener, whatever
        // the request code. This lets a QQ sign-in started in loginWithQq deliver its token.
        Tencent.onActivityResultData(requestCode, resultCode, data,
                QqLoginManager.getInstance().getLoginListener());
        // -1 is RESULT_OK
        if (-1 == resultCode && 32 == requestCode) {
            // Request code 32 with an OK result means images were picked. The progress text is set
            // before the upload starts.
            setProgress(R.string.y3);
            // selectedPaths is state held by the media-pick base class. A null or empty selection
            // starts no upload.
            if (null != selectedPaths && selectedPaths.size() > 0) {
                uploadFiles(selectedPaths);
            }
        }
    }

    @Override
    public void onUploadFinished(int fromType, ArrayList<String> paths, Parcelable ext) {
        // Only paths.get(0) is used; any further uploaded paths are ignored.
        if (isNotEmptyList(paths)) {
            loginWithCode(paths.get(0));
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean user) {
        // This override skips super; the base body is empty, so only the presenter is notified.
        presenter.onUserInfo(user);
    }

    public void loginWithQq() {
        QqLoginManager.getInstance().login(activity, new PayCallback() {

            @Override
            public void onSignInToken(String token, String openId, String unionId) {
                // The QQ token, openId and unionId all go to the server in one bind request.
                BindQq bindQq = new BindQq();
                bindQq.setToken(token);
                bindQq.setOpenid(openId);
                bindQq.setUnionId(unionId);
                sendRequest(bindQq, new CurrentCallback<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog set here is dismissed in onFinish.
                        setProgress(R.string.q3);
                    }

                    @Override
                    public void onSuccess(EntityResponseBean<String> bean) {
                        super.onSuccess(bean);
                        // A success without data is sent to onFailure, which toasts bean.msg, so
                        // the user still sees the server's message.
                        if (null != bean.data) {
                            UserManager.getInstance().updateNickAndHeadIcon(null, bean.data, 2);
                        } else {
                            onFailure(bean);
                        }
                    }

                    @Override
                    public void onFailure(EntityResponseBean<String> bean) {
                        super.onFailure(bean);
                        ToastUtils.getInstance().showLongImmediate(bean.msg);
                    }

                    @Override
                    public void onFinish(EntityResponseBean<String> bean) {
                        super.onFinish(bean);
                        // Dialogs close in onFinish, so the progress dialog is not left open after
                        // either outcome.
                        DialogManager.getInstance().dismissDialogs(LoginActivity.this.activity);
                    }
                });
            }

            @Override
            public void onSignInFailed() {
                // A failed sign-in and a sign-in that never happened show different resource
                // messages.
                ToastUtils.getInstance().showLongImmediate(LoginActivity.this.activity.getResources().getString(R.string.Qq));
            }

            @Override
            public void onNotLoggedIn() {
                ToastUtils.getInstance().showLongImmediate(LoginActivity.this.activity.getResources().getString(R.string.Pq));
            }
        });
    }

    public void loginWithWechat() {
        WeChatLoginManager.getInstance().login(new PayCallback() {
            @Override
            public void onSignInToken(String token, String openId, String unionId) {
                BindWechat bindWechat = new BindWechat();
                // WeChat's token is sent as the bind code. openId and unionId from the callback
                // are not used for WeChat.
                bindWechat.setCode(token);
                sendRequest(bindWechat, new CurrentCallback<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        setProgress(R.string.q3);
                    }

                    @Override
                    public void onSuccess(EntityResponseBean<String> bean) {
                        super.onSuccess(bean);
                        if (null != bean.data) {
                            // The same null-data rule applies as for QQ; only the last argument
                            // differs, 1 here and 2 for QQ.
                            UserManager.getInstance().updateNickAndHeadIcon(null, bean.data, 1);
                        } else {
                            onFailure(bean);
                        }
                    }

                    @Override
                    public void onFailure(EntityResponseBean<String> bean) {
                        super.onFailure(bean);
                        ToastUtils.getInstance().showLongImmediate(bean.msg);
                    }

                    @Override
                    public void onFinish(EntityResponseBean<String> bean) {
                        super.onFinish(bean);
                        DialogManager.getInstance().dismissDialogs(LoginActivity.this.activity);
                    }
                });
            }

            @Override
            public void onSignInFailed() {
                ToastUtils.getInstance().showLongImmediate(LoginActivity.this.activity.getResources().getString(R.string.Fr));
            }

            @Override
            public void onNotLoggedIn() {
                ToastUtils.getInstance().showLongImmediate(LoginActivity.this.activity.getResources().getString(R.string.Er));
            }
        });
    }


    /**
     * Returns exactly what checkRealNameWithTask returns for the real-name switch read from
     * RealNameAuthUtils, passing what through to it.
     */
    public boolean requestPermissionThen(Runnable what) {
        if (BoxApplication.app.checkRealNameWithTask(RealNameAuthUtils.getInstance().isModifyIconNickNameRealNameOn(), 0, 4, what)) {
            return true;
        }
        return false;
    }

    public void loginWithCode(final String headIcon) {
        // TextUtils.isEmpty covers both null and "", so no request is sent without an icon path.
        if (TextUtils.isEmpty(headIcon)) {
            ToastUtils.getInstance().showLongImmediate(activity.getResources().getString(R.string.ir));
            return;
        }
        UpdateProfile updateProfile = new UpdateProfile();
        updateProfile.setHeadIcon(headIcon);
        sendRequest(updateProfile, new CurrentCallback<UserInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> bean) {
                super.onSuccess(bean);
                // The server's UserInfoBean replaces the cached user, rather than only the icon
                // field being patched.
                UserManager.getInstance().updateUserInfo(bean.data);
                ToastUtils.getInstance().showLongImmediate(LoginActivity.this.activity.getResources().getString(R.string.kr));
                // The time of this icon change is stored in epoch milliseconds.
                CommonPreferences.getInstance().setUserModifyIcon(System.currentTimeMillis());
            }

            @Override
            public void onFailure(EntityResponseBean<UserInfoBean> bean) {
                super.onFailure(bean);
                ToastUtils.getInstance().showLongImmediate(bean.msg);
            }

            @Override
            public void onFinish(EntityResponseBean<UserInfoBean> bean) {
                super.onFinish(bean);
                DialogManager.getInstance().dismissDialogs(LoginActivity.this.activity);
            }
        });
    }
}

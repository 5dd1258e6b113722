/*
 * Runs the login flows: each entry method gets a credential from a sign-in helper, one-key login
 * or SMS, builds the matching request and submits it with the shared loginCallback through
 * addSelectableItem. If the response reports isLoginAfterApplyDestroy, loginCallback first asks
 * the user to confirm. It then either hands over to phone binding, or saves the login and fetches
 * user info before finishing the login in UserManager. loginType, set by each entry method, and
 * loginResponse are shared state that needsPhoneBinding and requestUserInfo read later. SMS
 * requests start the shared CountdownTimer, whose ticks reach onTime once bindCountdownView has
 * registered this object.
 */
package login.page;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.common.listener.LoginFlowListener;
import app.common.listener.upload.LongValueListener;
import app.pay.huawei.HuaweiUtils;
import app.pay.huawei.PayCallback;
import app.pay.huawei.QqLoginManager;
import app.pay.huawei.UserManager;
import app.pay.huawei.WeChatLoginManager;
import app.message.ConfigManager;
import app.emoji.DialogManager;
import app.core.manager.common.time.CountdownTimer;
import app.navigation.LoginNavigator;
import app.login.OauthLoginHelper;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.callback.RequestCallback;
import app.net.request.account.HuaweiLoginRequest;
import app.net.request.account.QqLoginRequest;
import app.net.request.account.SendRegisterSmsRequest;
import app.net.request.account.TokenLoginRequest;
import app.net.request.account.WechatLoginRequest;
import app.request.user.BindPhone;
import app.request.user.LoginAfterApplyDestroy;
import app.request.user.UserInfo;
import app.core.presenter.base.MediaPickPresenter;
import app.view.BaseView;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.bean.user.UserLoginBean;

import app.util.AppLogger;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LongValueListener so the singleton CountdownTimer can deliver ticks to onTime.
 */
public abstract class BaseLoginActivity<AbstractLoginModel extends BaseView> extends MediaPickPresenter<AbstractLoginModel> implements LongValueListener {
    /**
     * Each entry method sets this (0, 1, 2 or 4) before its request goes out, and it is read after
     * the response, so it must match the login currently in flight.
     */
    public int loginType = 0;
    /**
     * Assigned only in bindCountdownView, right before the listener is registered, so onTime has a
     * view to update.
     */
    public TextView timerText;
    /**
     * Stored by loginCallback before any follow-up, so requestUserInfo's callbacks can finish the
     * login from it; null until a response with data arrives.
     */
    public EntityResponseBean<UserLoginBean> loginResponse;

    /**
     * Shared by every login request here and in subclasses; it chooses between the phone-binding
     * path and a full login.
     */
    public RequestCallback loginCallback = new CallbackDispatcher<UserLoginBean>() {
        @Override
        public void onStart() {
            super.onStart();
            BaseLoginActivity.this.setProgress(R.string.q3);
        }

        @Override
        public void onSuccess(final EntityResponseBean<UserLoginBean> response) {
            super.onSuccess(response);
            // A response without data goes to onFailure, which shows its message.
            if (response.data != null) {
                // Wrapped so the same steps can run at once or only from the confirmation dialog
                // below.
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        loginResponse = response;
                        // An account that needs a phone is not saved here; onLoginSucceeded lets
                        // the subclass continue.
                        if (needsPhoneBinding(response.data)) {
                            onLoginSucceeded(response);
                            DialogManager.getInstance().dismissDialogs(activity);
                        } else {
                            // Saves the login before fetching user info; requestUserInfo's
                            // onFinish dismisses the dialogs afterwards.
                            UserManager.getInstance().updateNickAndHeadIcon(null, response.data.displayName, loginType);
                            UserManager.getInstance().saveLogin(response.data);
                            requestUserInfo();
                        }
                    }
                };

                // The steps run only from onConfirm of the dialog, which shows the account phone.
                if (response.data.isLoginAfterApplyDestroy()) {
                    DialogManager.getInstance().dismissDialogs(activity);
                    DialogManager.getInstance().showIdTextDialog(activity, 2,
                            response.data.userPhone, new BaseDialog.AppDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    runnable.run();
                                }
                            });
                } else {
                    runnable.run();
                }
            } else {
                onFailure(response);
            }
        }

        @Override
        public void onFailure(EntityResponseBean<UserLoginBean> response) {
            // Reports through the overridable showLoginError, then dismisses this activity's
            // dialogs.
            super.onFailure(response);
            showLoginError(response);
            DialogManager.getInstance().dismissDialogs(activity);
        }
    };

    /**
     * Static, so a caller can pass its own context and callback; the request is executed directly,
     * not through addSelectableItem.
     */
    public static void requestSmsCode(final Context context, final String phone, int type, RequestCallback<String> callback) {
        SendRegisterSmsRequest smsRequest = new SendRegisterSmsRequest();
        smsRequest.setPhone(phone);
        smsRequest.setType(type);
        smsRequest.attach(context);
        smsRequest.setListener(callback);
        smsRequest.execute();
    }

    /**
     * The countdown starts when the request starts, before any answer, and onFailure does not stop
     * it.
     */
    public RequestCallback<String> smsCallback = new CallbackDispatcher<String>() {
        @Override
        public void onStart() {
            super.onStart();
            AppLogger.logDebugTag("onStart" + System.currentTimeMillis());
            CountdownTimer.getInstance().start();
        }

        @Override
        public void onSuccess(EntityResponseBean<String> response) {
            super.onSuccess(response);
            ToastUtils.getInstance().showLongImmediate(
                    activity.getResources().getString(R.string.nr));
        }

        @Override
        public void onFailure(EntityResponseBean<String> response) {
            super.onFailure(response);
            // Shows the server message instead of a fixed string.
            ToastUtils.getInstance().showLongImmediate(response.msg);
        }
    };

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        // Stops ticks from reaching this object and its timerText once callbacks are cleared.
        CountdownTimer.getInstance().removeListener(this);
    }

    public void bindCountdownView(TextView view) {
        this.timerText = view;
        // The timer is a shared singleton, so a countdown started by any page also drives this
        // view.
        CountdownTimer.getInstance().addListener(this);
    }

    /**
     * Empty hook, called on the phone-binding path and after user info loads or fails.
     */
    public void onLoginSucceeded(EntityResponseBean<UserLoginBean> response) {
    }

    /**
     * By default only a toast with the server message.
     */
    public void showLoginError(EntityResponseBean<UserLoginBean> response) {
        ToastUtils.getInstance().showLongImmediate(response.msg);
    }

    /**
     * Empty hook: without an override, errors sent here or to showThirdPartyError are not shown.
     */
    public void showSmsError(String message) {
    }

    public void showThirdPartyError(String message) {
    }

    @Override
    public void onTime(long currentTime) {
        // Idle re-enables the button with its default label; otherwise it stays disabled and
        // currentTime 42 is formatted into the label as "42".
        if (CountdownTimer.getInstance().isIdle()) {
            timerText.setEnabled(true);
            timerText.setText(R.string.Nk);
        } else {
            timerText.setEnabled(false);
            AppLogger.logDebugTag("onValidateTimeDown" + System.currentTimeMillis());
            timerText.setText(getResources().getString(R.string.Ok, String.valueOf(currentTime)));
        }
    }

    public void sendSmsCode(String phone, int type) {
        requestSmsCode(activity, phone, type, smsCallback);
    }

    /**
     * Sets loginType 4 and starts a silent sign-in whose code is sent as a login request; failure
     * and a signed-out state both go to showSmsError.
     */
    public void startSmsLogin() {
        loginType = 4;
        ToastUtils.getInstance().showShortResIdImmediate(R.string.rq);
        HuaweiUtils.getInstance().silentSignIn(activity, new PayCallback() {
            @Override
            public void onSignInFailed() {
                showSmsError(activity.getResources().getString(R.string.fq));
            }

            @Override
            public void onSignInToken(String code, String huaweiGameSign, String huaweiErrMsg) {
                HuaweiLoginRequest request = new HuaweiLoginRequest();
                request.setCode(code);
                addSelectableItem(request, loginCallback);
            }

            @Override
            public void onNotLoggedIn() {
                showSmsError(activity.getResources().getString(R.string.eq));
            }
        });
    }

    /**
     * Sets loginType 0; success passes the helper's returned config to onLoginConfigLoaded, and
     * cancel passes the original one.
     */
    public void loginWithConfig(final LoginConfigBean config) {
        loginType = 0;
        OauthLoginHelper.getInstance().loginWithOneKey(config,
                new LoginFlowListener() {
                    @Override
                    public void onLoginSuccess(LoginConfigBean config) {
                        onLoginConfigLoaded(config);
                    }

                    @Override
                    public void onLoginCancel() {
                        onLoginConfigLoaded(config);
                    }

                    @Override
                    public void onLogout() {
                    }

                    @Override
                    public void onLoginError(int resultCode, String jsonString) {
                        // The token is read from the JSON string given to onLoginError; optString
                        // yields an empty string if it is missing, and a parse failure only prints
                        // the trace and sends nothing.
                        try {
                            JSONObject result = new JSONObject(jsonString);
                            String tokenFromJSONObject = result.optString("token");
                            // handleLoginResult sets mOperation 1 together with mUserLoginBean,
                            // which this branch dereferences.
                            if (config != null && config.mOperation == 1) {
                                //绑定手机号的一键登陆
                                String openId = config.mUserLoginBean.openId;
                                BindPhone request = new BindPhone();
                                request.setOpenId(openId);
                                request.setPlatform(config.mUserLoginBean.platform);
                                if (!TextUtils.isEmpty(config.mInviteCode)) {
                                    request.setInviteCode(config.mInviteCode);
                                }
                                request.setToken(tokenFromJSONObject);
                                addSelectableItem(request, loginCallback);
                            } else {
                                // Otherwise a plain token login, with the invite code only when
                                // config exists and has one.
                                TokenLoginRequest request = new TokenLoginRequest();
                                request.setToken(tokenFromJSONObject);
                                if (config != null && !TextUtils.isEmpty(config.mInviteCode)) {
                                    request.setInviteCode(config.mInviteCode);
                                }
                                addSelectableItem(request, loginCallback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sets loginType 2; the callback's code, open ID and server info become the request's token,
     * open ID and union ID.
     */
    public void startThirdPartyLogin() {
        loginType = 2;
        ToastUtils.getInstance().showShortResIdImmediate(R.string.rq);
        QqLoginManager.getInstance().login(activity, new PayCallback() {
            @Override
            public void onSignInFailed() {
                showThirdPartyError(activity.getResources().getString(R.string.Sq));
            }

            @Override
            public void onSignInToken(String code, String openId, String serverInfo) {
                QqLoginRequest request = new QqLoginRequest();
                request.setToken(code);
                request.setOpenid(openId);
                request.setUnionId(serverInfo);
                addSelectableItem(request, loginCallback);
            }

            @Override
            public void onNotLoggedIn() {
                showSmsError(activity.getResources().getString(R.string.Rq));
            }
        });
    }

    /**
     * Sets loginType 1; only the code is sent, and the open ID and server info are not used.
     */
    public void startOneKeyLogin() {
        loginType = 1;
        ToastUtils.getInstance().showShortResIdImmediate(R.string.rq);
        WeChatLoginManager.getInstance().login(new PayCallback() {
            @Override
            public void onSignInFailed() {
                showThirdPartyError(activity.getResources().getString(R.string.Hr));
            }

            @Override
            public void onSignInToken(String code, String openId, String serverInfo) {
                WechatLoginRequest request = new WechatLoginRequest();
                request.setCode(code);
                addSelectableItem(request, loginCallback);
            }

            @Override
            public void onNotLoggedIn() {
                showSmsError(activity.getResources().getString(R.string.Gr));
            }
        });
    }

    /**
     * Needs bindPhone 0 and either the config switch or loginType 4: loginType 1, bindPhone 0 and
     * the switch off give false, while loginType 4 with the same data gives true.
     */
    public boolean needsPhoneBinding(UserLoginBean userLoginBean) {
        return (ConfigManager.getInstance().isThirdLoginBindPhoneOn() && userLoginBean.bindPhone == 0)
                || (loginType == 4 && userLoginBean.bindPhone == 0);
    }

    /**
     * Reached only from the full-login path after saveLogin; both outcomes finish the login from
     * loginResponse, but only success stores the fetched info and calls reportLoginAfterDestroy.
     */
    private void requestUserInfo() {
        UserInfo userInfo = new UserInfo();
        addSelectableItem(userInfo, new CallbackDispatcher<UserInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> response) {
                super.onSuccess(response);
                if (loginResponse != null) {
                    UserManager.getInstance().updateUserInfo(response.data);
                    // Rechecked with loginType and the config switch as they stand when the
                    // response arrives.
                    if (!needsPhoneBinding(loginResponse.data)) {
                        UserManager.getInstance().updateNickAndHeadIcon(null, loginResponse.data.displayName, loginType);
                        UserManager.getInstance().onLogin(loginResponse.data);
                    }

                    // Sent after every successful user-info load, whatever the login response's
                    // flag.
                    reportLoginAfterDestroy();
                    onLoginSucceeded(loginResponse);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<UserInfoBean> response) {
                super.onFailure(response);

                if (loginResponse != null) {
                    if (!needsPhoneBinding(loginResponse.data)) {
                        UserManager.getInstance().updateNickAndHeadIcon(null, loginResponse.data.displayName, loginType);
                        UserManager.getInstance().onLogin(loginResponse.data);
                    }

                    onLoginSucceeded(loginResponse);
                }
            }

            @Override
            public void onFinish(EntityResponseBean<UserInfoBean> response) {
                super.onFinish(response);
                // Dialogs are dismissed for both outcomes.
                DialogManager.getInstance().dismissDialogs(activity);
            }
        });
    }

    /**
     * Its result is only logged and does not affect the login.
     */
    public void reportLoginAfterDestroy() {
        addSelectableItem(new LoginAfterApplyDestroy(), new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);
                AppLogger.logErrorTag("loginAfterDestroy success= " + response.msg);
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);
                AppLogger.logErrorTag("loginAfterDestroy fail= " + response.msg);
            }
        });
    }

    /**
     * Empty hook that receives the config after one-key login succeeds or is cancelled.
     */
    public void onLoginConfigLoaded(LoginConfigBean config) {
    }

    // Returns false only while the one-key phone binding login is still running.
    public boolean handleLoginResult(LoginConfigBean config, UserLoginBean userLoginBean) {
        // config must be non-null and is changed in place; for example, an invite code, bindPhone
        // 0, one-key on and a ready SIM set mOperation to 1, and loginWithConfig later sends a
        // binding request for this user.
        if ((!TextUtils.isEmpty(config.mInviteCode) && userLoginBean.bindPhone == 0)
                || needsPhoneBinding(userLoginBean)) {
            config.mOperation = 1;
            config.mUserLoginBean = userLoginBean;
            if (ConfigManager.getInstance().isOneClickLoginOn()
                    && NetworkUtils.getInstance().isSimReady()) {
                loginWithConfig(config);
                return false;
            }
            // Without one-key login or a ready SIM, the invite-login page opens and the method
            // still returns true.
            LoginNavigator.openInviteLogin(activity, userLoginBean, config.mInviteCode, 0);
        }

        return true;
    }
}

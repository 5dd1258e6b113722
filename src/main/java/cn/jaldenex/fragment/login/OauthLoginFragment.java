/*
 * Drives a one-tap login screen built around OauthLoginHelper. initView creates the helper with a
 * listener and starts it. When the helper reports a LoginConfigBean, the listener stores it and,
 * if policy consent is still missing, asks for it in a dialog. dispatchLoginType then picks the
 * path from mLoginType. Type 1 logs in through the presenter or hands off to LoginNavigator, while
 * types 4, 2 and 3 start QQ, Weibo and WeChat sign-in. Presenter callbacks and errors end in
 * dismissAndFinish, which closes the helper and the activity.
 */
package cn.jaldenex.fragment.login;

import android.content.Intent;
import android.view.View;

import common.util.helper.ConfigHelper;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.fragment.base.TitleFragment;

import app.module.widget.ConfirmDialog;
import app.module.widget.OauthLoginHelper;
import app.module.manager.user.LoginUtils;
import app.module.manager.user.ThirdPartyLoginHelper;
import app.module.manager.navigation.LoginNavigator;
import app.module.manager.tools.AppConfig;
import app.module.manager.dialog.DialogManager;
import app.module.view.callback.OauthLoginCallback;
import app.module.presenter.login.OauthLoginPresenter;
import app.module.listener.LoginResultListener;

public class OauthLoginFragment extends TitleFragment<OauthLoginPresenter> implements OauthLoginCallback {

    /**
     * The last config reported by the helper. onConfigResult and onLoginSuccess read it, so the
     * listener must set it before any presenter callback arrives.
     */
    public LoginConfigBean loginConfig;
    public OauthLoginHelper oauthLoginHelper;
    public static boolean loginInProgress = false;

    @Override
    public void onDataLoaded() {

    }

    @Override
    public String getFragmentName() {
        return "OauthLoginFragment";
    }

    @Override
    public void onConfigResult(LoginConfigBean configBean) {
        if (configBean.mOperation == 1) {
            // The bind-phone screen gets the user bean and invite code from the stored
            // loginConfig, not from the configBean argument, and request code 0.
            LoginNavigator.openBindPhone(activity, loginConfig.mUserLoginBean, loginConfig.mInviteCode, 0);
        } else {
            LoginNavigator.finishLogin(activity, configBean);
        }
        // Both branches end by dismissing the helper and finishing the activity.
        dismissAndFinish();
    }

    @Override
    public void onLoginSuccess(UserLoginBean loginBean) {
        // When handleLogin returns false, the helper stays shown and the activity stays open.
        if (presenter.handleLogin(loginConfig, loginBean)) {
            dismissAndFinish();
        }
    }

    @Override
    public void onError(EntityResponseBean responseBean) {
        // Any error closes the helper and the screen without showing a message here.
        dismissAndFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LoginUtils.getInstance().handleResult(data);
        ThirdPartyLoginHelper.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        oauthLoginHelper = new OauthLoginHelper(activity, new LoginResultListener() {
            @Override
            public void onLoginResult(LoginConfigBean configBean) {
                loginConfig = configBean;
                // mOperation is reset to 0 on every report from the helper, before consent or
                // dispatch.
                loginConfig.mOperation = 0;
                if (!loginConfig.mIsAgreePolicy) {
                    // Ask for policy consent before continuing the login
                    DialogManager.getInstance().showPolicyDialog(activity, new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Consent is recorded on both the helper and the stored config before
                            // dispatching. If the dialog is not confirmed, nothing is dispatched.
                            oauthLoginHelper.setPolicyAgreed(true);
                            loginConfig.mIsAgreePolicy = true;
                            dispatchLoginType(loginConfig);
                        }
                    });
                } else {
                    dispatchLoginType(loginConfig);
                }
            }
        });
        oauthLoginHelper.start();
    }

    @Override
    public void onMessage(String title, String enterText, String cancelText) {

    }

    @Override
    public void onRetry() {

    }

    private void dismissAndFinish() {
        // The helper is null until initView runs, so this check lets the method be called before
        // setup.
        if (oauthLoginHelper != null) {
            oauthLoginHelper.dismiss();
        }
        activity.finish();
    }

    private void dispatchLoginType(LoginConfigBean configBean) {
        if (configBean == null) return;
        // Any mLoginType other than 1 to 4 matches no case, and nothing happens.
        switch (configBean.mLoginType) {
            case 1:
                // Both flags must be on to log in through the presenter. For example, with
                // auto-login on in AppConfig but ConfigHelper disabled, the config goes straight
                // to LoginNavigator.finishLogin and the screen closes.
                if (AppConfig.getInstance().isAutoLoginEnabled() && ConfigHelper.getInstance().isEnabled()) {
                    presenter.loginWithConfig(configBean);
                } else {
                    LoginNavigator.finishLogin(activity, configBean);
                    dismissAndFinish();
                }
                break;
            case 4:
                presenter.qqLogin();
                break;
            case 2:
                presenter.weiboLogin();
                break;
            case 3:
                presenter.wechatLogin();
                break;
        }
    }

}

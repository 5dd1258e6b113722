/*
 * Shows a LoginDialog on creation and waits for it to deliver a LoginConfigBean. The bean is
 * stored in mLoginConfig with mOperation reset to 0. If the config says the policy is not yet
 * agreed, a notice dialog must be confirmed first. Confirming ticks the dialog's checkbox, sets
 * the flag and continues. handleLoginType then picks a flow by mLoginType, and the update, success
 * and error callbacks end the screen through dieUi, which dismisses the dialog and finishes the
 * activity.
 */
package case_.try_.while_.login;

import android.content.Intent;
import android.view.View;

import app.common.view.user.ShareCallback;
import app.dialog.BaseDialog;
import app.dialog.LoginDialog;
import app.ui.page.BaseToolbarFragment;
import app.common.listener.LoginConfigListener;
import app.pay.huawei.HuaweiUtils;
import app.pay.huawei.QqLoginManager;
import app.message.ConfigManager;
import app.emoji.DialogManager;
import app.navigation.LoginNavigator;
import login.page.ThirdPartyLoginPage;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserLoginBean;
import app.util.NetworkUtils;

public class OauthLoginFragment extends BaseToolbarFragment<ThirdPartyLoginPage> implements ShareCallback {

    /**
     * Set by the dialog listener and null until then. onLoginConfigUpdated and onLoginSuccess read
     * it on the assumption that a config has arrived.
     */
    public LoginConfigBean mLoginConfig;
    public LoginDialog mLoadingDialog;
    public static boolean sAgreePolicy;

    @Override
    public String getPageName() {
        return "OauthLoginFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        mLoadingDialog = new LoginDialog(mActivity, new LoginConfigListener() {
            @Override
            public void onLoginConfig(LoginConfigBean config) {
                mLoginConfig = config;
                // Resets the operation to 0 for each delivered config. onLoginConfigUpdated later
                // looks for operation 1 on the updated config.
                mLoginConfig.mOperation = 0;

                if (!mLoginConfig.mIsAgreePolicy) {
                    DialogManager.getInstance().showNoticeDialog(mActivity, new BaseDialog.AppDialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Updates the dialog's checkbox and the config flag together, so the
                            // two agree before the flow starts.
                            mLoadingDialog.setAgreeChecked(true);
                            mLoginConfig.mIsAgreePolicy = true;
                            handleLoginType(mLoginConfig);
                        }
                    });
                } else {
                    handleLoginType(mLoginConfig);
                }
            }
        });
        mLoadingDialog.show();
    }

    private void dieUi() {
        // The null check covers a call made before onContentViewCreated has built the dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mActivity.finish();
    }

    private void handleLoginType(LoginConfigBean config) {
        // A null config does nothing. Any mLoginType other than 1 to 4 also passes through the
        // switch with no action.
        if (config == null) return;
        switch (config.mLoginType) {
            case 2:
                presenter.startOneKeyLogin();
                break;
            case 4:
                presenter.startSmsLogin();
                break;
            case 3:
                presenter.startThirdPartyLogin();
                break;
            case 1:
                // Type 1 needs one-click login switched on and the SIM ready before
                // loginWithConfig runs. For example, with the flag on but the SIM not ready, the
                // config page opens and this screen closes.
                if (!ConfigManager.getInstance().isOneClickLoginOn() || !NetworkUtils.getInstance().isSimReady()) {
                    LoginNavigator.openLoginConfig(mActivity, config);
                    dieUi();
                } else {
                    presenter.loginWithConfig(config);
                }
                break;
        }
    }

    @Override
    public void onNotLoggedIn() {

    }

    @Override
    public void onSignInToken(String openid, String access, String nickname) {

    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onLoginConfigUpdated(LoginConfigBean config) {
        if (config.mOperation == 1) {
            // Operation 1 opens invite login with the user bean and invite code from the stored
            // mLoginConfig, not from the config passed in.
            LoginNavigator.openInviteLogin(mActivity, mLoginConfig.mUserLoginBean, mLoginConfig.mInviteCode, 0);
        } else {
            LoginNavigator.openLoginConfig(mActivity, config);
        }
        // Both branches close this screen after navigating.
        dieUi();
    }

    @Override
    public void onLoginSuccess(UserLoginBean userLoginBean) {
        // The screen stays open when handleLoginResult returns false.
        if (presenter.handleLoginResult(mLoginConfig, userLoginBean)) {
            dieUi();
        }
    }

    @Override
    public void onRequestError(EntityResponseBean entityResponseBean) {
        // Any request error closes the screen without showing a message.
        dieUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to both handlers, whatever the requestCode.
        QqLoginManager.getInstance().handleLoginResult(data);
        HuaweiUtils.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

}

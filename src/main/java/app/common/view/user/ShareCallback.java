package app.common.view.user;

import app.pay.huawei.PayCallback;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserLoginBean;

public interface ShareCallback extends UserView, PayCallback {
    /**
     * Adds login configuration delivery to the same onLoginSuccess and onRequestError pair as LoginCallback.
     */
    void onLoginConfigUpdated(LoginConfigBean configBean);

    void onLoginSuccess(UserLoginBean userLoginBean);

    void onRequestError(EntityResponseBean baseResponse);
}

package app.common.view.user;

import app.pay.huawei.PayCallback;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserLoginBean;

public interface ShareCallback extends UserView, PayCallback {
    /**
     * Adds login configuration delivery to the same onLogin and onError pair as LoginCallback.
     */
    void onLoginConfig(LoginConfigBean configBean);

    void onLogin(UserLoginBean userLoginBean);

    void onError(EntityResponseBean baseResponse);
}

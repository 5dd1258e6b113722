/*
 * UserView that is also a PayCallback, adding one callback for a successful login with its
 * UserLoginBean and one for an error response.
 */
package app.common.view.user;

import app.pay.huawei.PayCallback;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserLoginBean;

public interface LoginCallback extends UserView, PayCallback {

    void onLoginSuccess(UserLoginBean userLoginBean);

    void onRequestError(EntityResponseBean baseResponse);
}

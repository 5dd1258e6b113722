/*
 * Builds the Huawei login request: setCode stores the code in the inherited parameters, and
 * getPath returns "doLoginByHuaweiDirectly", typed as UserLoginBean.
 */
package app.net.request.account;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserLoginBean;

/**
 * 华为登录
 */

public class HuaweiLoginRequest extends TypedRequest<UserLoginBean> {

    public void setCode(String code) {
        mUrlRequestParams.code = code;
    }

    @Override
    public String getPath() {
        return "doLoginByHuaweiDirectly";
    }
}

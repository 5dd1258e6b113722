/*
 * Builds the WeChat login request: setCode stores the code, and getPath returns
 * "doLoginByWechatDirectly", typed as UserLoginBean.
 */
package app.net.request.account;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.user.UserLoginBean;

/**
 * 微信登录
 */

public class WechatLoginRequest extends TypedRequest<UserLoginBean> {

    public void setCode(String code) {
        mUrlRequestParams.code = code;
    }

    @Override
    public String getPath() {
        return "doLoginByWechatDirectly";
    }
}

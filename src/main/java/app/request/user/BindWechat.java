/*
 * Binds WeChat at "user/bindWechat" using the single code placed in the request bean.
 */
package app.request.user;

import app.net.request.TypedRequest;

public class BindWechat extends TypedRequest<String> {

    public void setCode(String code) {
        requestBean.code = code;
    }

    @Override
    public String getPath() {
        return "user/bindWechat";
    }
}

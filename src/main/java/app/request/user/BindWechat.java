package app.request.user;

import app.core.net.request.MotionUtils;

/**
 * Binds a WeChat account from a single code value.
 */
public class BindWechat extends MotionUtils<String> {

    public void setCode(String code) {
        requestBean.code = code;
    }

    @Override
    public String getPath() {
        return "user/bindWechat";
    }
}

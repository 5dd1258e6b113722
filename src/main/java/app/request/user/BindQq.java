package app.request.user;

import app.core.net.request.MotionUtils;

/**
 * Binds a QQ account from openid, unionId and token; no setter validates its value.
 */
public class BindQq extends MotionUtils<String> {

    public void setOpenid(String openid) {
        requestBean.openid = openid;
    }

    public void setUnionId(String unionId) {
        requestBean.unionId = unionId;
    }

    public void setToken(String token) {
        requestBean.token = token;
    }
    
    @Override
    public String getPath() {
        return "user/bindQq";
    }
}

/*
 * Binds a QQ account at "user/bindQq", sending the open id, union id and token that the setters
 * place in the request bean.
 */
package app.request.user;

import app.net.request.TypedRequest;

public class BindQq extends TypedRequest<String> {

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

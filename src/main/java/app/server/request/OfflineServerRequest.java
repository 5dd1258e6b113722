/*
 * Posts to "booster/server/offline" for a logged-in user; the String reply body is not examined.
 */
package app.server.request;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * 断开加速
 */
public class OfflineServerRequest extends TypedRequest<String> {

    @Override
    public boolean isSuccess(EntityResponseBean<String> baseBean) {
        //直接返回成功即可
        return true;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/offline";
    }
}

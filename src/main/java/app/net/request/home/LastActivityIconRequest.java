/*
 * Builds a request with no parameters for a single GameHelperItemBean from
 * "activity/appIcon/getLastActivityIcon". It shares that result type with LastPopupWindowRequest.
 */
package app.net.request.home;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.speed.GameHelperItemBean;

/**
 * 获取最后一个活动图标
 */
public class LastActivityIconRequest extends TypedRequest<GameHelperItemBean> {

    @Override
    public String getPath() {
        return "activity/appIcon/getLastActivityIcon";
    }
}

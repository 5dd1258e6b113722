/*
 * Builds a request with no parameters for a single GameHelperItemBean from
 * "activity/appPopupWindow/getLast", the same result type as the activity icon request.
 */
package app.net.request.home;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.speed.GameHelperItemBean;

/**
 * 弹窗获取请求
 */

public class LastPopupWindowRequest extends TypedRequest<GameHelperItemBean> {

    @Override
    public String getPath() {
        return "activity/appPopupWindow/getLast";
    }
}

/*
 * Fetches one GameHelperItemBean by the int id set through setId.
 */
package app.core.net.api.game.speed;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.speed.GameHelperItemBean;

// 攻略详情
public class HelperDetailRequest extends TypedRequest<GameHelperItemBean> {

    public void setId(int id) {
        requestBean.id = id;
    }

    @Override
    public String getPath() {
        return "game/helper/detail";
    }

    @Override
    public boolean onResponse(String response, boolean isSuccess) {
        return super.onResponse(response, isSuccess);
    }
}

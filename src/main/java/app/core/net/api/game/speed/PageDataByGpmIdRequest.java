/*
 * Fetches GameSpeedTopBean page data for one gpm id. PageDataByToolIdRequest does the same keyed
 * by tool id.
 */
package app.core.net.api.game.speed;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.speed.GameSpeedTopBean;

public class PageDataByGpmIdRequest extends TypedRequest<GameSpeedTopBean> {

    public void setGpmId(String gpmId) {
        requestBean.gpmId = gpmId;
    }

    @Override
    public String getPath() {
        return "booster/pageData/getByGpmId";
    }
}

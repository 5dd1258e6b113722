/*
 * Fetches GameSpeedTopBean page data for one tool id, mirroring the gpm id variant with a
 * different path.
 */
package app.core.net.api.game.speed;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.speed.GameSpeedTopBean;

public class PageDataByToolIdRequest extends TypedRequest<GameSpeedTopBean> {

    public void setToolId(String toolId) {
        requestBean.toolId = toolId;
    }

    @Override
    public String getPath() {
        return "booster/pageData/getByToolId";
    }
}

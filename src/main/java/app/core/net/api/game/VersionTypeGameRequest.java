/*
 * Pages through HomeRecommendBean items filtered by the version type string that setVersionType
 * writes into the request bean.
 */
package app.core.net.api.game;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.home.HomeRecommendBean;

public class VersionTypeGameRequest extends PagedRequest<HomeRecommendBean> {

    public void setVersionType(String versionType) {
        requestBean.versionType = versionType;
    }

    @Override
    public String getPath() {
        return "game/info/getGameByVersionType";
    }
}

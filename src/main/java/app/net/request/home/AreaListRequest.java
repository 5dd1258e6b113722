/*
 * Builds an unpaged list request for HomeNewRecommendBean items from "index/area/list", with no
 * parameters.
 */
package app.net.request.home;

import app.net.request.ListRequest;

import cn.jaldenex.bean.home.HomeNewRecommendBean;

public class AreaListRequest extends ListRequest<HomeNewRecommendBean> {
    @Override
    public String getPath() {
        return "index/area/list";
    }
}

/*
 * Builds a paged request for HomeRecommendBean recommendations, selected by an int type.
 */
package app.net.request.home;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.home.HomeRecommendBean;

/**
 * 精选游戏推荐请求
 */

public class GameRecommendRequest extends PagedRequest<HomeRecommendBean> {

    /**
     * The four constants hold 1 to 4 in order. setType stores any int without checking it against
     * them, so TYPE_THIRD sends 2.
     */
    public final static int TYPE_FIRST = 1;
    public final static int TYPE_THIRD = 2;
    public final static int TYPE_FOURTH = 3;
    public final static int TYPE_FIFTH = 4;

    public void setType(int type) {
        mUrlRequestParams.type = type;
    }

    @Override
    public String getPath() {
        return "index/game/recommend";
    }
}

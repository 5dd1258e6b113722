/*
 * Pages through HomeRecommendBean items for one home-page area, chosen by the code passed to
 * setCode. Every area shares the same path, so the code is the only field here that tells the
 * areas apart.
 */
package app.core.net.api.game;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.home.HomeRecommendBean;

// 主页综合推荐接口
public class HomeRecommendRequest extends PagedRequest<HomeRecommendBean> {

    /**
     * Codes for setCode, one per area. None is read inside this class, so callers pick one and
     * pass it in.
     */
    public static final String PART_GAME_HEAD_AD = "part-game-head-ad";
    public static final String NEW_GAME_DOWNLOAD_RANKING_LIST = "new-game-download-ranking-list";
    public static final String DOWNLOAD_RANKING_LIST = "download-ranking-list";
    public static final String TODAY_BEST = "today-best";
    public static final String SINGLE_GAME_RANKING_LIST = "single-game-ranking-list";
    public static final String ONLINE_GAME_RANKING_LIST = "online-game-ranking-list";
    public static final String BESPEAK_GAME_RANKING_LIST = "bespeak-game-ranking-list";
    public static final String BESPEAK_GAME = "bespeak-game";
    public static final String SOFT_RECOMMEND = "soft-recommend";
    public static final String SEARCH_RECOMMEND = "search-recommend";
    public static final String SPEED_RECOMMEND = "speed-recommend";
    public static final String HOT_GAME_RECOMMEND = "hot-game-recommend";
    public static final String GOOGLE_PLUG_IN = "google-plug-in";

    public void setCode(String code) {
        requestBean.code = code;
    }

    @Override
    public String getPath() {
        // This path differs from AreaGameIdRequest's only by the missing Id suffix, and this
        // request is paged with HomeRecommendBean results instead of a string list.
        return "game/info/getAreaGame";
    }
}

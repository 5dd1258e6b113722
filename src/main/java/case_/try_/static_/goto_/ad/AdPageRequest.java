/*
 * Builds a paged request for the ad list at content/ad/getPageByCode, with AdItemBean items. The
 * string constants are the placement codes a caller passes to setCode to choose which slot's ads
 * are requested.
 */
package case_.try_.static_.goto_.ad;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.ad.AdItemBean;

/**
 * 获取广告列表
 * */
public class AdPageRequest extends PagedRequest<AdItemBean> {

    /**
     * 游戏大厅顶部
     */
    public static final String HOME_TOP_CAROUSEL_CODE = "home-top-carousel";
    /**
     * 游戏大厅顶部全版广告
     * */
    public static final String HOME_TOP_APP_CODE = "home-top-app";
    /**
     * 游戏大厅游戏推荐位
     * */
    public static final String HOME_GAME_TAGS_CODE = "home-game-tags";
    /**
     * 游戏详情 广告相关位置
     * */
    public static final String GAME_AD_CAROUSEL_CODE = "game-ad-carousel";
    /**
     * 游戏分类合作厂商轮播
     * */
    public static final String GAME_PUBLISHERS_CODE = "game-publishers";
    /**
     * 积分中心头部banner
     * */
    public static final String GIFT_CENTER_HEADER_CODE = "gift-center-header";

    /**
     * 热门标签
     * */
    public static final String HOT_TAGS_CODE = "hot-tags";

    /**
     * 游戏分类列表精选位置
     * */
    public static final String GAME_FEATURE_CATEGORY_CODE = "game-feature-category";

    /**
     * Stores the placement code on the inherited request bean and returns this, so it can be
     * chained before executing. Pass one of the constants above.
     */
    public AdPageRequest setCode(String code) {
        requestBean.code = code;
        return this;
    }

    @Override
    public String getPath() {
        return "content/ad/getPageByCode";
    }
}

package cn.jaldenex.bean.game.home;

import cn.jaldenex.bean.home.HomeNewRecommendBean;

public class RecommendItemTypeBean {
    public HomeNewRecommendBean t;
}

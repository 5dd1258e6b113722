/*
 * Pages through followed games from "user/getMyFollowGames" as home recommendation beans, and
 * marks the request as requiring login.
 */
package app.request.user;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.home.HomeRecommendBean;

/**
 * 获取用户关注的游戏列表
 */
public class MyFollowGames extends PagedRequest<HomeRecommendBean> {

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "user/getMyFollowGames";
    }
}

/*
 * Pages through game info and tag beans from "game/bespeak/getMyBespeakGames". The request is
 * marked as needing login.
 */
package app.request.user;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

/**
 * 获取用户预约的游戏
 */
public class MyBespeakGames extends PagedRequest<GameInfoAndTagBean> {

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "game/bespeak/getMyBespeakGames";
    }
}

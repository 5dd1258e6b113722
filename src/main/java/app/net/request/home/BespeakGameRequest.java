/*
 * Builds a paged GameInfoAndTagBean list request with no setters. It differs from the cloud and
 * download requests only by path.
 */
package app.net.request.home;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

/**
 * 游戏预约请求
 */

public class BespeakGameRequest extends PagedRequest<GameInfoAndTagBean> {

    @Override
    public String getPath() {
        return "index/game/bespeak";
    }
}

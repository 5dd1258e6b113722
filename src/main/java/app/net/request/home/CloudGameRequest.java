/*
 * Builds a paged GameInfoAndTagBean list request with no setters; only getPath, returning
 * "index/game/cloudGame", is overridden.
 */
package app.net.request.home;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

/**
 * 云游戏请求
 */
public class CloudGameRequest extends PagedRequest<GameInfoAndTagBean> {

    @Override
    public String getPath() {
        return "index/game/cloudGame";
    }
}

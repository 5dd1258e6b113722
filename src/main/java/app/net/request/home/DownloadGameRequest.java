/*
 * Builds a paged GameInfoAndTagBean list request, the same shape as the reservation and cloud game
 * requests, at "index/game/download".
 */
package app.net.request.home;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

/**
 * 游戏下载请求
 */

public class DownloadGameRequest extends PagedRequest<GameInfoAndTagBean> {

    @Override
    public String getPath() {
        return "index/game/download";
    }
}

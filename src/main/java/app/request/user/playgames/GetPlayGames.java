/*
 * Pages through played games from "user/getPlayGames" as game info and tag beans.
 */
package app.request.user.playgames;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GetPlayGames extends PagedRequest<GameInfoAndTagBean> {

    @Override
    public String getPath() {
        return "user/getPlayGames";
    }
}

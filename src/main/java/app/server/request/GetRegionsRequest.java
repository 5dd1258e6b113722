/*
 * Lists the RegionInfo regions of the game chosen with setGameId, from "game/info/getRegions".
 */
package app.server.request;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.RegionInfo;

public class GetRegionsRequest extends ListRequest<RegionInfo> {

    public GetRegionsRequest setGameId(String gameId) {
        RequestParams.gameId = gameId;
        return this;
    }

    @Override
    public String getPath() {
        return "game/info/getRegions";
    }
}

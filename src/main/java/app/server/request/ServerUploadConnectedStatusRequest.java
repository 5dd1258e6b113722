/*
 * Reports a game's connection status on one server to "booster/server/uploadConnectedStatus". The
 * server id, game id and status are set by chained setters before executing, and login is
 * required.
 */
package app.server.request;

import app.net.request.TypedRequest;

/**
 * 上传加速游戏当前状态
 */
public class ServerUploadConnectedStatusRequest extends TypedRequest<String> {

    public ServerUploadConnectedStatusRequest setServerId(String serverId) {
        RequestParams.serverId = serverId;
        return this;
    }

    public ServerUploadConnectedStatusRequest setStatus(int status) {
        // The int status is sent as its decimal text, so 2 becomes "2".
        RequestParams.status = String.valueOf(status);
        return this;
    }

    public ServerUploadConnectedStatusRequest setGameId(String gameId) {
        RequestParams.gameId = gameId;
        return this;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/uploadConnectedStatus";
    }
}

/*
 * Server auth lookup for a given game id and server id at
 * "booster/server/getServerAuthByServerId". When it executes, BaseServerRequest also sends every
 * collected server id in the separate serverIds parameter.
 */
package app.server.request;

public class ServerAuthByServerIdRequest extends BaseServerRequest {

    public ServerAuthByServerIdRequest setGameId(String gameId) {
        RequestParams.gameId = gameId;
        return this;
    }

    public ServerAuthByServerIdRequest setServerId(String serverId) {
        RequestParams.serverId = serverId;
        return this;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/getServerAuthByServerId";
    }
}

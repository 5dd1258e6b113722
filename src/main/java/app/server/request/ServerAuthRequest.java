/*
 * Server auth lookup by game id alone at "booster/server/getServerAuth". BaseServerRequest adds
 * the collected server ids at execute.
 */
package app.server.request;

public class ServerAuthRequest extends BaseServerRequest {

    public ServerAuthRequest setGameId(String gameId) {
        RequestParams.gameId = gameId;
        return this;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/getServerAuth";
    }
}

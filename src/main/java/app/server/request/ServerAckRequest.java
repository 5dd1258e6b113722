/*
 * Acknowledges a server and port to "booster/server/ack" for a logged-in user. The reply is parsed
 * as a GameSpeedAckBean.
 */
package app.server.request;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.speed.GameSpeedAckBean;

public class ServerAckRequest extends TypedRequest<GameSpeedAckBean> {

    public ServerAckRequest setServerId(String serverId) {
        RequestParams.serverId = serverId;
        return this;
    }

    /**
     * The port is taken as text, so callers convert numbers before setting it.
     */
    public ServerAckRequest setPort(String port) {
        RequestParams.port = port;
        return this;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/ack";
    }
}

/*
 * Fetches the ping servers for one game mapping id from the server. ListRequest parses each item
 * as a ProcessState.
 */
package app.server.request;

import app.net.request.ListRequest;

import app.process.state.ProcessState;

public class GamePingServerByMappingIdRequest extends ListRequest<ProcessState> {

    public GamePingServerByMappingIdRequest setMappingId(String mappingId) {
        RequestParams.mappingId = mappingId;
        return this;
    }

    @Override
    public String getPath() {
        return "booster/server/getGamePackageMappingPingServerByMappingId";
    }
}

/*
 * Sends a server id, a mapping id and two ping values to "booster/netCheck/uploadCheckLog" for a
 * logged-in user. Each value is set by a chained setter.
 */
package app.server.request;

import app.net.request.TypedRequest;

/**
 * 上传线路测速日志
 */
public class UploadCheckLogRequest extends TypedRequest<String> {

    public UploadCheckLogRequest setServerId(String serverId) {
        RequestParams.serverId = serverId;
        return this;
    }

    /**
     * Ping values are ints stored as given. Nothing here checks their range, so zero or negative
     * values pass through unchanged.
     */
    public UploadCheckLogRequest setSsrServerPingValue(int ssrServerPingValue) {
        RequestParams.ssrServerPingValue = ssrServerPingValue;
        return this;
    }

    public UploadCheckLogRequest setTransmitServerPingValue(int transmitServerPingValue) {
        RequestParams.transmitServerPingValue = transmitServerPingValue;
        return this;
    }

    public UploadCheckLogRequest setMappingId(String mappingId) {
        RequestParams.mappingId = mappingId;
        return this;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/netCheck/uploadCheckLog";
    }
}

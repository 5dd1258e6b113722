/*
 * Asks "booster/server/getServerAuthByMappingId" for server auth data for one mapping id.
 * BaseServerRequest adds the collected server ids at execute.
 */
package app.server.request;

public class ServerAuthByMappingIdRequest extends BaseServerRequest {

    public ServerAuthByMappingIdRequest setMappingId(String mappingId) {
        RequestParams.mappingId = mappingId;
        return this;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/getServerAuthByMappingId";
    }
}

/*
 * Queries "mu/ccNodes/unavailable" with a user id and mapping id, and parses the reply as a
 * String.
 */
package app.server.request;

import app.net.request.ApiRequest;

public class UnavailableNodesRequest extends ApiRequest<String> {
    public UnavailableNodesRequest() {
        // Runs before any setter, so every instance sends clientPlatformType 1.
        RequestParams.clientPlatformType = 1;
    }

    public UnavailableNodesRequest setUserId(String userId) {
        RequestParams.userId = userId;
        return this;
    }

    public UnavailableNodesRequest setMappingId(String mappingId) {
        RequestParams.mappingId = mappingId;
        return this;
    }

    @Override
    public String getPath() {
        return "mu/ccNodes/unavailable";
    }
}

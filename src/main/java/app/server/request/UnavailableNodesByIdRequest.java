/*
 * A signed POST whose body is an id. The id constructor also sets clientPlatformType to 1, while
 * the empty constructor sets neither the body nor the platform type.
 */
package app.server.request;

import app.net.request.SignedPostRequest;

public class UnavailableNodesByIdRequest extends SignedPostRequest<String> {

    @Override
    public void setPath(String path) {
        super.setPath(path);
    }

    public UnavailableNodesByIdRequest() {
    }

    public UnavailableNodesByIdRequest(String id) {
        setBody(id);
        RequestParams.clientPlatformType = 1;
    }
}

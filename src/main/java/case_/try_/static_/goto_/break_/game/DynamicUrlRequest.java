/*
 * Lets the caller pick the path at run time: setPath stores it in the public url field and getPath
 * returns that field, which is null until set; the game id goes into mRequestBean.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.TypedRequest;

public class DynamicUrlRequest extends TypedRequest<String> {

    public String url;

    @Override
    public void setPath(String path) {
        url = path;
    }

    @Override
    public String getPath() {
        return url;
    }

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }
}

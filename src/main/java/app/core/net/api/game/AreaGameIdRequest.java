/*
 * Fetches a list of strings from the getAreaGameId path, filtered by the code that setCode writes
 * into the inherited request bean.
 */
package app.core.net.api.game;

import app.net.request.ListRequest;

public class AreaGameIdRequest extends ListRequest<String> {

    /**
     * Known values for setCode; this class never reads them itself.
     */
    public static final String PINGBI_GAME = "pingbi-game";
    public static final String NODOWNLOAD_GAME = "nodownload-game";

    public void setCode(String code) {
        requestBean.code = code;
    }

    @Override
    public String getPath() {
        return "game/info/getAreaGameId";
    }
}

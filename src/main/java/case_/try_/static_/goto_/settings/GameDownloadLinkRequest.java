/*
 * Asks download/apk/getGameDownloadLink for one game's GameDownloadLinkDto. setGameId stores the
 * id on the request bean and returns this for chaining.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.ApiRequest;

import cn.jaldenex.bean.settings.GameDownloadLinkDto;

public class GameDownloadLinkRequest extends ApiRequest<GameDownloadLinkDto> {

    public GameDownloadLinkRequest setGameId(String gameId) {
        requestBean.gameId = gameId;
        return this;
    }

    @Override
    public String getPath() {
        return "download/apk/getGameDownloadLink";
    }
}

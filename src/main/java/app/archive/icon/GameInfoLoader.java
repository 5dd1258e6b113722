/*
 * Paged cloud-game list. Each loadPage builds a fresh request for that page with 24 items and
 * passes the results to the inherited page callback.
 */
package app.archive.icon;

import app.net.request.home.CloudGameRequest;
import app.net.request.PagedRequest;
import app.core.presenter.game.GameInfoListModel;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoLoader extends GameInfoListModel {

    @Override
    public void loadPage(int page) {
        PagedRequest<GameInfoAndTagBean> request = new CloudGameRequest();
        request.setPage(page);
        request.setPageSize(24);
        loadRequest(request, pageCallback);
    }
}

/*
 * Game list presenter that picks one of three feeds on each loadPage: the bespeak list, the
 * download list, or recommendations filtered by type. The flags default to false and are changed
 * only through their setters. type is restored from the saved bundle. Only the page number is set
 * on the requests, so page size is left to each request.
 */
package app.archive.icon;

import android.os.Bundle;

import app.net.request.home.BespeakGameRequest;
import app.net.request.home.DownloadGameRequest;
import app.net.request.home.GameRecommendRequest;
import app.net.request.PagedRequest;
import app.core.presenter.game.GameInfoListModel;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class GameInfoPage extends GameInfoListModel {

    public int type;
    public boolean download;
    public boolean bespeak;

    public GameInfoPage() {
        type = 0;
        download = false;
        bespeak = false;
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // This reads savedBundle after super.restoreState. Bundle.getInt returns 0 for a missing
        // key, so type falls back to the constructor's default.
        type = savedBundle.getInt("type");
    }

    @Override
    public void loadPage(int page) {
        // The bespeak flag is checked first, so with both flags true the download list is never
        // requested.
        if (bespeak) {
            PagedRequest<GameInfoAndTagBean> request = new BespeakGameRequest();
            request.setPage(page);
            loadRequest(request, pageCallback);
        } else if (download) {
            PagedRequest<GameInfoAndTagBean> request = new DownloadGameRequest();
            request.setPage(page);
            loadRequest(request, pageCallback);
        } else {
            GameRecommendRequest recommendRequest = new GameRecommendRequest();
            recommendRequest.setType(type);
            recommendRequest.setPage(page);
            loadRequest(recommendRequest, pageCallback);
        }
    }

    public void setDownload(boolean flag) {
        download = flag;
    }

    public void setBespeak(boolean flag) {
        bespeak = flag;
    }

}

/*
 * Page-change view for game detail actions: it shows or hides a loading state, shows errors, takes
 * detail and browser-info responses, shows browser game info, reports a download start and sets a
 * followed flag.
 */
package app.view.game.detail;

import app.view.base.PageChangeView;

import cn.jaldenex.bean.data.GameDetailData;
import cn.jaldenex.bean.game.GameBrowserGameInfoBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public interface GameDetailActionView extends PageChangeView {
    void showError();

    void refreshDetail();

    void showTagInfo();

    void onDownloadStart();

    void onBrowserInfo(EntityResponseBean<GameDetailData> responseBean);

    void showBrowserGame(GameBrowserGameInfoBean gameInfoBean);

    void showLoadingState();

    void hideLoadingState();

    void onDetailError(EntityResponseBean<GameDetailData> responseBean);

    void setFollowed(boolean follow);
}

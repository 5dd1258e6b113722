/*
 * Pager view contract for a game detail screen: switches between loading, content, empty and error
 * states, callbacks for the detail request's success or failure, and setters that push game info
 * and follow state to the view.
 */
package cn.jaldenex.model.game.detail;

import cn.jaldenex.bean.data.GameDetailData;
import cn.jaldenex.bean.game.GameBrowserGameInfoBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.model.pager.IViewPagerModel;

public interface GameDetailModel extends IViewPagerModel {

    void showLoading();

    void showContent();

    void showEmpty2();

    void hideLoading();

    void onDetailSuccess(EntityResponseBean<GameDetailData> entityResponseBean);

    void showGameInfo(GameBrowserGameInfoBean gameBrowserGameInfoBean);

    void showFollowState();

    void showErrorState2();

    void onDetailError(EntityResponseBean<GameDetailData> entityResponseBean);

    void setFollowed(boolean isFollow);
}

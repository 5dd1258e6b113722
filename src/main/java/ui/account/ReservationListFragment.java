/*
 * Shows the user's reserved games one page at a time through MyBespeakGames. The inherited list
 * callback is not used directly; it is wrapped. Start, finish and failure are forwarded unchanged.
 * On success, every game in the page is registered with GameReserveManager before the page is
 * passed on. That way reservation state is in place before the list shows the items. The event
 * methods give fixed labels for click and download events on this list.
 */
package ui.account;

import app.core.manager.common.reserve.GameReserveManager;
import app.request.user.MyBespeakGames;
import app.net.request.PagedRequest;
import app.core.net.request.callback.CurrentCallback;
import app.core.presenter.game.GameInfoListModel;
import app.view.game.GameInfoView;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class ReservationListFragment extends GameInfoListModel<GameInfoView> {
    @Override
    public void loadPage(int page) {
        PagedRequest<GameInfoAndTagBean> request = new MyBespeakGames();
        request.setPage(page);
        sendRequest(request, new CurrentCallback<ArrayDataBean<GameInfoAndTagBean>>() {

            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                // This forwards without calling super, so only the list callback's onFinish runs.
                ReservationListFragment.this.callback.onFinish(bean);
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                // Mark every listed game as reserved before passing the page on
                for (GameInfoAndTagBean gameInfoAndTagBean : bean.data.list) {
                    // The game's id is stored as a string.
                    // An empty page marks nothing.
                    GameReserveManager.getInstance().reserveGame(String.valueOf(gameInfoAndTagBean.game.id));
                }
                // This is forwarded after the loop, so every game on the page is already marked
                // when the list receives it.
                ReservationListFragment.this.callback.onSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The base onStart runs first, then the list callback's.
                ReservationListFragment.this.callback.onStart();
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                // A failed page marks no games; only the list callback is told.
                ReservationListFragment.this.callback.onFailure(bean);
            }
        });
    }

    @Override
    public String getEventId() {
        // The same event id as the followed-games list.
        return "manage_collection";
    }

    @Override
    public String getClickEventName() {
        return "我的预约_列表_游戏详情";
    }

    @Override
    public String getDownEventName() {
        return "我的预约_列表_下载";
    }
}

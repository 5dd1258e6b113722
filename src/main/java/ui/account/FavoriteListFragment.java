/*
 * Shows the user's followed games one page at a time and lets one be unfollowed. loadPage sends a
 * MyFollowGames request with the page number to the list callback inherited from
 * GameInfoListModel. cancelFollow posts the game id to the "game/info/cancelFollow" path. On
 * success it shows a toast and hands the same id to the presenter. The event methods give fixed
 * labels for click and download events on this list.
 */
package ui.account;

import case_.try_.static_.goto_.break_.game.DynamicUrlRequest;
import app.request.user.MyFollowGames;
import app.net.request.PagedRequest;
import app.core.net.request.callback.CurrentCallback;
import app.core.presenter.game.GameInfoListModel;
import app.ui.user.StringListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeRecommendBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

public class FavoriteListFragment extends GameInfoListModel<StringListener> {
    @Override
    public void loadPage(int page) {
        PagedRequest<HomeRecommendBean> request = new MyFollowGames();
        request.setPage(page);
        // Results go to the shared callback, which feeds the inherited paging list.
        sendRequest(request, callback);
    }

    /**
     * 取消关注的游戏
     *
     * @param gameId 游戏ID
     */
    public void cancelFollow(final String gameId) {
        DynamicUrlRequest request = new DynamicUrlRequest();
        request.setPath("game/info/cancelFollow");
        request.setGameId(gameId);
        request.attach(activity);
        request.setListener(new CurrentCallback<String>() {

            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
                ToastUtils.getInstance().showLongResIdImmediate(R.string.Qp);
                // The presenter receives the id that was unfollowed, so it can drop the matching
                // row.
                FavoriteListFragment.this.presenter.onStringValue(gameId);
            }

            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                // A failure runs only the base handler: no toast, and the presenter is not told,
                // so the row stays.
                super.onFailure(bean);
            }
        });
        request.execute();
    }

    @Override
    public String getEventId() {
        return "manage_collection";
    }

    @Override
    public String getClickEventName() {
        return "我的收藏_列表_游戏详情";
    }

    @Override
    public String getDownEventName() {
        return "我的收藏_列表_下载";
    }
}

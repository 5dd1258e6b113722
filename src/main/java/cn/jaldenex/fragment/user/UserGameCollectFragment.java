/*
 * Lists the user's collected games, with refresh turned off, dividers shown and nested scrolling
 * enabled. Un-collecting a game in onItemUpdated tracks the action and asks the presenter to
 * remove it by id. onCancelCollect takes an id, drops the matching entry from the list, and then
 * refreshes the adapter and the empty state.
 */
package cn.jaldenex.fragment.user;

import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.game.GameListFragment;

import core.app.helper.stat.CollectTracker;
import core.app.view.user.UserGameCollectView;
import core.app.presenter.user.UserGameCollectPresenter;

public class UserGameCollectFragment extends GameListFragment<UserGameCollectPresenter> implements UserGameCollectView {

    @Override
    public void onCancelCollect(String id) {
        // 收藏取消后删除数据
        for (GameInfoAndTagBean item : items) {
            // Ids are compared as strings, ignoring case. The loop breaks right after the first
            // removal, so at most one entry is removed and iteration never continues over the
            // changed list.
            if (String.valueOf(((PraiseBean) item.game).id).equalsIgnoreCase(id)) {
                items.remove(item);
                notifyDataChanged();
                updateEmptyState();
                break;
            }
        }
    }

    @Override
    public void onItemUpdated(GameInfoAndTagBean gameBean) {
        CollectTracker.trackCancel();
        // The game is cast to PraiseBean to read its id, which is then sent to the presenter as a
        // string.
        String gameId = String.valueOf(((PraiseBean) gameBean.game).id);
        presenter.removeGame(gameId);
        recyclerView.setLoadState(0);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isNested() {
        return true;
    }

    @Override
    public boolean isDividerVisible() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return "UserGameCollectFragment";
    }
}

/*
 * Lists games the user has played, with a menu and dividers. onItemUpdated asks the presenter to
 * remove a game by its id. onItemDeleted takes an id, removes the matching entry from the list,
 * and refreshes the adapter and the empty state.
 */
package cn.jaldenex.fragment.user;

import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.game.GameListFragment;

import core.app.view.user.UserGamePlayView;
import core.app.presenter.user.UserGamePlayPresenter;

public class UserGamePlayFragment extends GameListFragment<UserGamePlayPresenter> implements UserGamePlayView {

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public boolean isDividerVisible() {
        return true;
    }

    @Override
    public void onItemUpdated(GameInfoAndTagBean gameBean) {
        String gameId = String.valueOf(((PraiseBean) gameBean.game).id);
        presenter.removeGame(gameId);
    }

    @Override
    public void onItemDeleted(String gameId) {
        // 删除游戏
        for (GameInfoAndTagBean item : items) {
            // Ids are compared as strings, ignoring case; for example, a numeric id of 7 matches
            // "7". Only the first match is removed before the loop exits.
            if (String.valueOf(((PraiseBean) item.game).id).equalsIgnoreCase(gameId)) {
                items.remove(item);
                notifyDataChanged();
                updateEmptyState();
                break;
            }
        }
    }

    @Override
    public String getFragmentName() {
        return "UserGamePlayFragment";
    }
}

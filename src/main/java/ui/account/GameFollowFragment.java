/*
 * Shows the games the user plays, one page at a time, through GetPlayGames, and removes one with
 * DeletePlayGame. The page request goes to the list callback inherited from GameInfoListModel. On
 * a successful delete a toast is shown and the removed game's id goes to the presenter's
 * onStringInput.
 */
package ui.account;

import app.request.user.playgames.DeletePlayGame;
import app.request.user.playgames.GetPlayGames;
import app.net.request.PagedRequest;
import app.core.net.request.callback.CurrentCallback;
import app.core.presenter.game.GameInfoListModel;
import app.ui.user.StringInputCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

public class GameFollowFragment extends GameInfoListModel<StringInputCallback> {
    @Override
    public void loadPage(int page) {
        PagedRequest<GameInfoAndTagBean> request = new GetPlayGames();
        request.setPage(page);
        // Pages arrive through the shared inherited callback, not a local one.
        sendRequest(request, callback);
    }

    /**
     * 取消关注的游戏
     *
     * @param gameId 游戏ID
     */
    public void cancelFollow(final String gameId) {
        DeletePlayGame deletePlayGame = new DeletePlayGame();
        deletePlayGame.setGameId(gameId);
        deletePlayGame.attach(activity);
        deletePlayGame.setListener(new CurrentCallback<String>() {

            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
                ToastUtils.getInstance().showLongResIdImmediate(R.string.Cp);
                // The presenter is given the same gameId that was sent, so it can remove that
                // entry.
                GameFollowFragment.this.presenter.onStringInput(gameId);
            }

            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                // On failure the presenter is not called and the list keeps the game.
                super.onFailure(bean);
            }
        });
        deletePlayGame.execute();
    }
}

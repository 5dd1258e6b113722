/*
 * Lists the games the user plays, with header and menu enabled; choosing a game asks the presenter
 * to cancel the follow, and the string callback removes the matching game locally.
 */
package app.ui.user2;

import app.ui.user.StringInputCallback;
import app.ui.fragment.game.GameInfoAndTagFragment;
import ui.account.GameFollowFragment;

import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

import java.util.Iterator;

public class GamePlayFragment
    extends GameInfoAndTagFragment<GameFollowFragment>
    implements StringInputCallback {
    @Override
    public void onStringInput(String gameId) {
        // Stops at the first id match, compared case-insensitively as a string; no match changes
        // nothing.
        Iterator<GameInfoAndTagBean> iterator = items.iterator();
        while (iterator.hasNext()){
            GameInfoAndTagBean item = iterator.next();
            if(String.valueOf(item.game.id).equalsIgnoreCase(gameId)){
                iterator.remove();
                showEmpty();
                showEmptyOrContent();
                break;
            }
        }
    }

    @Override
    public void onGameInfoSelected(GameInfoAndTagBean item) {
        // Unlike the collected-games page, this logs no tracking event and does not refresh the
        // empty state.
        presenter.cancelFollow(String.valueOf(item.game.id));
    }

    @Override
    public boolean isHeaderEnabled() {
        return true;
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return "UserGamePlayFragment";
    }
}

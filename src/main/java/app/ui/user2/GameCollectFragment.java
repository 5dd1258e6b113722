/*
 * Lists the user's collected games with a header and load-more but no pull-to-refresh. Choosing a
 * game removes it through the presenter. When a game id arrives through the string callback, that
 * game is dropped from the local list.
 */
package app.ui.user2;

import app.ui.user.StringListener;
import app.ui.fragment.game.GameInfoAndTagFragment;
import ui.account.FavoriteListFragment;
import app.tracking.events.ManageCollectionEvents;

import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

import java.util.Iterator;

public class GameCollectFragment
    extends GameInfoAndTagFragment<FavoriteListFragment>
    implements StringListener{

    @Override
    public boolean isHeaderEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onGameInfoSelected(GameInfoAndTagBean item) {
        // Logs the delete event before the cancel request; the game id is sent as its decimal
        // string.
        ManageCollectionEvents.trackCollectionDelete();
        presenter.cancelFollow(String.valueOf(item.game.id));
        showEmptyOrContent();
    }

    @Override
    public void onStringValue(String gameId) {
        // Only the first item whose id matches, ignoring case, is removed, e.g. gameId "1024"
        // matches game.id 1024; with no match the list and the empty state are left untouched.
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
    public String getPageName() {
        return "UserGameCollectFragment";
    }
}

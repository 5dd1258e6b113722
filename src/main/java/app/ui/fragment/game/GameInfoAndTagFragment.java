/*
 * Builds the shared list page for game info-and-tag rows, generic over the presenter that loads
 * them. createAdapter reads its display settings from the overridable hooks below, so a subclass
 * changes the row look by overriding a hook rather than the adapter code. The presenter also
 * supplies the event ids, event names and tag name, which is why it must already be set when the
 * adapter is created.
 */
package app.ui.fragment.game;

import app.ui.adapter2.GameInfoTagItem;
import app.view.game.GameInfoView;
import app.ui.page.LinearListFragment;
import app.ui.base.ListPageAdapter;
import app.core.presenter.game.GameInfoListModel;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public abstract class GameInfoAndTagFragment<Presenter extends GameInfoListModel> extends LinearListFragment<Presenter, GameInfoAndTagBean> implements GameInfoView {

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        // Each setter reads one hook, so a subclass that overrides a hook changes only the
        // matching setting. The setters are chained, so each one must return the same item.
        return new GameInfoTagItem()
                .setShowIcon(isRefreshable())
                .setShowTag(isLoadMoreEnabled())
                .setShowName(isHeaderVisible())
                .setPadding(getColumnCount())
                .setShowLabel(isHeaderEnabled())
                .setMarginTop(getTopOffset())
                .setFragment(this)
                .setListener(this)
                .setTexts(presenter.getEventId(),
                        presenter.getDownEventName(),
                        presenter.getClickEventName(),
                        presenter.getTagName());
    }

    /**
     * Selecting a row does nothing here. The item only reports the selection to this listener, so
     * a subclass must override this to react.
     */
    @Override
    public void onGameInfoSelected(GameInfoAndTagBean item) {

    }

    /**
     * Defaults: no offset, a vertical list (getColumnCount is also the list's orientation: the
     * horizontal strips override it with 0), header off and hidden, refresh on, load more off.
     */
    public int getTopOffset() {
        return 0;
    }

    public int getColumnCount() {
        return 1;
    }

    public boolean isHeaderEnabled() {
        return false;
    }

    public boolean isRefreshable() {
        return true;
    }

    public boolean isHeaderVisible() {
        return false;
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }
}

/*
 * A linear list of game-and-tag entries backed by a ReleaseTimeListPage presenter. Rows are drawn
 * by a header item factory, the options menu is on, and the decoration offset between rows is
 * zero.
 */
package app.game.category.fragment;

import app.game.list.ReleaseTimeListPage;
import app.ui.adapter2.GameInfoHeaderItemFactory;
import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.view.game.category.GameInfoTagListView;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class GameCategoryDetailNewFragment extends LinearListFragment<ReleaseTimeListPage, GameInfoAndTagBean>
        implements
        GameInfoTagListView {

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setDecorationOffsetDp(0);
    }

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        // A new factory is created on each call; the list base class decides when createAdapter
        // runs.
        return new GameInfoHeaderItemFactory();
    }

    @Override
    public boolean isMenuEnabled() {
        // Returning true turns on the options menu for this page.
        return true;
    }

    @Override
    public String getPageName() {
        return "GameCategoryDetailNewFragment";
    }

}

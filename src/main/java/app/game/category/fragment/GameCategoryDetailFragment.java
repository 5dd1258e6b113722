/*
 * Lists games for a category detail page, reusing its base class's game-and-tag list with a zero
 * item decoration offset.
 */
package app.game.category.fragment;

import app.ui.fragment.game.GameInfoAndTagFragment;
import app.game.list.EventListPage;
import app.view.game.category.GameInfoListExtView;

import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class GameCategoryDetailFragment extends GameInfoAndTagFragment<EventListPage>
        implements GameInfoListExtView{

    @Override
    public boolean isHeaderVisible() {
        // Header visibility follows the presenter's flag, so the same fragment can be shown with
        // or without a header.
        return presenter.isFlagSet();
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setDecorationOffsetDp(0);
    }



    @Override
    public String getPageName() {
        return "GameCategoryDetailFragment";
    }
}

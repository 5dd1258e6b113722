/*
 * Game list whose horizontal or vertical layout is decided by the presenter, shown with
 * zero-height dividers.
 */
package cn.jaldenex.fragment.game.category;

import cn.jaldenex.fragment.game.GameListFragment;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.core.contract.game.category.CategoryDetailContract;
import app.core.presenter.game.category.DetailPresenter;

public class GameCategoryDetailFragment extends GameListFragment<DetailPresenter>
        implements CategoryDetailContract {

    @Override
    public boolean isHorizontal() {
        // The answer is read from presenter, so presenter must already be set when this is called.
        return presenter.isHorizontalLayout();
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public String getFragmentName() {
        return "GameCategoryDetailFragment";
    }
}

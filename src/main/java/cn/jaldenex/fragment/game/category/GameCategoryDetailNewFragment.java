/*
 * Lists games with their tag info through a GameCategoryNewAdapter, with zero-height dividers and
 * the fragment menu turned on.
 */
package cn.jaldenex.fragment.game.category;

import cn.jaldenex.adapter.game.GameCategoryNewAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.core.contract.game.category.DetailNewContract;
import app.core.presenter.game.category.DetailNewPresenter;

public class GameCategoryDetailNewFragment extends RecycleFragment<DetailNewPresenter, GameInfoAndTagBean>
        implements DetailNewContract {

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        // No item click listener is attached here, so taps are left to whatever the adapter does
        // itself.
        return new GameCategoryNewAdapter();
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return "GameCategoryDetailNewFragment";
    }
}

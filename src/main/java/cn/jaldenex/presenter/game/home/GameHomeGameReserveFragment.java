/*
 * Fragment that shows reserve-list games in a horizontal list. An outside caller hands it the data
 * through showReserveList, which replaces the shared items. It then either notifies the adapter,
 * if the view already exists, or takes the lazy load path. Refreshing here does not fetch
 * anything; presenterRefresh only tells the adapter to redraw the current items.
 */
package cn.jaldenex.presenter.game.home;

import android.view.View;
import android.widget.LinearLayout;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameHomeReserveItemAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.game.GameListFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import java.util.List;

import ken.android.view.ViewClick;

import app.core.helper.router.ActionRouter;
import app.core.presenter.stat.ClickStatReporter;
import app.core.presenter.game.GameListPresenter;

public class GameHomeGameReserveFragment extends GameListFragment<GameListPresenter> {

    public void showReserveList(List<GameInfoAndTagBean> listBeans) {
        items.clear();
        // A list that fails the hasData check leaves items empty, so the adapter shows nothing.
        if (ClickStatReporter.hasData(listBeans)) {
            items.addAll(listBeans);
        }

        // rootView is null until the view has been created; in that case lazyLoad runs instead of
        // notifying the adapter.
        if (rootView != null) {
            presenterRefresh();
        } else {
            lazyLoad();
        }
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        return new GameHomeReserveItemAdapter();
    }

    @Override
    public int getOrientation() {
        return LinearLayout.HORIZONTAL;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView.setDividerHeight(3.0F);
    }

    @Override
    public void presenterRefresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.z3;
    }

    @Override
    public String getFragmentName() {
        return "GameHomeGameReserveFragment";
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Tapping the bound view opens the game reserve screen through the router, independent of
     * which list item is shown.
     */
    @ViewClick(R.id.uv)
    public void onReserveClick() {
        ActionRouter.openGameReserve(activity);
    }
}

/*
 * Shows a list of game info beans that the caller supplies rather than fetches. setReserveData
 * replaces the items and then either reloads at once or marks the fragment visible so it loads
 * later. Loading only calls showEmpty, the built-in empty view is disabled, and a click on the sh
 * view opens the workshop screen.
 */
package app.core.presenter.game.home;

import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.fragment.game.GameInfoAndTagFragment;
import app.navigation.IntentNavigator;
import app.ui.adapter2.GameInfoTransientItemFactory;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.game.GameReservePresenter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

import java.util.List;

import ken.android.view.ViewClick;

public class GameReserveFragment extends GameInfoAndTagFragment<GameReservePresenter> {
    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        recyclerView.setDividerSpacingDp(3.0F);
    }

    public void setReserveData(List<GameInfoAndTagBean> list) {
        // The old items are always cleared, so a null or empty list leaves the page empty.
        items.clear();
        if (BaseDataPresenter.isNotEmptyList(list)) {
            items.addAll(list);
        }
        // With the root view already created the page reloads now; before that, loading waits
        // until the fragment becomes visible.
        if (rootView != null) {
            loadPresenterData();
        } else {
            markVisibleAndLoad();
        }
    }

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        return new GameInfoTransientItemFactory();
    }

    @Override
    public void loadPresenterData() {
        showEmpty();
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return "GameHomeGameReserveFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.r4;
    }

    /**
     * No header rows are reported.
     */
    public int getHeaderCount() {
        return 0;
    }

    @ViewClick(R.id.sh)
    public void onReserveClick() {
        IntentNavigator.openWorkshop(getContext());
    }
}

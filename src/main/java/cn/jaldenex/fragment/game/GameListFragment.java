/*
 * Base for game list screens: createAdapter builds a GameItemHorizontalAdapter whose layout comes
 * from overridable hooks and whose data query comes from the presenter's category, sort, platform
 * and filter values. The hooks default to a refreshable vertical list that is not nested, with
 * zero columns, zero spacing and no divider. Subclasses override only what differs.
 */
package cn.jaldenex.fragment.game;

import cn.jaldenex.adapter.game.GameItemHorizontalAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.core.model.callback.GameListContract;
import app.core.presenter.game.GameListPresenter;

public abstract class GameListFragment<Presenter extends GameListPresenter> extends RecycleFragment<Presenter,GameInfoAndTagBean> implements GameListContract {

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        GameItemHorizontalAdapter gameItemHorizontalAdapter = new GameItemHorizontalAdapter();
        // The hooks are read once here, so an override takes effect only if it returns its value
        // by the time the adapter is created. This fragment serves as both the data listener and
        // the callback.
        return gameItemHorizontalAdapter.setRefreshEnabled(isRefreshEnabled())
                .setNested(isNested())
                .setHorizontal(isHorizontal())
                .setColumnCount(getColumnCount())
                .setDividerVisible(isDividerVisible())
                .setItemSpacing(getItemSpacing())
                .setDataListener(this)
                .setCallback(this)
                .setDataSource(
                        presenter.getCategoryId(),
                        presenter.getSortType(),
                        presenter.getPlatformId(),
                        presenter.getFilterType());
    }

    @Override
    public void onItemUpdated(GameInfoAndTagBean item) {
    }


    public int getItemSpacing() {
        return 0;
    }

    public int getColumnCount() {
        return 0;
    }

    public boolean isDividerVisible() {
        return false;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isHorizontal() {
        return false;
    }

    public boolean isNested() {
        return false;
    }
}

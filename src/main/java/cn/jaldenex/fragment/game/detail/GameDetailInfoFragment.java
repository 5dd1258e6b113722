/*
 * Shows a game's detail information as a recycler list, with loading done by the presenter and
 * state changes passed on to the shared detail model. The compact flag given to loadInfo is stored
 * and then read by createAdapter, so it only reaches the adapter if loadInfo runs before the
 * adapter is created. The presenter is built with a callback that inserts one helper item into the
 * list when the presenter has helpers to show.
 */
package cn.jaldenex.fragment.game.detail;

import android.view.View;

import cn.jaldenex.adapter.game.GameDetailInfoAdapter;
import cn.jaldenex.bean.data.GameDetailData;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.model.game.detail.GameDetailModel;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import java.util.List;

import app.core.view.game.detail.GameDetailInfoView;
import app.core.presenter.game.detail.GameDetailInfoPresenter;

public class GameDetailInfoFragment extends RecycleFragment<GameDetailInfoPresenter, GameDetailItemBean>
        implements GameDetailInfoView {

    public GameDetailModel detailModel;

    @Override
    public String getFragmentName() {
        return "GameDetailInfoFragment";
    }

    @Override
    public boolean supportTitleBar() {
        return false;
    }

    public boolean compact;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Removes the empty view and the spacing between items.
        recyclerView.setEmptyView(null);
        recyclerView.setItemSpacing(0.0F);
    }

    @Override
    public GameDetailInfoPresenter providePresenter() {
        // The callback receives a position and a helper list; an empty list adds nothing, and a
        // position at or beyond the current item count is ignored, so position 5 needs at least 6
        // items.
        return new GameDetailInfoPresenter((position, list) -> {
            if (list.isEmpty()) {
                return;
            }
            List<GameDetailItemBean> items = getItems();
            if (items.size() > position) {
                // The new item carries the helper list and its own position; it is inserted, the
                // adapter is told about that single position, and the list scrolls to it.
                GameDetailItemBean bean = new GameDetailItemBean(12);
                bean.mGameHelperList = list;
                bean.mGameHelperPosition = position;
                items.add(position, bean);
                adapter.notifyItemInserted(position);
                recyclerView.scrollToPosition(position);
            }
        });
    }

    public void loadInfo(boolean compact, String gameId) {
        this.compact = compact;
        presenter.loadInfo(compact, gameId);
    }

    public void loadTabData(String gameId) {
        presenter.loadTabData(gameId);
    }

    public void setDetailModel(GameDetailModel detailModel) {
        this.detailModel = detailModel;
    }

    @Override
    public BaseViewAdapter<GameDetailItemBean> createAdapter() {
        return new GameDetailInfoAdapter().setListener(this).setCompact(compact);
    }

    @Override
    public void loadMore2() {
        // This method and onRefresh2 only forward to detailModel and do nothing when no model has
        // been set.
        if (detailModel != null) {
            detailModel.showErrorState2();
        }
    }

    @Override
    public void onRefresh2() {
        if (detailModel != null) {
            detailModel.showFollowState();
        }
    }

    @Override
    public void onDataLoaded(EntityResponseBean<GameDetailData> response) {
        // Handling of the response is left entirely to the presenter.
        presenter.onDataLoaded(response);
    }
}

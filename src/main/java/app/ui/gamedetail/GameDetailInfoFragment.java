/*
 * Lists a game's detail rows through GameDetailItemsPresenter and forwards detail responses,
 * header settings and keywords to it. The presenter is built with a callback that inserts a helper
 * row of type 12 at a given position, notifies the adapter and scrolls there. showEmptyTip is
 * passed to the presenter in updateInfo and is also read when the adapter is created, so
 * updateInfo must come before createAdapter for the adapter to use the new value.
 */
package app.ui.gamedetail;

import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.adapter2.GameDetailItem;
import app.game.detail.page.GameDetailItemsPresenter;
import app.ui.page.LinearListFragment;
import app.view.game.detail.GameDetailActionView;
import app.view.game.detail.GameDetailView;

import cn.jaldenex.bean.data.GameDetailData;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public class GameDetailInfoFragment extends LinearListFragment<GameDetailItemsPresenter, GameDetailItemBean> implements GameDetailView {
    /**
     * The publisher row's and the comment row's "more" taps are forwarded to this listener when it
     * is set. Otherwise the calls are dropped.
     */
    public GameDetailActionView infoListener;
    public boolean showEmptyTip;

    public void updateInfo(boolean showEmptyTip, String keyword) {
        this.showEmptyTip = showEmptyTip;
        presenter.setHeader(showEmptyTip, keyword);
    }

    public void setInfoListener(GameDetailActionView listener) {
        infoListener = listener;
    }


    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public void onPublisherMore() {
        if (infoListener != null) {
            infoListener.showLoadingState();
        }
    }

    @Override
    public void onCommentMore() {
        if (infoListener != null) {
            infoListener.hideLoadingState();
        }
    }

    public void setInfoText(String keyword) {
        presenter.setKeyword(keyword);
    }

    @Override
    public void onDetailResult(EntityResponseBean<GameDetailData> response) {
        presenter.setDetailResponse(response);
    }

    @Override
    public GameDetailItemsPresenter createPresenter() {
        return new GameDetailItemsPresenter((mGameHelperPosition, mGameHelperList) -> {
            // An empty helper list adds no row.
            if (mGameHelperList.isEmpty()) {
                return;
            }
            List<GameDetailItemBean> items = getItems();
            // The position must be below the current item count. For example, with 5 items,
            // position 3 inserts a row there and moves the later rows down, while position 5 or
            // more is dropped.
            if (items.size() > mGameHelperPosition) {
                GameDetailItemBean itemBean = new GameDetailItemBean(12);
                itemBean.mGameHelperList = mGameHelperList;
                itemBean.mGameHelperPosition = mGameHelperPosition;
                items.add(mGameHelperPosition, itemBean);
                // Only the single insertion is reported to the adapter, so the rows already shown
                // are not rebound.
                listAdapter.notifyItemInserted(mGameHelperPosition);
                recyclerView.scrollToPosition(mGameHelperPosition);
            }
        });
    }

    @Override
    public ListPageAdapter<GameDetailItemBean> createAdapter() {
        return new GameDetailItem().setDetailView(this).setEnabled(showEmptyTip);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // Rows are laid out with no divider drawable and no decoration offset.
        recyclerView.setDividerDrawable(null);
        recyclerView.setDecorationOffsetDp(0);
    }

    @Override
    public String getPageName() {
        return "GameDetailInfoFragment";
    }
}

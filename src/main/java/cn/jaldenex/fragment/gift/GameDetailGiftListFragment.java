/*
 * Lists the gift packs of one game inside its detail page. A caller passes the game in through
 * setGameDetail before loading. loadPresenterData then hands that game's id, as text, to the
 * presenter. Taps on a row or on its gift button are forwarded to the same presenter, and the gift
 * button goes through an application-level DetailTask.
 */
package cn.jaldenex.fragment.gift;

import android.view.View;

import cn.jaldenex.adapter.gift.GameDetailGiftListAdapter;
import cn.jaldenex.adapter.holder.gift.GameDetailGiftListItemHolder;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.core.view.gift.GameDetailGiftView;
import app.core.presenter.gift.GameDetailGiftPresenter;
import app.core.task.DetailTask;

/**
 * 游戏礼包
 */
public class GameDetailGiftListFragment extends RecycleFragment<GameDetailGiftPresenter, GiftItemBean> implements GameDetailGiftView {

    /**
     * Must be set before loadPresenterData runs, because that method reads the game id from it.
     */
    public GameDetailBean gameDetail;

    @Override
    public GameDetailGiftPresenter providePresenter() {
        return new GameDetailGiftPresenter();
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public BaseViewAdapter<GiftItemBean> createAdapter() {
        return new GameDetailGiftListAdapter().setListener(new GameDetailGiftListItemHolder.GiftClickListener() {
            @Override
            public void onGiftClick(View v, GiftItemBean gift) {
                // The gift button is routed through runTask with a DetailTask, while a plain row
                // tap below calls the presenter directly.
                BoxApplication.app.runTask(new DetailTask() {
                    @Override
                    public void execute() {
                        dataPresenter.handleGiftClick(gift);
                    }
                });
            }

            @Override
            public void onItemClick(View v, int position, GiftItemBean gift) {
                dataPresenter.handleItemClick(gift);
            }
        });
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // The game object is cast to PraiseBean to reach its numeric id, which is turned into
        // text; for example, id 42 becomes "42". This runs after the base load call.
        String gameId = String.valueOf(((PraiseBean) gameDetail.game).id);
        dataPresenter.setGameId(gameId);
    }

    @Override
    public String getFragmentName() {
        return "GameDetailGiftListFragment";
    }
}

/*
 * Lists the gifts of one game as a linear list page. The caller passes in the game through
 * setGameDetail, and once the view is set up the game id becomes the presenter's title. Row events
 * go to the ExchangeGiftFragment presenter. A row's event starts an exchange check, while a tap on
 * a gift item first passes through the application's click dispatcher and then starts an exchange.
 */
package case_.try_.while_.welfare;

import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.gift.GiftItemCallback;
import app.common.listener.ClickDispatcher;
import app.gift.ui.ExchangeGiftFragment;
import app.holder.gift.GiftHolder;
import app.ui.adapter.store.GiftRecordProvider;
import app.ui.page.LinearListFragment;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.gift.GiftItemBean;

public class GameDetailGiftListFragment extends LinearListFragment<ExchangeGiftFragment, GiftItemBean> implements GiftItemCallback {

    // 成员变量
    public GameDetailBean gameDetail;

    @Override
    public ExchangeGiftFragment createPresenter() {
        return new ExchangeGiftFragment();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // setGameDetail must be called before view init. An id of 42 gives the title "42".
        mPresenter.setTitle(String.valueOf(gameDetail.game.id));
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public ListPageAdapter<GiftItemBean> createAdapter() {
        return new GiftRecordProvider().setGiftRecordProvider(new GiftHolder.OnGiftClickListener() {

            @Override
            public void onEvent(View parent, int position, GiftItemBean itemBean) {
                mPresenter.onCheckExchange(itemBean);
            }

            @Override
            public void onGiftItemClick(View parent, GiftItemBean itemBean) {
                // The exchange runs inside the dispatcher's onAlternate callback instead of
                // directly, so whether and when it happens is left to BoxApplication's dispatch.
                BoxApplication.instance.dispatch(new ClickDispatcher() {

                    @Override
                    public void onAlternate() {
                        mPresenter.onExchangeClick(itemBean);
                    }
                });
            }
        });
    }

    @Override
    public String getPageName() {
        return "GameDetailGiftListFragment";
    }
}

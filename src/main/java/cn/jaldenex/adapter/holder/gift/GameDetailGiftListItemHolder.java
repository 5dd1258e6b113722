/*
 * Binds a gift entry on a game's detail page. GiftItemController fills the subtitle, score and
 * remainder texts and styles the gift button from the bean. One GiftClickListener serves two
 * roles: it receives gift-button taps through onGiftClick, and once passed to setClickListener it
 * also handles whole-row taps as an ItemClickListener.
 */
package cn.jaldenex.adapter.holder.gift;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.base.listener.ItemClickListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.text.GiftBtn;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.gift.ui.GiftItemController;

public class GameDetailGiftListItemHolder extends BaseHolder<GiftItemBean> {

    public GiftClickListener clickListener;

    @FindView(R.id.lj)
    public TextView titleText;
    @FindView(R.id.nj)
    public TextView subtitleText;
    @FindView(R.id.mj)
    public TextView scoreText;
    @FindView(R.id.kj)
    public GiftBtn giftBtn;

    public GameDetailGiftListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * The listener is read without a null check, so setClickListener must be called before the
     * gift button can be tapped.
     */
    @ViewClick(2131297342)
    public void onGiftBtnClick(View view) {
        clickListener.onGiftClick(view, data);
    }

    @Override
    public void bind(GiftItemBean giftItemBean, int position) {
        super.bind(giftItemBean, position);
        GiftItemController.bindGiftText(giftItemBean, subtitleText, scoreText);
        GiftItemController.bindRemainderText(giftItemBean, titleText);
        GiftItemController.styleGiftButton(giftItemBean, giftBtn);
        bindItemClick(data);
    }

    /**
     * Stores the listener for button taps and also registers it as the row's item click listener,
     * then returns the holder so the call can be chained.
     */
    public GameDetailGiftListItemHolder setClickListener(GiftClickListener clickListener) {
        this.clickListener = clickListener;
        setOnItemClickListener(clickListener);
        return this;
    }

    public interface GiftClickListener extends ItemClickListener<GiftItemBean> {
        void onGiftClick(View v, GiftItemBean giftItemBean);
    }
}

/*
 * Binds one welfare gift row: the game icon, the price and title, the content subtitle and the
 * gift button, all filled from the bean through GiftBinder. One ClickListener handles gift-button
 * taps through onGiftViewClick and, after setClickListener, whole-row taps as an
 * ItemClickListener. setBackgroundResId lets the adapter restyle the row's root view apart from
 * binding.
 */
package cn.jaldenex.adapter.holder.gift;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.ui.listener.ItemClickListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.text.GiftBtn;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.common.util.ImageLoader;
import app.common.helper.gift.GiftBinder;
import app.common.callback.view.Bindable;

public class WelfareListItemHolder extends BaseHolder<GiftItemBean> {

    public ClickListener clickListener;

    @FindView(R.id.Lo)
    public View rootView;
    @FindView(R.id.Qo)
    public TextView priceText;
    @FindView(R.id.Po)
    public GameIconView iconView;
    @FindView(R.id.Mo)
    public GiftBtn giftBtn;
    @FindView(R.id.Oo)
    public TextView titleText;
    @FindView(R.id.No)
    public TextView subtitleText;

    public WelfareListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * The listener is read without a null check, so setClickListener must be called before the
     * gift button can be tapped.
     */
    @ViewClick(2131297630)
    public void onGiftBtnClick(View view) {
        clickListener.onGiftViewClick(view, data);
    }

    /**
     * bind does not touch the background, so a recycled holder keeps whatever background was last
     * set until this is called again.
     */
    public void setBackgroundResId(int resId) {
        rootView.setBackgroundResource(resId);
    }

    @Override
    public void bind(GiftItemBean giftItemBean, int position) {
        super.bind(giftItemBean, position);
        // Needs giftItemBean.game and its versionInfo to be non-null for the icon path.
        new ImageLoader
                .ImageLoaderBuilder()
                .with(getContext())
                .load(giftItemBean.game.versionInfo.icon)
                .into(iconView)
                .setDefaultOptions()
                .build();
        GiftBinder.bindGiftInfo(giftItemBean, priceText, titleText);
        GiftBinder.bindGiftContent(giftItemBean, subtitleText);
        GiftBinder.bindGiftButton(giftItemBean, giftBtn);
        bindItemClick(data);
    }

    public WelfareListItemHolder setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        setOnItemClickListener(clickListener);
        return this;
    }

    /**
     * Declares no methods of its own, so the onGiftViewClick called above must come from
     * ItemClickListener or Bindable.
     */
    public interface ClickListener extends ItemClickListener<GiftItemBean>, Bindable {
    }
}

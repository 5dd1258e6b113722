package app.holder.gift;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gift.listener.GiftItemActionListener;
import app.gift.ui.GiftItemController;
import app.image.ImageLoader;
import app.ui.base.BaseViewHolder2;
import app.ui.callback2.ViewCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.text.GiftBtn;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GiftDetailHolder extends BaseViewHolder2<GiftItemBean> {

    @FindView(R.id.vq)
    public GameIconView gameIcon;
    @FindView(R.id.wq)
    public TextView nameText;
    @FindView(R.id.sq)
    public GiftBtn giftButton;
    @FindView(R.id.uq)
    public TextView countText;
    @FindView(R.id.tq)
    public TextView remainderText;
    @FindView(R.id.rq)
    public View buttonView;

    public OnGiftActionListener actionListener;

    public GiftDetailHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(R.id.sq)
    public void onActionClick(View view) {
        // Requires setOnGiftActionListener before any click.
        actionListener.onGiftItemAction(view, item);
    }

    /**
     * Changes the background of buttonView (rq), not of giftButton.
     */
    public void setButtonBackground(int resId) {
        buttonView.setBackgroundResource(resId);
    }

    @Override
    public void bind(GiftItemBean item, int position) {
        super.bind(item, position);

        // item.game and its versionInfo must be non-null, or binding throws.
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(item.game.versionInfo.icon)
                .into(gameIcon)
                .roundedDefault()
                .start();
        GiftItemController.bindGiftText(item, nameText, countText);
        GiftItemController.bindRemainderText(item, remainderText);
        GiftItemController.styleGiftButton(item, giftButton);

        bindClick(this.item);
    }

    public GiftDetailHolder setOnGiftActionListener(OnGiftActionListener actionListener) {
        this.actionListener = actionListener;
        // Also registered as the base holder's listener, so the same object gets the generic
        // callbacks and the gift actions.
        setListener(actionListener);
        return this;
    }

    public interface OnGiftActionListener extends ViewCallback<GiftItemBean>, GiftItemActionListener {

    }
}

/*
 * Binds one gift into a row through the shared GiftItemController helpers, which fill its name,
 * count and remainder texts and style its button. Button taps go to giftClickListener with the
 * tapped view and the current item.
 */
package app.holder.gift;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gift.ui.GiftItemController;
import app.ui.base.BaseViewHolder2;
import app.ui.callback2.ViewCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.text.GiftBtn;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GiftHolder extends BaseViewHolder2<GiftItemBean> {

    @FindView(R.id.Pk)
    public TextView remainderText;
    @FindView(R.id.Rk)
    public TextView giftNameText;
    @FindView(R.id.Ok)
    public GiftBtn giftButton;
    @FindView(R.id.Qk)
    public TextView giftCountText;

    public OnGiftClickListener giftClickListener;

    public GiftHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * A listener must have been set through setOnGiftClickListener before the button can be
     * tapped, since the call is made on it directly.
     */
    @ViewClick(R.id.Ok)
    public void onReceiveClick(View view) {
        giftClickListener.onGiftItemClick(view, item);
    }

    @Override
    public void bind(GiftItemBean item, int position) {
        super.bind(item, position);

        GiftItemController.bindGiftText(item, giftNameText, giftCountText);
        GiftItemController.bindRemainderText(item, remainderText);
        GiftItemController.styleGiftButton(item, giftButton);

        bindClick(this.item);
    }

    /**
     * Stores the listener for button taps and also hands it to the base holder as its
     * ViewCallback, so one object serves both roles.
     */
    public GiftHolder setOnGiftClickListener(OnGiftClickListener giftClickListener) {
        this.giftClickListener = giftClickListener;
        setListener(giftClickListener);
        return this;
    }

    public interface OnGiftClickListener extends ViewCallback<GiftItemBean> {
        void onGiftItemClick(View view, GiftItemBean giftItemBean);
    }
}

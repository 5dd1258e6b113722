/*
 * Renders a gift entry by wrapping a WelfareListItemHolder around the same item view. The wrapper
 * hands it each item's giftInfoDto for binding and passes its click listener along.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.adapter.holder.gift.WelfareListItemHolder;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

public class EditorDetailGiftHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    public WelfareListItemHolder giftHolder;

    public EditorDetailGiftHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Built on this row's itemView, so the inner holder binds into this row's views. A
        // background resource id of 0 is applied once here.
        giftHolder = new WelfareListItemHolder(itemView, adapter);
        giftHolder.setBackgroundResId(0);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);

        GiftItemBean item = data.t.giftInfoDto;
        // The inner holder gets the same position this row was bound with.
        giftHolder.bind(item, position);
    }

    /**
     * The listener is stored on the inner holder, not on this one. Returns this for chaining.
     */
    public EditorDetailGiftHolder setItemListener(WelfareListItemHolder.ClickListener listener) {
        giftHolder.setClickListener(listener);
        return this;
    }
}

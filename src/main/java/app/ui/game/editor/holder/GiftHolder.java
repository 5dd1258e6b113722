/*
 * Shows a gift entry by delegating to a GiftDetailHolder built on the same item view. bind
 * forwards the row's giftInfoDto and position. setListener passes gift action callbacks through to
 * that inner holder and returns this for chaining.
 */
package app.ui.game.editor.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.holder.gift.GiftDetailHolder;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;

public class GiftHolder extends BaseViewHolder2<EditorItemTypeBean<EditorItemBean>> {

    public GiftDetailHolder giftCard;

    public GiftHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        giftCard = new GiftDetailHolder(itemView, adapter);
        giftCard.setButtonBackground(0);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);

        giftCard.bind(data.t.giftInfoDto, position);
    }

    public GiftHolder setListener(GiftDetailHolder.OnGiftActionListener listener) {
        giftCard.setOnGiftActionListener(listener);
        return this;
    }
}

/*
 * Binds one store item into a grid cell: its picture, name, stock count and score. It also gives
 * the cell side padding that depends on its column. Tapping the cell reports the current item to
 * an optional goods listener.
 */
package app.holder.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.ui.base.BaseViewHolder2;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.store.StoreGoodsItemBean;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class StoreGoodsHolder extends BaseViewHolder2<StoreGoodsItemBean> {

    @FindView(R.id.go)
    public ImageView goodsImage;
    @FindView(R.id.ho)
    public TextView storeCountText;
    @FindView(R.id.jo)
    public TextView nameText;
    @FindView(R.id.io)
    public TextView scoreText;

    public OnGoodsClickListener goodsClickListener;

    public StoreGoodsHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * The listener is optional here, so a tap with none set does nothing.
     */
    @ViewClick(R.id.fo)
    public void onOpenClick() {
        if (goodsClickListener != null) {
            goodsClickListener.onGoodsClick(item);
        }
    }

    @Override
    public void bind(StoreGoodsItemBean item, int position) {
        super.bind(item, position);

        // Items alternate between the left and right column.
        if (position % 2 == 0) {
            // Padding is set on every bind because a recycled holder may have served the other
            // column. Position 4 gets 13dp left and 6dp right; position 5 gets 6dp left and 13dp
            // right. Top and bottom padding are kept.
            itemView.setPadding(
                    DisplayHelper.getInstance().dpToPx(13.0F),
                    itemView.getPaddingTop(),
                    DisplayHelper.getInstance().dpToPx(6.0F),
                    itemView.getPaddingBottom()
            );
        } else {
            itemView.setPadding(
                    DisplayHelper.getInstance().dpToPx(6.0F),
                    itemView.getPaddingTop(),
                    DisplayHelper.getInstance().dpToPx(13.0F),
                    itemView.getPaddingBottom()
            );
        }

        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(item.pic)
                .into(goodsImage)
                .roundedDefault()
                .start();
        nameText.setText(item.name);
        // The count is turned into a string first and then inserted into the string resource's
        // format.
        storeCountText.setText(getResources().getString(R.string.di, String.valueOf(item.storeCount)));
        scoreText.setText(item.getScore());

        bindClick(this.item);
    }

    /**
     * Unlike the gift holders, this stores the listener only in this class and does not pass it to
     * setListener.
     */
    public StoreGoodsHolder setOnGoodsClickListener(OnGoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
        return this;
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(StoreGoodsItemBean goodsItemBean);
    }
}

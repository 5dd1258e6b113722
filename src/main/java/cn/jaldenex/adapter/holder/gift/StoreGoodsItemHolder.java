/*
 * Binds one goods card in the store grid: a cover image loaded from pic, the name, the remaining
 * count and the score. The horizontal padding depends on whether the position is even or odd. Taps
 * on the click target go to the OnGoodsClickListener set through setClickListener, if there is
 * one. bind also calls bindItemClick with the holder's data, but setClickListener does not
 * register its listener for that path.
 */
package cn.jaldenex.adapter.holder.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.ui.display.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.store.StoreGoodsItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.common.util.ImageLoader;

public class StoreGoodsItemHolder extends BaseHolder<StoreGoodsItemBean> {

    public OnGoodsClickListener clickListener;

    @FindView(R.id.Am)
    public ImageView coverImage;
    @FindView(R.id.Dm)
    public TextView nameText;
    @FindView(R.id.Bm)
    public TextView countText;
    @FindView(R.id.Cm)
    public TextView scoreText;

    public StoreGoodsItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(2131297513)
    public void onGoodsClick() {
        // The null check lets the holder work without a listener; in that case a tap does nothing.
        if (clickListener != null) {
            clickListener.onItemClick(data);
        }
    }

    @Override
    public void bind(StoreGoodsItemBean storeGoodsItemBean, int position) {
        super.bind(storeGoodsItemBean, position);
        // Two-column grid: wider outer padding on the left column, on the right otherwise
        if (position % 2 == 0) {
            // Positions 0 and 2 get 13dp on the left and 6dp on the right, while 1 and 3 get 6dp
            // on the left and 13dp on the right. Two cards in a row are therefore 12dp apart and
            // sit 13dp from each outer edge. Top and bottom padding keep the view's current
            // values.
            itemView.setPadding(
                    DisplayUtil.getInstance().dip2px(13.0F),
                    itemView.getPaddingTop(),
                    DisplayUtil.getInstance().dip2px(6.0F),
                    itemView.getPaddingBottom()
            );
        } else {
            itemView.setPadding(
                    DisplayUtil.getInstance().dip2px(6.0F),
                    itemView.getPaddingTop(),
                    DisplayUtil.getInstance().dip2px(13.0F),
                    itemView.getPaddingBottom()
            );
        }
        new ImageLoader
                .ImageLoaderBuilder()
                .with(getContext())
                .load(storeGoodsItemBean.pic)
                .into(coverImage)
                .setDefaultOptions()
                .build();
        nameText.setText(storeGoodsItemBean.name);
        // storeCount is turned into text and passed as the format argument of a string resource,
        // which supplies the wording around the number.
        countText.setText(getResources().getString(R.string.Md, String.valueOf(storeGoodsItemBean.storeCount)));
        scoreText.setText(storeGoodsItemBean.getScore());
        bindItemClick(data);
    }

    public StoreGoodsItemHolder setClickListener(OnGoodsClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface OnGoodsClickListener {
        void onItemClick(StoreGoodsItemBean storeGoodsItemBean);
    }
}

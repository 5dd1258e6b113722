/*
 * Shows a store goods entry in an editor row and reports taps to a StoreGoodsListener. bind stores
 * the row's goodsDto in the goods field, loads its picture with rounded corners, and fills the
 * name, score and remaining text. Both click paths read that stored field. A tap on one child view
 * calls onGoodsSelected, and a tap elsewhere on the row calls onGoodsClick.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import app.main.listener.editor.StoreGoodsListener;
import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.store.StoreGoodsItemBean;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GoodsHolder extends BaseViewHolder2<EditorItemTypeBean<EditorItemBean>> {

    public StoreGoodsItemBean goods;
    @FindView(R.id.Xg)
    public ImageView image;
    @FindView(R.id.Zg)
    public TextView nameText;
    @FindView(R.id.Wg)
    public TextView remainText;
    @FindView(R.id.Yg)
    public TextView scoreText;

    public StoreGoodsListener goodsListener;

    public GoodsHolder setListener(StoreGoodsListener goodsListener) {
        this.goodsListener = goodsListener;
        return this;
    }

    @ViewClick(R.id.Vg)
    public void onGoodsClick() {
        // Copies the field into a local so the null check and the call see the same listener. With
        // no listener set, the tap does nothing.
        StoreGoodsListener goodsListener = this.goodsListener;
        if (goodsListener != null) {
            goodsListener.onGoodsSelected(goods);
        }
    }

    public GoodsHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView,adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);
        goods = data.t.goodsDto;

        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(goods.pic)
                .into(image)
                .roundedDefault()
                .start();

        nameText.setText(goods.name);
        scoreText.setText(goods.getScore());
        remainText.setText(goods.getRemain());
        // A fresh listener is set on every bind. It reads goods at click time, so it reports the
        // item from the most recent bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GoodsHolder.this.goodsListener!=null){
                    GoodsHolder.this.goodsListener.onGoodsClick(GoodsHolder.this.goods);
                }
            }
        });
    }
}

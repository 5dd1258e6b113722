/*
 * Shows one store goods entry from an editor item: its picture, name, remaining count and score
 * from goodsDto. Taps go to an optional OnStoreItemListener: the whole row reports onGoodsClick,
 * while the view bound by @ViewClick reports onGoodsButtonClick. Both read goodsBean, which bind
 * overwrites, so they act on the goods of the latest bind.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.store.StoreGoodsItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import core.module.helper.ImageLoader;
import core.module.callback.editor.OnStoreItemListener;

public class EditorDetailStoreHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.tf)
    public ImageView imageView;

    @FindView(R.id.uf)
    public TextView remainView;

    @FindView(R.id.sf)
    public TextView scoreView;

    @FindView(R.id.vf)
    public TextView nameView;

    public OnStoreItemListener listener;
    /**
     * Stays null until the first bind, so a button tap before then passes null to the listener.
     */
    public StoreGoodsItemBean goodsBean;

    public EditorDetailStoreHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Returns this for chaining; it may be called before or after bind, because both click paths
     * read the field at tap time.
     */
    public EditorDetailStoreHolder setListener(OnStoreItemListener listener) {
        this.listener = listener;
        return this;
    }

    @ViewClick(2131297141)
    public void onItemClick() {
        // A null listener makes both click paths do nothing.
        if (listener != null) {
            listener.onGoodsButtonClick(goodsBean);
        }
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        super.bind(bean, position);
        goodsBean = bean.t.goodsDto;
        new ImageLoader.ImageLoaderBuilder()
                .setContext(getContext())
                .setUrl(goodsBean.pic)
                .setImageView(imageView)
                .centerCrop()
                .load();

        nameView.setText(goodsBean.name);
        remainView.setText(goodsBean.getRemain());
        scoreView.setText(goodsBean.getScore());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onGoodsClick(goodsBean);
                }
            }
        });
    }
}

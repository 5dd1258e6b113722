/*
 * Binds an ad item into a category tile. The bean goes to the category view first. Then the bean's
 * banner is loaded into that same view, the title text is set, and the bean is passed to the base
 * holder's bindExtra. The image request starts after categoryView.bind, so both calls write to one
 * view in that order.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.widget.game.category.GameSpecialCategoryItemView;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.core.util.ImageLoader;

public class GameSpecialCategoryHolder extends BaseHolder<AdItemBean> {

    @FindView(R.id.vh)
    public GameSpecialCategoryItemView categoryView;
    @FindView(R.id.wh)
    public TextView titleText;

    public GameSpecialCategoryHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

    }

    @Override
    public void bindData(AdItemBean adItemBean, int position) {
        super.bindData(adItemBean, position);
        categoryView.bind(adItemBean);
        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(adItemBean.getBanner())
                .into(categoryView)
                .start();
        // bindExtra is called last, after every view of this row has been filled.
        titleText.setText(adItemBean.title);
        bindExtra(adItemBean);
    }
}

/*
 * Supplies home-list rows that each wrap a MultiListBean of HomeIndexAreaItem entries. Every row
 * shares one layout and is bound by a GameHelperListViewHolder, which renders the nested items
 * together.
 */
package app.ui.home.adapter;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.home.holder.item.GameHelperListViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.bean.home.HomeNewRecommendBean;

public class HomeIndexAreaProvider extends ListPageAdapter<HomeNewRecommendBean.MultiListBean<HomeIndexAreaItem>> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.p8;
    }

    @Override
    public BaseViewHolder2<HomeNewRecommendBean.MultiListBean<HomeIndexAreaItem>> getHolderForType(View view, int viewType) {
        // The view type is not consulted, so every row uses this holder.
        return new GameHelperListViewHolder(view, this);
    }
}

/*
 * Supplies the home list's assist-plug rows: each row wraps a MultiListBean of AssistPlugItemBean
 * items and is bound by an AssistPlugHolder. The view type is ignored, so all rows share one
 * layout.
 */
package app.ui.home.adapter;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.home.holder.item.AssistPlugHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;

public class AssistPlugProvider extends ListPageAdapter<HomeNewRecommendBean.MultiListBean<AssistPlugItemBean>> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.o8;
    }

    @Override
    public BaseViewHolder2<HomeNewRecommendBean.MultiListBean<AssistPlugItemBean>> getHolderForType(View view, int viewType) {
        // The whole MultiListBean is bound by one holder, so the nested items are laid out inside
        // that single row.
        return new AssistPlugHolder(view, this);
    }
}

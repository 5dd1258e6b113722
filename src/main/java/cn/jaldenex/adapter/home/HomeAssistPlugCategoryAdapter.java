/*
 * Adapter for a list of AssistPlugCategoryItemBean categories, each bound by an
 * AssistPlugCategoryHolder inflated from a single layout, with the current selection kept in a
 * static field on the holder class.
 */
package cn.jaldenex.adapter.home;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.AssistPlugCategoryHolder;
import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class HomeAssistPlugCategoryAdapter extends BaseViewAdapter<AssistPlugCategoryItemBean> {

    public HomeAssistPlugCategoryAdapter() {
        // The selection index is static and shared by every holder, so each new adapter resets it
        // to the first category; without this an index left by an earlier list would carry over.
        AssistPlugCategoryHolder.selectedPosition = 0;
    }

    @Override
    public BaseHolder<AssistPlugCategoryItemBean> createHolder(View itemView, int viewType) {
        return new AssistPlugCategoryHolder(itemView, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.vb;
    }
}

/*
 * Supplies a paged list of assist-plug category items, each inflated from layout T8 and bound by
 * an AssistCategoryHolder that gets this adapter.
 */
package case_.try_.else_.adapter;

import android.content.Context;
import android.view.View;

import app.home.holder2.AssistCategoryHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;

public class AssistPlugCategoryAdapter extends ListPageAdapter<AssistPlugCategoryItemBean> {

    /**
     * Every AssistCategoryHolder shares the static selectedIndex, so each new adapter sets it back
     * to 0 and starts on the first category, whatever an earlier list had selected.
     */
    public AssistPlugCategoryAdapter() {
        // 重置选中的分类
        AssistCategoryHolder.selectedIndex = 0;
    }

    @Override
    public BaseViewHolder2<AssistPlugCategoryItemBean> getHolderForType(View itemView, int viewType) {
        return new AssistCategoryHolder(itemView, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.T8;
    }
}

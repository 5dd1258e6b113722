/*
 * Supplies a paged list of assist-plug items with one view type: each row inflates layout j8 and
 * is bound by an AssistPlugItemHolder created with this adapter.
 */
package case_.try_.else_.adapter;

import android.content.Context;
import android.view.View;

import app.home.holder2.AssistPlugItemHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;

public class AssistPlugItemAdapter extends ListPageAdapter<AssistPlugItemBean> {
    @Override
    public BaseViewHolder2<AssistPlugItemBean> getHolderForType(View itemView, int viewType) {
        return new AssistPlugItemHolder(itemView, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.j8;
    }
}

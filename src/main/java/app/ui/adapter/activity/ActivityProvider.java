/*
 * Adapter for a paged list of ActivityBean items: every row is an ActivityViewHolder bound to this
 * adapter, and each view type inflates the same single layout resource.
 */
package app.ui.adapter.activity;

import android.content.Context;
import android.view.View;

import app.ui.activity.item.ActivityViewHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.activity.ActivityBean;

public class ActivityProvider extends ListPageAdapter<ActivityBean> {

    @Override
    public BaseViewHolder2<ActivityBean> getHolderForType(View view, int viewType) {
        return new ActivityViewHolder(view, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.X1;
    }
}

/*
 * Supplies list rows of ActivityBean: every row, whatever its view type, inflates the same layout
 * R.layout.f1, and each new row gets an ActivityTagListHolder that is handed this adapter and does
 * the binding.
 */
package cn.jaldenex.adapter.game.activity;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.activity.ActivityTagListHolder;
import cn.jaldenex.bean.game.activity.ActivityBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class ActivityTagListAdapter extends BaseViewAdapter<ActivityBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.f1;
    }

    @Override
    public BaseHolder<ActivityBean> createHolder(View itemView, int viewType) {
        return new ActivityTagListHolder(itemView,this);
    }
}

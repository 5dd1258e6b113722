/*
 * Adapter for a user video list where each item's hvFlag becomes its view type; every type shares
 * one layout and the flag is passed on into HomeVideoItemHolder.
 */
package cn.jaldenex.adapter.home;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.video.HomeVideoItemHolder;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class HomeVideoAdapter extends BaseViewAdapter<UserVideoItemBean> {

    @Override
    public BaseHolder<UserVideoItemBean> createHolder(View itemView, int viewType) {
        return new HomeVideoItemHolder(itemView, this, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // hvFlag is used unchanged as the view type, so items with different flags are recycled in
        // separate holder pools while still using the same layout.
        return items.get(position).hvFlag;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.d5;
    }
}

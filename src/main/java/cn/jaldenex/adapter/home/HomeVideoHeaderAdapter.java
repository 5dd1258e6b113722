/*
 * Adapter for the video category header row: each VideoCategoryInfoBean is bound by a
 * HomeVideoHeaderItemHolder inflated from one layout for every view type, with this adapter handed
 * to the holder.
 */
package cn.jaldenex.adapter.home;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.video.HomeVideoHeaderItemHolder;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class HomeVideoHeaderAdapter extends BaseViewAdapter<VideoCategoryInfoBean> {

    @Override
    public BaseHolder<VideoCategoryInfoBean> createHolder(View itemView, int viewType) {
        return new HomeVideoHeaderItemHolder(itemView, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.b5;
    }
}

/*
 * Shows a mixed list of BaseBean rows in which each bean reports its own view type. The adapter
 * maps that type to a layout and to a matching holder.
 */
package cn.jaldenex.adapter.video;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.video.VideoEditGameSearchContentHolder;
import cn.jaldenex.adapter.holder.video.VideoEditGameSearchItemHolder;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class VideoEditGameSearchAdapter extends BaseViewAdapter<BaseBean> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_CONTENT = 1;

    @Override
    public int getItemViewType(int position) {
        // Any value other than TYPE_ITEM takes the content branch below, not only TYPE_CONTENT.
        // For example, a type of 2 gets the content layout and holder.
        return dataList.get(position).getViewType();
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        if (viewType == TYPE_ITEM) {
            return R.layout.Q5;
        }
        return R.layout.S5;
    }

    @Override
    public BaseHolder<BaseBean> createHolder(View view, int viewType) {
        // This branch must match the one in getItemLayoutId, so a view inflated from one layout
        // never gets the other layout's holder.
        if (viewType == TYPE_ITEM) {
            return new VideoEditGameSearchItemHolder(view, this);
        }
        return new VideoEditGameSearchContentHolder(view, this);
    }
}

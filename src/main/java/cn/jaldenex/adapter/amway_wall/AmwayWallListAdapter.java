/*
 * Adapts a list of CommentItemBean entries with a single row type: each holder is an
 * AmwayWallItemHolder built from the row view plus this adapter, and every view type maps to
 * layout R.layout.h1.
 */
package cn.jaldenex.adapter.amway_wall;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.amway_wall.AmwayWallItemHolder;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class AmwayWallListAdapter extends BaseViewAdapter<CommentItemBean> {

    @Override
    public BaseHolder<CommentItemBean> createHolder(View view, int viewType) {
        return new AmwayWallItemHolder(view, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.h1;
    }
}

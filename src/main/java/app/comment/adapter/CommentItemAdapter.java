/*
 * Feeds a list of comment beans into rows that all use one layout, each row bound by a
 * CommentViewHolder that is given this adapter.
 */
package app.comment.adapter;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.comment.CommentViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentItemAdapter extends ListPageAdapter<CommentItemBean> {
    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.Z1;
    }

    @Override
    public BaseViewHolder2<CommentItemBean> getHolderForType(View itemView, int viewType) {
        return new CommentViewHolder(itemView, this);
    }
}

/*
 * Shows CommentItemBean rows in one layout through GameArticleCommentItemHolder, and lets a holder
 * remove its own row from the adapter when it reports a delete.
 */
package cn.jaldenex.adapter.game.comment;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.comment.GameArticleCommentItemHolder;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import lib.common.listener.comment.DeleteListener;

public class GameArticleCommentAdapter extends BaseViewAdapter<CommentItemBean> {

    /**
     * Read only when a holder is created, so it must be set before rows are built; holders already
     * made keep the value they got.
     */
    public boolean deletable;

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.ea;
    }

    @Override
    public BaseHolder<CommentItemBean> createHolder(View itemView, int viewType) {
        return new GameArticleCommentItemHolder(itemView, this)
                .setDeletable(deletable)
                .setDeleteListener(new DeleteListener() {
                    @Override
                    public void delete(int position) {
                        // Deletion is driven by the holder, which passes its position; the adapter
                        // drops the item at that index.
                        removeItem(position);
                    }
                })
                .setItemClickListener(itemClickListener);
    }

    public GameArticleCommentAdapter setDeletable(boolean deletable) {
        this.deletable = deletable;
        return this;
    }
}

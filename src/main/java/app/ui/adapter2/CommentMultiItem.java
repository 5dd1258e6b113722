/*
 * Adapter that splits comment beans by the view type of their nested comment: types below 2 get a
 * full comment row, all others a placeholder row. The reply flag, reply count and current user id
 * set through the chained setters are copied into each holder when it is created, so they must be
 * set before the list first lays out rows.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.holder.CommentItemViewHolder;
import app.ui.holder.CommentPlaceholderViewHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentMultiItem extends ListPageAdapter<CommentItemBean> {

    public boolean showReply;
    public int replyCount = 0;
    public String currentUserId;

    public CommentMultiItem setShowReply(boolean showReply) {
        this.showReply = showReply;
        return this;
    }

    public CommentMultiItem setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
        return this;
    }

    public CommentMultiItem setReplyCount(int replyCount) {
        this.replyCount = replyCount;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        if (viewType < 2) {
            return R.layout.A2;
        } else {
            return R.layout.B2;
        }
    }

    @Override
    public BaseViewHolder2<CommentItemBean> getHolderForType(View view, int viewType) {
        // Must match the split in getLayoutId; types 0 and 1, and any negative type, pair layout
        // A2 with CommentItemViewHolder, while type 2 or more pairs B2 with the placeholder
        // holder, which gets no current user id.
        if (viewType < 2) {
            return new CommentItemViewHolder(view, this)
                    .setCurrentUserId(currentUserId)
                    .setShowReply(showReply)
                    .setReplyCount(replyCount)
                    .setListener(header);
        } else {
            return new CommentPlaceholderViewHolder(view, this)
                    .setShowReply(showReply)
                    .setReplyCount(replyCount)
                    .setListener(header);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).comment.getViewType();
    }
}

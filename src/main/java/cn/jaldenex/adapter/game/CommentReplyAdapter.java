/*
 * Lists replies to a comment, choosing for each row between an ordinary and an official holder
 * from the view type carried by the item's nested comment. The reply nickname, action flag and
 * content style are stored by the chained setters and handed to each holder only when it is
 * created, so set them before rows are built.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.CommentReplyItemHolder;
import cn.jaldenex.adapter.holder.game.CommentReplyItemOfficialHolder;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class CommentReplyAdapter extends BaseViewAdapter<CommentItemBean> {

    /**
     * Passed to ordinary reply holders through setCurrentUserId; official holders never receive
     * it.
     */
    public String replyNickname;
    public boolean enableAction;
    public int contentStyle = 0;

    @Override
    public BaseHolder<CommentItemBean> createHolder(View view, int viewType) {
        // view types below 2 are ordinary replies, the others official ones
        if (viewType < 2) {
            return new CommentReplyItemHolder(view, this)
                    .setCurrentUserId(replyNickname)
                    .setEnableAction(enableAction)
                    .setContentStyle(contentStyle)
                    .setOnItemClickListener(onItemClickListener);
        } else {
            return new CommentReplyItemOfficialHolder(view, this)
                    .setEnableAction(enableAction)
                    .setContentStyle(contentStyle)
                    .setOnItemClickListener(onItemClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type from the nested comment rather than the item itself, so the comment
        // decides the holder and layout.
        return items.get(position).comment.getViewType();
    }

    public CommentReplyAdapter setEnableAction(boolean enableAction) {
        this.enableAction = enableAction;
        return this;
    }

    public CommentReplyAdapter setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
        return this;
    }

    public CommentReplyAdapter setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
        return this;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // Must match the split in createHolder: types 0 and 1 (and any negative value) get I1 with
        // an ordinary holder, while 2 and above get J1 with an official holder.
        if (viewType < 2) {
            return R.layout.I1;
        }
        return R.layout.J1;
    }
}

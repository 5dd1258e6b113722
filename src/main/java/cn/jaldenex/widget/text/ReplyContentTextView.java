/*
 * An ExpandableTextView for comment text, configured to show the collapse text, allow toggling and
 * colour its suffix. setComment with a sub-reply flag stores the flag, builds an emoji spannable
 * from the comment content into the bean, then passes the bean to the base setComment.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.emoji.EmojiManager;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentBean;

/**
 * 评论列表页的显示内容控件
 */
public class ReplyContentTextView extends ExpandableTextView {

    /**
     * 是否是评论回复
     */
    public boolean isSubReply;

    /**
     * 要展示的评论内容
     */
    public CommentBean comment;

    public ReplyContentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        showCollapseText = true;
        toggleEnabled = true;
        suffixColor = getResources().getColor(R.color.p0);
    }

    public void setComment(CommentBean comment, boolean isSubReply) {
        this.isSubReply = isSubReply;
        this.comment = comment;
        if (this.comment != null) {
            // Writes into the given bean itself and overwrites mShowSequence on each call, before
            // the base setComment receives it.
            this.comment.mShowSequence = EmojiManager.getInstance().buildSpannable(this.comment.content);
        }
        setComment(comment);
    }
}

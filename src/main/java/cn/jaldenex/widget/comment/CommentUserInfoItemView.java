/*
 * Comment header text view whose content is drawn entirely by a CommentTitleSpan stored on the
 * bound comment bean. Binding builds a fresh span for the bean and configures it with the header
 * flag, the bean, game detail info and the archive flag, and onDraw hands drawing to that span.
 */
package cn.jaldenex.widget.comment;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.span.CommentTitleSpan;

public class CommentUserInfoItemView extends TextView {

    public CommentItemBean bean;
    /**
     * Read only when binding, so setShowHeader must be called before bindComment for it to affect
     * the span.
     */
    public boolean showHeader;

    public CommentUserInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void bindComment(CommentItemBean bean) {
        bindCommentWithArchive(bean, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only the span draws, since super.onDraw is skipped; any exception from the span is
        // printed rather than thrown out of the draw pass.
        try {
            if (bean != null && bean.mCommentTitleSpan != null) {
                bean.mCommentTitleSpan.draw(this, canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindCommentWithArchive(CommentItemBean bean, boolean isArchive) {
        // Each call replaces the bean's span, so a bean bound to two views leaves both drawing the
        // span from the last bind; a null bean throws here.
        this.bean = bean;
        this.bean.mCommentTitleSpan = new CommentTitleSpan();
        this.bean.mCommentTitleSpan.setGameDetailCommentHeader(showHeader);
        this.bean.mCommentTitleSpan.setCommentItemBean(this, bean);
        this.bean.mCommentTitleSpan.setGameDetailInfo();
        this.bean.mCommentTitleSpan.setIsArchive(isArchive);
    }

}

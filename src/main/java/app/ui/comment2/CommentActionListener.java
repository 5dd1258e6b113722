/*
 * Combines a CommentItemBean list view with a pair-listener contract, and adds two per-item
 * callbacks that each carry a boolean flag.
 */
package app.ui.comment2;

import archive.CommentPairListener;
import app.view.base.ListDataView;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public interface CommentActionListener extends ListDataView<CommentItemBean>, CommentPairListener {

    void onCommentLikeChanged(CommentItemBean item, boolean isLike);

    void onCommentReplyChanged(CommentItemBean item, boolean hasReply);
}

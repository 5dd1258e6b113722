/*
 * Single-method callback that delivers one comment item.
 */
package archive;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public interface CommentListener {
    void onComment(CommentItemBean rootCommentItemBean);
}

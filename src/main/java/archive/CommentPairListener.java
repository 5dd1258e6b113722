package archive;

import cn.jaldenex.bean.game.comment.CommentItemBean;

/**
 * Both comment items arrive in one call, passed as parent and child.
 */
public interface CommentPairListener {
    void onCommentPair(CommentItemBean parent, CommentItemBean child);
}

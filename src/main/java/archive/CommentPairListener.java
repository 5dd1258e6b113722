package archive;

import cn.jaldenex.bean.game.comment.CommentItemBean;

/**
 * Both comment items arrive in one call, passed as pic and down.
 */
public interface CommentPairListener {
    void onCommentPair(CommentItemBean pic, CommentItemBean down);
}

/*
 * List view of comment items that also takes comment listener events, declaring nothing else.
 */
package app.view.game.recommend;

import app.view.base.ListDataView;

import archive.CommentListener;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public interface EditorCommentView
        extends ListDataView<CommentItemBean>, CommentListener {
}

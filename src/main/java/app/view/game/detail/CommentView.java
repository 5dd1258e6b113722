/*
 * Comment list view that also takes comment listener events; beyond the list it shows a topic,
 * star data and messages, hears of a submit and updates a single comment.
 */
package app.view.game.detail;

import app.view.base.ListDataView;

import archive.CommentListener;

import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.comment.CommentStarBean;
import cn.jaldenex.bean.game.detail.GameDetailTopic;

public interface CommentView
        extends ListDataView<CommentItemBean>, CommentListener {
    void showTopic(GameDetailTopic topic);

    void showMessage(String msg);

    void showStar(CommentStarBean starBean);

    void onCommentSubmit();

    void updateComment(CommentItemBean itemBean, boolean notify);
}

/*
 * Extends the combined comment listener with one callback that delivers a GameInfo together with a
 * CommentItemBean.
 */
package app.ui.comment2;

import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public interface GameCommentListener extends BaseCommentListener {

    void onCommentGameInfo(GameInfo gameInfo, CommentItemBean commentItemBean);
}

/*
 * Reply composer shown over a comment page: three setters pass type modes to the presenter,
 * setReplyTarget picks the target and hint text, and sendComment submits to that target.
 */
package app.comment.fragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.lib.application.LibApplication;

import java.util.List;

import app.ui.comment4.CommentFragment;
import app.comment.CommentReplyFragment;

public class ReplyFragment extends CommentFragment<CommentReplyFragment> {
    public CommentItemBean parentComment;
    public CommentItemBean replyTarget;

    public void setSubmitEnabled(boolean enabled) {
        presenter.setTopicMode(enabled);
    }

    public void setEmojiVisible(boolean enabled) {
        presenter.setGameMode(enabled);
    }

    public void setImageVisible(boolean enabled) {
        presenter.setSwitchGameMode(enabled);
    }

    @Override
    public void sendComment(String content, List<String> paths) {
        presenter.submitReply(replyTarget, content, paths);
    }

    public void setParentComment(CommentItemBean comment) {
        parentComment = comment;
    }

    public void setReplyTarget(CommentItemBean comment) {
        replyTarget = comment;
        // parentComment must already be set through setParentComment, or a null parent reaches the
        // presenter.
        presenter.setParentComment(parentComment);
        boolean parentMode = false;
        try {
            // A null anywhere on either side is caught and leaves parentMode false. When parent
            // and target share an author, the hint uses string Ck instead of the target's
            // nickname.
            parentMode = parentComment.commentUser.id.equals(comment.commentUser.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        inputView.setHint(LibApplication.instance.getResources().getString(R.string.d6, parentMode ? LibApplication.instance.getString(R.string.Ck) : comment.commentUser.nickName));
    }

    @Override
    public String getPageName() {
        return "CommentReplyFragment";
    }
}

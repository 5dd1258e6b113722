/*
 * Reply input panel used by CommentInfoFragment. The host first calls setParentComment, then
 * bindReplyTarget with the comment being answered. bindReplyTarget passes the parent to the
 * presenter, stores the target and sets the input hint. onCommentSubmit sends the typed text and
 * pictures to the presenter as a reply to the stored target.
 */
package cn.jaldenex.fragment.game.comment;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.fragment.comment.CommentBaseFragment;
import cn.jaldenex.lib.application.LibApplication;

import java.util.List;

import app.module.mvp.presenter.comment.CommentReplyPresenter;

public class CommentReplyFragment extends CommentBaseFragment<CommentReplyPresenter> {

    /**
     * Set only by bindReplyTarget; submissions go to it, so submitting before any bind passes null
     * to the presenter.
     */
    public CommentItemBean replyTarget;
    public CommentItemBean parentComment;

    @Override
    public String getFragmentName() {
        return "CommentReplyFragment";
    }

    public void setParentComment(CommentItemBean parentComment) {
        this.parentComment = parentComment;
    }

    @Override
    public void onCommentSubmit(String content, List<String> pictues) {
        mPresenter.submitReply(replyTarget, content, pictues);
    }

    public void setEmojiEnabled(boolean enabled) {
        mPresenter.setEmojiEnabled(enabled);
    }

    public void bindReplyTarget(CommentItemBean replyBean) {
        this.replyTarget = replyBean;
        mPresenter.setParentComment(this.parentComment);

        // Any exception in the comparison, such as a null parent or user, leaves sameUser false,
        // and the hint then shows the target's nickname.
        boolean sameUser = false;
        try {
            sameUser = this.parentComment.commentUser.id.equals(replyBean.commentUser.id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the target author is the parent's author the hint uses a fixed string instead of
        // that author's nickname.
        mInputView.setHint(LibApplication.context.getResources().
                getString(R.string.q4, sameUser
                        ? LibApplication.context.getString(R.string.sg)
                        : replyBean.commentUser.nickName));
    }

    public void setImageEnabled(boolean enabled) {
        mPresenter.setImageEnabled(enabled);
    }

    public void setSendEnabled(boolean enabled) {
        mPresenter.setSendEnabled(enabled);
    }

}

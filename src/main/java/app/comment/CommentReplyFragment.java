/*
 * Sends a reply under a comment, uploading any picked images first, and announces the new reply to
 * the notifier that matches the mode. The mode setters and setParentComment must run before
 * onPageCreated, which turns the flags into replyUrl, and before any reply is sent. submitReply
 * either sends at once or parks the text and target in fields until onUploadFinished resumes with
 * the uploaded URLs. The model is told when an upload-backed send starts and when a send succeeds.
 */
package app.comment;

import android.os.Parcelable;

import app.emoji.DialogManager;
import case_.try_.finally_.throws_.archive.CommentDispatcher;
import case_.try_.finally_.throws_.praise.CommentPraiseNotifier;
import case_.try_.finally_.throws_.praise.SubReplyPraiseNotifier;
import app.pay.huawei.UserManager;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.comment.CommentEditRequest;
import app.core.presenter.base.MediaPickPresenter;
import app.view.ripple.JsonUtils;
import app.ui.comment2.CommentLoadListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyFragment extends MediaPickPresenter<CommentLoadListener> {

    public CommentItemBean parentComment;
    public boolean gameMode;
    public boolean topicMode;
    public boolean switchGameMode;

    /**
     * replyUrl is assigned only in onPageCreated and stays null until then.
     */
    public String replyUrl;

    public String content;

    /**
     * Reply target held across an upload; it can differ from parentComment, as sendReply explains.
     */
    private CommentItemBean pendingParentComment;

    @Override
    public void onUploadFinished(int code, ArrayList<String> images, Parcelable bundle) {
        // Only upload-backed sends report a start to the model; direct sends from submitReply do
        // not.
        model.onCommentLoadStart();
        sendReply(pendingParentComment, content, images);
    }

    public void submitReply(CommentItemBean parentComment, String content, List<String> images) {
        setProgress(R.string.j3);
        // Without images, the reply goes out at once, with null in place of the empty list.
        if (images.isEmpty()) {
            sendReply(parentComment, content, null);
        } else {
            this.content = content;
            this.pendingParentComment = parentComment;
            uploadFiles(images);
        }
    }

    /**
     * The parentComment argument sets the request's comment id and beRepliedUser, while the field
     * of the same name, set by setParentComment, becomes the first of the announced pair; the two
     * can be different comments.
     */
    public void sendReply(final CommentItemBean parentComment, String content, List<String> images) {
        CommentEditRequest request = new CommentEditRequest();
        request.setPath(replyUrl);
        request.setCommentId(String.valueOf(parentComment.comment.id));
        request.setContent(content);
        if (images != null && !images.isEmpty()) {
            // Images are sent as a JSON array of strings, and only when there is at least one.
            request.setImgs(JsonUtils.getParser().toJson(images, String.class));
        }

        sendRequest(request, new CallbackDispatcher<CommentBean>() {
            @Override
            public void onFinish(EntityResponseBean<CommentBean> responseBean) {
                super.onFinish(responseBean);
                DialogManager.getInstance().dismissDialogs(activity);
            }

            @Override
            public void onSuccess(EntityResponseBean<CommentBean> responseBean) {
                super.onSuccess(responseBean);
                CommentItemBean itemBean = new CommentItemBean();
                itemBean.comment = responseBean.data;
                itemBean.commentUser = UserManager.getInstance().getUserInfo();
                itemBean.beRepliedUser = parentComment.commentUser;

                // Only topicMode and gameMode choose the notifier; switchGameMode affects the path
                // alone. A switch-game reply therefore goes to CommentPraiseNotifier when gameMode
                // is also set, and to CommentDispatcher otherwise.
                if(CommentReplyFragment.this.topicMode){
                    SubReplyPraiseNotifier.getInstance().onCommentPair(CommentReplyFragment.this.parentComment, itemBean);
                }else if(gameMode){
                    CommentPraiseNotifier.getInstance().onCommentPair(CommentReplyFragment.this.parentComment, itemBean);
                }else{
                    CommentDispatcher.getInstance().onCommentPair(CommentReplyFragment.this.parentComment, itemBean);
                }

                ToastUtils.getInstance().showLongResIdImmediate(R.string.Wq);
                // Only success tells the model here that the load has finished, and the page stays
                // open afterwards.
                model.onCommentLoadFinish();
            }

            @Override
            public void onFailure(EntityResponseBean<CommentBean> responseBean) {
                super.onFailure(responseBean);
                ToastUtils.getInstance().showLongImmediate(responseBean.msg);
            }
        });
    }

    public void setTopicMode(boolean topicMode) {
        this.topicMode = topicMode;
    }

    public void setGameMode(boolean mode) {
        gameMode = mode;
    }

    public void setSwitchGameMode(boolean mode) {
        this.switchGameMode = mode;
    }

    public void setParentComment(CommentItemBean comment) {
        parentComment = comment;
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        // Switch game mode wins over topic mode, topic mode over game/save
        if(gameMode){
            replyUrl = "game/comment/reply";
        }else{
            replyUrl = "save/comment/reply";
        }

        if(topicMode){
            replyUrl = "appTopic/comment/reply";
        }

        if(switchGameMode){
            replyUrl = "switchGame/comment/reply";
        }
    }
}

/*
 * Submits a game comment with a star rating, or a topic comment when the saved state carried a
 * comment id, uploading any picked images first. submitComment picks the route from isEditMode:
 * sendReply posts to the topic named by commentId, and sendComment posts to the game with replyId
 * as its comment id. When images must be uploaded, the text, star and image lists are parked in
 * fields, and onUploadFinished resumes the same route with the uploaded URLs. restoreState fills
 * the fields both routes read, and loadData sets replyId.
 */
package app.comment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import app.emoji.DialogManager;
import case_.try_.finally_.throws_.praise.CommentCreateNotifier;
import app.pay.huawei.UserManager;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.comment.AppTopicCommentRequest;
import app.net.request.api.game.comment.CommentSubmitRequest;
import app.core.presenter.base.MediaPickPresenter;
import app.view.ripple.JsonUtils;
import app.ui.comment2.GameCommentListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentEditFragment extends MediaPickPresenter<GameCommentListener> {

    /**
     * Stays empty, and gameType stays 0, when the bundle has no game_data.
     */
    public String gameId = "";
    public int gameType;

    public GameInfo gameInfo;
    public CommentItemBean commentItem;
    public String commentId;
    public String replyId;

    /**
     * Held so that onUploadFinished, which runs after the asynchronous upload, can send the rating
     * given to submitComment.
     */
    public int star;

    /**
     * Images already on the stored comment that are sent again; sendComment appends the uploaded
     * URLs to this list and sends the whole list.
     */
    public List<String> keptImages = new ArrayList<>();
    public List<String> newImages = new ArrayList<>();

    public String content;

    @Override
    public void restoreState(Bundle savedState) {
        super.restoreState(savedState);
        // game_data carries the game, and its numeric id becomes the string gameId sent by
        // sendComment.
        gameInfo = savedState.getParcelable("game_data");
        if (gameInfo != null) {
            gameId = String.valueOf(gameInfo.id);
            gameType = gameInfo.mGameType;
        }
        commentItem = savedState.getParcelable("data");
        // A non-empty id here sends every later submit down the topic route; see isEditMode.
        commentId = savedState.getString("id");
    }

    /**
     * Shows a progress message first, and each request's onFinish dismisses the activity's
     * dialogs. A list with images goes through uploadFiles and comes back in onUploadFinished; a
     * list without images goes straight to the request.
     */
    public void submitComment(int star, String content, List<String> images) {
        setProgress(R.string.j3);
        if (isEditMode()) {
            if (images != null && !images.isEmpty()) {
                this.content = content;
                uploadFiles(images);
            } else {
                sendReply(content, images);
            }
        } else {
            if (images.isEmpty()) {
                // Cleared so that images kept by an earlier submit are not sent again with this
                // one.
                keptImages.clear();
                sendComment(star, content, null);
            } else {
                this.star = star;
                this.content = content;
                keptImages.clear();
                newImages.clear();

                // Images already attached to the comment are kept, only the others get uploaded
                if (commentItem != null && commentItem.comment != null && !commentItem.comment.imgs.isEmpty()) {
                    for (String image : images) {
                        if (commentItem.comment.imgs.contains(image)) {
                            keptImages.add(image);
                        } else {
                            newImages.add(image);
                        }
                    }
                } else {
                    newImages.addAll(images);
                }
                // For example, a comment stored with [a, b] and a submit of [a, c] keeps [a] and
                // uploads [c]. A submit of [b] uploads nothing and sends [b] at once.
                if (newImages.isEmpty()) {
                    sendComment(star, content, null);
                } else {
                    uploadFiles(newImages);
                }
            }
        }
    }

    @Override
    public void onUploadFinished(int code, ArrayList<String> images, Parcelable bundle) {
        if (isEditMode()) {
            sendReply(content, images);
        } else {
            sendComment(star, content, images);
        }
    }

    /**
     * Decides the route for both submitComment and onUploadFinished, so commentId must not change
     * while an upload is running.
     */
    public boolean isEditMode() {
        return !TextUtils.isEmpty(commentId);
    }

    /**
     * Posts content to the topic named by commentId, with images attached as a JSON array only
     * when there are any. On success, the returned comment is wrapped with the current user,
     * announced through CommentCreateNotifier, and the activity is closed. On failure, the server
     * message is shown and the screen stays open.
     */
    public void sendReply(String content, List<String> images) {
        AppTopicCommentRequest request = new AppTopicCommentRequest();
        request.setAppTopicId(commentId);
        request.setContent(content);
        if (images != null && !images.isEmpty()) {
            request.setImgs(JsonUtils.getParser().toJson(images, String.class));
        }

        sendRequest(request, new CallbackDispatcher<CommentBean>() {
            @Override
            public void onFinish(EntityResponseBean<CommentBean> responseBean) {
                super.onFinish(responseBean);
                // Dismissing here rather than in onSuccess or onFailure covers both outcomes.
                DialogManager.getInstance().dismissDialogs(activity);
            }

            @Override
            public void onSuccess(EntityResponseBean<CommentBean> responseBean) {
                super.onSuccess(responseBean);
                CommentItemBean itemBean = new CommentItemBean();
                itemBean.comment = responseBean.data;
                itemBean.commentUser = UserManager.getInstance().getUserInfo();

                CommentCreateNotifier.getInstance().onComment(itemBean);

                ToastUtils.getInstance().showLongResIdImmediate(R.string.qp);
                activity.finish();
            }

            @Override
            public void onFailure(EntityResponseBean<CommentBean> responseBean) {
                super.onFailure(responseBean);
                ToastUtils.getInstance().showLongImmediate(responseBean.msg);
            }
        });
    }

    /**
     * star is final because the success callback records it on the announced item. The image list
     * sent is keptImages followed by the uploaded URLs, and when both are empty no image field is
     * set.
     */
    public void sendComment(final int star, String content, List<String> images) {
        CommentSubmitRequest request = new CommentSubmitRequest();
        request.setSwitchMode(gameType);
        request.setGameId(gameId);
        // replyId stays null until loadData has seen a commentItem.
        request.setCommentId(replyId);
        request.setContent(content);
        request.setStar(String.valueOf(star));

        if (images != null && !images.isEmpty()) {
            // For example, kept [a] plus uploaded [u1] gives [a, u1] as the JSON image array.
            keptImages.addAll(images);
        }

        if (!keptImages.isEmpty()) {
            request.setImgs(JsonUtils.getParser().toJson(keptImages, String.class));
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
                itemBean.star = star;
                itemBean.comment = responseBean.data;
                itemBean.commentUser = UserManager.getInstance().getUserInfo();
                CommentCreateNotifier.getInstance().onComment(itemBean);

                ToastUtils.getInstance().showLongResIdImmediate(R.string.xp);
                activity.finish();
            }

            @Override
            public void onFailure(EntityResponseBean<CommentBean> responseBean) {
                super.onFailure(responseBean);
                ToastUtils.getInstance().showLongImmediate(responseBean.msg);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Hands the model the restored game and comment, either of which can be null.
        model.onCommentGameInfo(gameInfo, commentItem);

        if (commentItem != null) {
            replyId = String.valueOf(commentItem.comment.id);
        }
    }
}

/*
 * Loads one comment and its replies for a game, save or topic comment, choosing request paths from
 * type and from the game's mGameType. loadData fetches the comment and hands it to the model; in
 * the topic and combined cases the reply list starts as well, and loadPage requests reply pages by
 * the comment's id. A topic comment is taken from the bundle when it holds a commenter id;
 * otherwise it is fetched by id and run through loadData again. A non-topic comment is fetched
 * alone when singleComment is set, and otherwise together with its first reply page in one
 * combined request. loadData and loadPage read commentItem.comment, so the bundle must carry data.
 */
package app.comment;

import android.os.Bundle;

import app.net.request.callback.CallbackDispatcher;
import app.core.net.api.data.CommentDetailResponseHandler;
import app.net.request.api.game.comment.CommentDetailRequest;
import app.net.request.api.game.comment.CommentReplyListRequest;
import app.core.presenter.common.PagedListModel;
import app.ui.comment2.CommentActionListener;

import cn.jaldenex.bean.data.CommentDetailDataBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class CommentListFragment extends PagedListModel<CommentActionListener, CommentItemBean> {

    public GameInfo gameInfo;
    // 1: game comment, 2: save comment, 3: app topic comment
    public int type;

    public CommentItemBean commentItem;
    public boolean singleComment;

    @Override
    public void restoreState(Bundle savedState) {
        super.restoreState(savedState);
        commentItem = savedState.getParcelable("data");
        gameInfo = savedState.getParcelable("game_data");
        singleComment = savedState.getBoolean("flag");
        type = savedState.getInt("type");
    }

    private String buildReplyListUrl(){
        // Every type other than 1 falls to the save path, type 3 included; loadPage replaces that
        // path for topics, and loadData never uses it for them. For example, type 1 with mGameType
        // 1 gives switchGame/comment/replyList.
        if(type == 1){
            if(isSwitchGame()){
                return "switchGame/comment/replyList";
            }else{
                return "game/comment/replyList";
            }
        }else{
            return "save/comment/replyList";
        }
    }

    /**
     * Topic comments use this path only when opened by a link, which names the comment by id alone.
     */
    private String buildCommentUrl(){
        if(isTopicType()){
            return "appTopic/comment/getComment";
        }
        // Types other than 1 and 3 map to the save path; for example, type 2 gives
        // save/comment/getComment.
        if(type == 1){
            if(isSwitchGame()){
                return "switchGame/comment/getComment";
            }else{
                return "game/comment/getComment";
            }
        }else{
            return "save/comment/getComment";
        }
    }

    @Override
    public void loadPage(int page) {
        String url = null;
        // Computed for every type, then overridden for topics.
        url = buildReplyListUrl();
        if(isTopicType()){
            url = "appTopic/comment/replyList";
        }

        CommentReplyListRequest request = new CommentReplyListRequest();
        request.setPath(url);
        // Replies are keyed by the comment's id, so commentItem must already hold a comment.
        request.setCommentId(String.valueOf(commentItem.comment.id));
        request.setPage(page);

        sendRequest(request, pageCallback);
    }

    public GameInfo getGameInfo(){
        return gameInfo;
    }

    /**
     * 0 when no game was restored.
     */
    public int getGameType(){
        if(gameInfo != null){
            return gameInfo.mGameType;
        }
        return 0;
    }

    public boolean isSwitchGame(){
        // mGameType 1 marks a switch game, which selects the switchGame paths only when type is 1.
        if(gameInfo != null && gameInfo.mGameType == 1){
            return true;
        }
        return false;
    }
    
    public boolean isTopicType(){
        return type == 3;
    }

    public boolean isSaveType(){
        return type == 2;
    }

    public boolean isGameType(){
        return type == 1;
    }

    public boolean hasSingleFlag(){
        return singleComment;
    }

    /** The request for the comment itself, by its id, on its type's path. */
    private CommentDetailRequest buildDetailRequest(){
        CommentDetailRequest request = new CommentDetailRequest();
        request.setPath(buildCommentUrl());
        request.setCommentId(String.valueOf(commentItem.comment.id));
        return request;
    }

    @Override
    public void loadData() {
        // Topic comments skip the detail request when the topic's row handed over the whole
        // comment, and the model gets it from the bundle unchanged. A link names it by id alone:
        // its detail is fetched first (a missing one reaches the model as null).
        if(isTopicType() && commentItem.commentUser.id == null){
            sendRequest(buildDetailRequest(), new CallbackDispatcher<CommentItemBean>() {
                @Override
                public void onSuccess(EntityResponseBean<CommentItemBean> detailBean) {
                    // The fetched item replaces the stub, so the re-entered loadData sees its
                    // commenter id and takes the branch below.
                    commentItem = detailBean.data;
                    if(commentItem == null){
                        // A null detail is reported like a failure: the model gets null and no
                        // page loads.
                        model.onCommentLikeChanged(null, singleComment);
                        return;
                    }
                    loadData();
                }

                @Override
                public void onFailure(EntityResponseBean<CommentItemBean> detailBean) {
                    model.onCommentLikeChanged(null, singleComment);
                }
            });
            return;
        }
        if(isTopicType()){
            // The model gets the bundled or fetched item before super.loadData runs.
            model.onCommentLikeChanged(commentItem, singleComment);
            super.loadData();
            return;
        }

        // A single comment loads without replies: only the detail request is sent, and the page
        // callback is used only to report a failure.
        if (singleComment) {
            sendRequest(buildDetailRequest(), new CallbackDispatcher<CommentItemBean>() {
                @Override
                public void onSuccess(EntityResponseBean<CommentItemBean> detailBean) {
                    commentItem = detailBean.data;
                    model.onCommentReplyChanged(commentItem, singleComment);
                }

                @Override
                public void onFailure(EntityResponseBean detailBean) {
                    // When isNone reports true, nothing goes to the page callback; otherwise the
                    // shared list-fail placeholder does.
                    if (!detailBean.isNone(activity)) {
                        pageCallback.onFailure(CommentItemBean.CommentItemBeanListFail);
                    }
                }
            });
        } else {
            // Loads the comment and the first page of its replies together
            CommentDetailResponseHandler handler = new CommentDetailResponseHandler();
            // The handler's three setters carry the comment path, the reply-list path and the
            // comment's id, in that order.
            handler.setCommentId(buildCommentUrl());
            handler.setReplyId(buildReplyListUrl());
            handler.setUserId(String.valueOf(commentItem.comment.id));

            sendRequest(handler, new CallbackDispatcher<CommentDetailDataBean>() {
                @Override
                public void onSuccess(EntityResponseBean<CommentDetailDataBean> responseBean) {
                    // The combined response holds two inner responses: the comment, which replaces
                    // commentItem, and the first reply page, which goes to pageCallback as if
                    // loadPage had fetched it.
                    commentItem = responseBean.data.mItemBeanEntityResponseBean.data;
                    model.onCommentReplyChanged(commentItem, singleComment);
                    pageCallback.onSuccess(responseBean.data.mDataBeanEntityResponseBean);
                }

                @Override
                public void onFailure(EntityResponseBean<CommentDetailDataBean> detailBean) {
                    if (!detailBean.isNone(activity)) {
                        pageCallback.onFailure(CommentItemBean.CommentItemBeanListFail);
                    }
                }
            });
        }

    }
}

/*
 * Gathers a game's comment data by queuing child requests on a SequentialRequest and filing each
 * child's response into one GameDetailCommentDataBean. setGameDetail, setGameId and setOrderType
 * must run before onPreExecute, which reads gameDetail.mGameType and throws a NullPointerException
 * if gameDetail is null. onPreExecute always queues a star-range request and a comment list, and
 * adds a third list for the current user only when one is logged in and
 * gameDetail.mUserCommentRequest is false. onItemSuccess tells the children apart by comparing
 * against the stored fields.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.ApiRequest;
import app.net.request.SequentialRequest;
import app.pay.huawei.UserManager;

import app.net.request.api.game.comment.CommentListRequest;
import app.net.request.api.game.comment.CommentStarRangeRequest;

import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.detail.GameDetailCommentDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class GameDetailCommentsRequest extends SequentialRequest<GameDetailCommentDataBean> {

    public GameDetailBean gameDetail;

    public int orderType;
    public String gameId;

    public CommentStarRangeRequest firstCommentItem;
    public CommentListRequest commentItem;
    public CommentListRequest userCommentItem;

    @Override
    public void onPreExecute() {
        CommentStarRangeRequest commentStarRangeRequest = new CommentStarRangeRequest();
        commentStarRangeRequest.setSwitchMode(gameDetail.mGameType);
        commentStarRangeRequest.setGameId(gameId);
        mRequestList.add(commentStarRangeRequest);
        mRequiredRequestList.add(commentStarRangeRequest);
        firstCommentItem = commentStarRangeRequest;
        CommentListRequest commentListRequest = new CommentListRequest();
        commentListRequest.setSwitchMode(gameDetail.mGameType);
        commentListRequest.setGameId(gameId);
        // orderType is sent as text, so 2 becomes "2"; the user list below uses the same value.
        commentListRequest.setOrderType(String.valueOf(orderType));
        mRequestList.add(commentListRequest);
        mRequiredRequestList.add(commentListRequest);
        commentItem = commentListRequest;

        // Both early returns leave userCommentItem unassigned, so on a fresh instance it stays
        // null and only the first two data fields get filled.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (gameDetail.mUserCommentRequest) {
            return;
        }
        CommentListRequest userRequest = new CommentListRequest();
        userRequest.setSwitchMode(gameDetail.mGameType);
        userRequest.setGameId(gameId);
        userRequest.setOrderType(String.valueOf(orderType));
        userRequest.setUserId(UserManager.getInstance().getUserId());
        // Unlike the two requests above, this child is not added to mRequiredRequestList.
        mRequestList.add(userRequest);
        userCommentItem = userRequest;
    }

    /**
     * A failed child writes nothing into the combined data.
     */
    @Override
    public void onItemFailure(EntityResponseBean<GameDetailCommentDataBean> responseBean, ApiRequest apiRequest, EntityResponseBean bean, int index) {
    }

    @Override
    public void onItemSuccess(EntityResponseBean<GameDetailCommentDataBean> responseBean, ApiRequest apiRequest, EntityResponseBean bean, int index) {
        // Writes into responseBean.data, which must already be non-null; a child matching none of
        // the three fields is ignored.
        if (apiRequest.equals(firstCommentItem)) {
            responseBean.data.mCommentStarBeanEntityResponseBean = bean;
        } else if (apiRequest.equals(commentItem)) {
            responseBean.data.mGameDetailCommentResponseBean = bean;
        } else if (apiRequest.equals(userCommentItem)) {
            responseBean.data.mGameDetailUserCommentResponseBean = bean;
        }
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}

/*
 * Loads a topic page keyed by the int mGameId with four calls: a view count, the topic detail, a
 * QQ group list and the first page of the topic's comments. onPreExecute reads mGameId and
 * mEditorType, so setGameId and setEditorType must come first. It keeps each request in a tag
 * field, and onItemSuccess uses those tags to route responses into GameEditorDataBean.
 */
package app.core.net.api.data;

import app.net.request.api.game.comment.AppTopicCommentListRequest;
import app.core.net.api.game.topic.TopicByIdRequest;
import app.core.net.api.game.topic.TopicViewCountRequest;
import case_.try_.static_.goto_.settings.QqGroupRequest;
import app.net.request.ApiRequest;
import app.net.request.SequentialRequest;

import cn.jaldenex.bean.data.GameEditorDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.QqGroup;

import java.util.List;

public class GameEditorResponseHandler extends SequentialRequest<GameEditorDataBean> {

    public int mGameId;
    public int mEditorType;

    public TopicViewCountRequest mEditorTag;
    public TopicByIdRequest mDetailTag;
    public QqGroupRequest mQQGroupTag;
    public AppTopicCommentListRequest mArticleCommentTag;

    @Override
    public void onPreExecute() {
        TopicViewCountRequest topicViewCountRequest = new TopicViewCountRequest();
        topicViewCountRequest.setId(mGameId);
        mRequestList.add((topicViewCountRequest));
        mEditorTag = topicViewCountRequest;

        TopicByIdRequest topicByIdRequest = new TopicByIdRequest();
        // The same int id goes to the detail and comment requests as a string, so 42 becomes "42".
        // The view-count request gets it as an int.
        topicByIdRequest.setItemId(String.valueOf(mGameId));
        mRequestList.add(topicByIdRequest);
        // Only the topic detail request is in mRequiredRequestList.
        mRequiredRequestList.add(topicByIdRequest);
        mDetailTag = topicByIdRequest;

        QqGroupRequest qqGroupRequest = new QqGroupRequest();
        mRequestList.add(qqGroupRequest);
        mQQGroupTag = qqGroupRequest;

        AppTopicCommentListRequest appTopicCommentListRequest = new AppTopicCommentListRequest();
        appTopicCommentListRequest.setPage(1);
        appTopicCommentListRequest.setAppTopicId(String.valueOf(mGameId));
        // mEditorType is sent as the comment order type, also in string form.
        appTopicCommentListRequest.setOrderType(String.valueOf(mEditorType));
        mRequestList.add(appTopicCommentListRequest);
        mArticleCommentTag = appTopicCommentListRequest;
    }

    @Override
    public void onItemSuccess(EntityResponseBean<GameEditorDataBean> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {
        // The view-count response matches here, so it cannot reach a later branch, and nothing
        // from it is stored.
        if (apiRequest.equals(mEditorTag)) {

        } else if (apiRequest.equals(mDetailTag)) {
            dataSource.data.mEditorDetailResponse = responseBean;
        } else if (apiRequest.equals(mQQGroupTag)) {
            try {
                // Only the first QQ group is kept. Null data, an empty list or non-list data
                // throws inside the try and is caught, and mQQGroupBean then keeps its earlier
                // value.
                dataSource.data.mQQGroupBean = ((List<QqGroup>) responseBean.data).get(0);
            } catch (Exception e) {

            }
        } else if (apiRequest.equals(mArticleCommentTag)) {
            dataSource.data.mArticleCommentResponse = responseBean;
        }
    }

    @Override
    public void onItemFailure(EntityResponseBean<GameEditorDataBean> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {

    }

    public void setGameId(int gameId) {
        mGameId = gameId;
    }

    public void setEditorType(int editorType) {
        mEditorType = editorType;
    }
}

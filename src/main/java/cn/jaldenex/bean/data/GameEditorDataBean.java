package cn.jaldenex.bean.data;

import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.QqGroup;

/**
 * Replies gathered by GameEditorResponseHandler.
 */
public class GameEditorDataBean {
    public EntityResponseBean<GameEditorRecommendBean> mEditorDetailResponse;
    public EntityResponseBean<ArrayDataBean<CommentItemBean>> mArticleCommentResponse;
    public QqGroup mQQGroupBean;
}

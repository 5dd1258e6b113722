/*
 * Praise helper for article comments, using the "ArticleCommentPraiseHelper" preference file.
 * sendPraise posts the comment id through TopicPraiseRequest and feeds the reply into the
 * PraiseHelper listener flow. Success toggles the cached state through onShare(praiseId, !share)
 * and shows a fixed string resource. Failure keeps the state, re-enables the views through
 * onShareResult with -1, and shows the server message.
 */
package case_.try_.finally_.throws_.praisehelper;

import app.util.ToastUtils;
import app.net.request.callback.CallbackDispatcher;
import app.core.net.api.game.topic.TopicPraiseRequest;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * 文章评论点赞
 */
public class ArticleCommentPraiseHelper extends PraiseHelper {

    public static volatile ArticleCommentPraiseHelper sInstance = null;

    public static ArticleCommentPraiseHelper getInstance() {
        if (sInstance == null) {
            synchronized (ArticleCommentPraiseHelper.class) {
                if (sInstance == null) {
                    sInstance = new ArticleCommentPraiseHelper();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void sendPraise(final String praiseId, final boolean share) {
        TopicPraiseRequest request = new TopicPraiseRequest();
        // praiseId must be a decimal integer string; a value such as "12a" throws
        // NumberFormatException before any request is sent.
        request.setId(Integer.parseInt(praiseId));
        request.attach(app);
        request.setListener(new CallbackDispatcher<String>() {

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);

                onShare(praiseId, !share);
                ToastUtils.getInstance().showShortImmediate(app.getString(R.string.Gk));
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);

                onShareResult(praiseId, share, -1);
                ToastUtils.getInstance().showShortImmediate(response.msg);
            }
        });
        request.execute();
    }

    @Override
    public String getPreferenceName() {
        return "ArticleCommentPraiseHelper";
    }
}

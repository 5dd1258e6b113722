/*
 * Second praise helper for article comments; it passes the id as a string through
 * PraiseAppTopicRequest instead of parsing it to an int. Success calls onShare(praiseId, !share)
 * and shows a fixed string resource. Failure calls onShareResult with -1 and shows the server
 * message.
 */
package case_.try_.finally_.throws_.praisehelper;

import app.util.ToastUtils;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.comment.PraiseAppTopicRequest;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;

public class ArticleCommentPraiseHelperAlt extends PraiseHelper {

    public static volatile ArticleCommentPraiseHelperAlt sInstance = null;

    public static ArticleCommentPraiseHelperAlt getInstance() {
        if (sInstance == null) {
            synchronized (ArticleCommentPraiseHelperAlt.class) {
                if (sInstance == null) {
                    sInstance = new ArticleCommentPraiseHelperAlt();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void sendPraise(final String praiseId, final boolean share) {
        PraiseAppTopicRequest request = new PraiseAppTopicRequest();
        request.setCommentId(praiseId);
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
        // This name equals ArticleCommentPraiseHelper's, so both helpers read and write one
        // preference file. For the same user and id, they therefore share the same cached praise
        // flag.
        return "ArticleCommentPraiseHelper";
    }
}

/*
 * Praise helper for game comments. It chooses between a praise request and a cancel request from
 * the cached flag, and tags the request with the game type last set. ClickTask calls setGameType
 * just before sendPraise, so gameType holds the value from the tapped view's bean. Success toggles
 * the state through onShare(praiseId, !share) and toasts a fixed string. Failure re-enables the
 * views through onShareResult with -1 and toasts the server message.
 */
package case_.try_.finally_.throws_.praisehelper;

import app.util.ToastUtils;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.comment.CancelPraiseRequest;
import app.net.request.api.game.comment.BasePraiseRequest;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * 游戏评论点赞
 */
public class GameCommentPraiseHelper extends PraiseHelper {

    public static volatile GameCommentPraiseHelper sInstance = null;

    public static GameCommentPraiseHelper getInstance() {
        if (sInstance == null) {
            synchronized (GameCommentPraiseHelper.class) {
                if (sInstance == null) {
                    sInstance = new GameCommentPraiseHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Shared by every caller of the singleton; it holds only the value from the latest setGameType
     * call.
     */
    public int gameType;

    @Override
    public void sendPraise(final String praiseId, final boolean share) {
        BasePraiseRequest request;
        // When already praised, the cancel request (a BasePraiseRequest subtype) is sent.
        // Otherwise a plain praise is sent.
        if (share) {
            request = new CancelPraiseRequest();
        } else {
            request = new BasePraiseRequest<>();
        }
        // Set through the BasePraiseRequest type, so both request forms carry the mode and the
        // comment id.
        request.setSwitchMode(gameType);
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
    public void setGameType(int gameType) {
        super.setGameType(gameType);
        this.gameType = gameType;
    }

    @Override
    public String getPreferenceName() {
        return "GameCommentPraiseHelper";
    }
}

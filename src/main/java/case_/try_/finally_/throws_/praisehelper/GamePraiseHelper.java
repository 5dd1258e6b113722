/*
 * Praise helper for games, with its flags kept in the "GamePraiseHelper" preference file.
 * sendPraise posts the game id through GamePraiseRequest and toasts the server message on both
 * success and failure.
 */
package case_.try_.finally_.throws_.praisehelper;

import app.util.ToastUtils;
import app.net.request.callback.CallbackDispatcher;
import app.core.net.api.game.GamePraiseRequest;

import cn.jaldenex.bean.request.EntityResponseBean;

public class GamePraiseHelper extends PraiseHelper {

    public static volatile GamePraiseHelper sInstance = null;

    public static GamePraiseHelper getInstance() {
        if (sInstance == null) {
            synchronized (GamePraiseHelper.class) {
                if (sInstance == null) {
                    sInstance = new GamePraiseHelper();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void sendPraise(final String praiseId, final boolean share) {
        GamePraiseRequest request = new GamePraiseRequest();
        request.setGameId(praiseId);
        request.attach(app);
        request.setListener(new CallbackDispatcher<String>() {

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);

                // Success always reports true rather than !share, so every bound listener is told
                // the item is now praised, whatever share was before.
                onShare(praiseId, true);
                ToastUtils.getInstance().showShortImmediate(response.msg);
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);

                // Failure passes the original share, so the views keep their state and take taps
                // again.
                onShareResult(praiseId, share, -1);
                ToastUtils.getInstance().showShortImmediate(response.msg);
            }
        });
        request.execute();
    }

    @Override
    public String getPreferenceName() {
        return "GamePraiseHelper";
    }
}

/*
 * Builds and submits a rebate form for the game held in gameInfo. submitComment copies the eight
 * caller strings and the game id into a UserRebateSaveRequest and sends it. On success it shows a
 * fixed string resource and finishes the host activity. On failure it runs the base failure
 * handling and then shows the server's message. gameInfo comes from setGameInfo or from
 * restoreState, which reads the parcelable under "data", and one of them has to run before
 * submitComment.
 */
package app.game.comment;

import android.os.Bundle;

import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.misc.UserRebateSaveRequest;
import app.core.presenter.base.MediaPickPresenter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

public class GameCommentPage extends MediaPickPresenter {
    public GameInfoAndTagBean gameInfo;

    /**
     * gameInfo and its game must be non-null here, because the game id is read from
     * gameInfo.game.id with no check.
     */
    public void submitComment(String roleName,
                              String roleId,
                              String districtService,
                              String accountType,
                              String gameAccountName,
                              String rechargeTime,
                              String contactType,
                              String contactValue) {
        UserRebateSaveRequest request = new UserRebateSaveRequest();
        request.setGameId(String.valueOf(gameInfo.game.id));
        request.setRoleName(roleName);
        request.setRoleId(roleId);
        request.setDistrictService(districtService);
        request.setAccountType(accountType);
        request.setGameAccountName(gameAccountName);
        request.setRechargetime(rechargeTime);
        request.setContactType(contactType);
        request.setContactValue(contactValue);

        sendRequest(request, new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> responseBean) {
                ToastUtils.getInstance().showLongResIdImmediate(R.string.Op);

                // The activity is finished only after a successful save; a failure leaves it open.
                activity.finish();
            }

            @Override
            public void onFailure(EntityResponseBean<String> responseBean) {
                super.onFailure(responseBean);

                ToastUtils.getInstance().showLongImmediate(responseBean.msg);
            }
        });
    }

    public GameInfoAndTagBean getGameInfo() {
        return gameInfo;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        gameInfo = savedInstanceState.getParcelable("data");
    }

    public void setGameInfo(GameInfoAndTagBean gameInfo) {
        this.gameInfo = gameInfo;
    }
}

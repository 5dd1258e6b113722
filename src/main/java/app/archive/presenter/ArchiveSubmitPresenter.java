/*
 * Sends a HopingRequest for one game id. On success the Integer in data goes to the model's
 * onValue before the server message is shown. On failure only the message is shown, and the model
 * is not called.
 */
package app.archive.presenter;

import case_.try_.static_.goto_.archive.HopingRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.common.view.item.IntegerCallback;

import app.util.ToastUtils;

import cn.jaldenex.bean.request.EntityResponseBean;

public class ArchiveSubmitPresenter extends MediaPickPresenter<IntegerCallback> {

    public void submitArchive(String gameId) {
        HopingRequest hopingRequest = new HopingRequest();
        hopingRequest.setGameId(gameId);
        addSelectableItem(hopingRequest, new CallbackDispatcher<Integer>() {
            @Override
            public void onSuccess(EntityResponseBean<Integer> integerEntityResponse) {
                super.onSuccess(integerEntityResponse);
                // The value is passed on as received, so the model decides how to display it.
                model.onValue(integerEntityResponse.data);
                ToastUtils.getInstance().showLongImmediate(integerEntityResponse.msg);
            }

            @Override
            public void onFailure(EntityResponseBean<Integer> integerEntityResponse) {
                super.onFailure(integerEntityResponse);
                ToastUtils.getInstance().showLongImmediate(integerEntityResponse.msg);
            }
        });
    }
}

/*
 * Loads one gift by the id restored from the saved bundle and opens its exchange dialog through an
 * owned GiftItemController. setModel, restoreState, setActivity and setHandler forward to the
 * controller after the base class, so the controller's dialogs use this screen's activity. On a
 * failed load the message is shown and the activity closes.
 */
package app.gift.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.emoji.GiftItemManager;
import app.core.presenter.base.MediaPickPresenter;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.gift.GiftDetailRequest;
import app.util.ToastUtils;
import app.ui.gift.GiftCallback;

import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class GiftDetailFragment extends MediaPickPresenter<GiftCallback> {

    /**
     * This controller shows the exchange dialog once the detail arrives.
     */
    public GiftItemController mController = new GiftItemController();
    /**
     * The gift id comes from key "id" of the saved bundle and is 0 when that key is absent.
     */
    public int mGiftId;

    @Override
    public void setModel(GiftCallback model) {
        super.setModel(model);
        mController.setModel(model);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // savedInstanceState is dereferenced directly, so restoreState needs a non-null bundle.
        mGiftId = savedInstanceState.getInt("id", 0);
        mController.restoreState(savedInstanceState);
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        mController.setActivity(activity);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        mController.setHandler(handler);
    }

    @Override
    public void loadData() {
        // A gift already cached in GiftItemManager skips the request, so no exchange dialog opens
        // on a later load for it.
        if (null != GiftItemManager.getInstance().getGift(mGiftId)) {
            return;
        }
        GiftDetailRequest request = new GiftDetailRequest();
        request.setGiftId(mGiftId);
        postRequest(request, new CallbackDispatcher<GiftItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GiftItemBean> bean) {
                // Caching before checkAndExchange makes a later load take the early return
                // instead of requesting again.
                GiftItemManager.getInstance().cacheGift(bean.data);
                GiftDetailFragment.this.mController.checkAndExchange(bean.data);
            }

            // A failed detail load shows the server message as a long toast and finishes the host
            // activity, closing the screen.
            @Override
            public void onFailure(EntityResponseBean<GiftItemBean> bean) {
                ToastUtils.getInstance().showLongImmediate(bean.msg);
                GiftDetailFragment.this.activity.finish();
            }
        });
    }
}

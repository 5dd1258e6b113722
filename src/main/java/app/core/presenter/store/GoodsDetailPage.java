/*
 * Loads a single goods item by its id and passes the exchange of that item to an embedded
 * ExchangeActionPage. The id comes from saved state under the key goods_id. The helper receives
 * the same activity and model as this page, because it shows its dialogs on that activity.
 */
package app.core.presenter.store;

import android.app.Activity;
import android.os.Bundle;

import app.tracking.events.MallEvents;
import case_.try_.static_.goto_.store.GoodsDetailRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.api.callback.GoodsResponseListener;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.store.StoreGoodsItemBean;

/**
 * Shows one goods item, reloading it on every load, and starts its exchange.
 */
public class GoodsDetailPage extends MediaPickPresenter<GoodsResponseListener> {

    public String goodsId;
    /**
     * Its onExchangeDone override records the address tracking event after the address has been
     * saved on the server.
     */
    public ExchangeActionPage actionHelper = new ExchangeActionPage() {
        @Override
        public void onExchangeDone() {
            MallEvents.trackMallExchangeAddress();
        }
    };

    public void submitExchange() {
        // Passing true makes the activity finish once the redeem success dialog is dismissed.
        actionHelper.exchange(goodsId, true);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // goodsId stays null until this runs, and both loadData and submitExchange use it.
        goodsId = savedInstanceState.getString("goods_id");
    }

    @Override
    public void setModel(GoodsResponseListener pageListener) {
        super.setModel(pageListener);
        actionHelper.setModel(pageListener);
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        actionHelper.setActivity(activity);
    }

    @Override
    public void loadData() {
        // A new detail request runs on every load, so the item is reloaded each time the page
        // loads its data.
        GoodsDetailRequest httpCall = new GoodsDetailRequest();
        httpCall.setGoodsId(goodsId);
        executeRequest(httpCall, new CallbackDispatcher<StoreGoodsItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<StoreGoodsItemBean> responseBean) {
                super.onSuccess(responseBean);
                // Results go to the model through onGoodsSuccess or onGoodsFailure, after the base
                // dispatcher has handled them.
                model.onGoodsSuccess(responseBean);
            }

            @Override
            public void onFailure(EntityResponseBean<StoreGoodsItemBean> responseBean) {
                super.onFailure(responseBean);
                model.onGoodsFailure(responseBean);
            }
        });
    }
}

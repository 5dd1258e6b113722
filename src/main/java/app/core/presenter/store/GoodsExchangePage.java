/*
 * Shows the exchangeable goods as a paged list and exchanges a chosen item through an embedded
 * ExchangeActionPage that shares this page's activity and model. A load fetches the first page and
 * refreshes the score.
 */
package app.core.presenter.store;

import android.app.Activity;

import app.tracking.events.MallEvents;
import case_.try_.static_.goto_.store.GoodsListRequest;
import app.net.request.PagedRequest;
import app.core.presenter.common.PagedListModel;
import app.api.callback.AddressGoodsCallback;

import cn.jaldenex.bean.store.StoreGoodsItemBean;
import cn.jaldenex.bean.user.UserAddressInfo;

public class GoodsExchangePage extends PagedListModel<AddressGoodsCallback, StoreGoodsItemBean> {

    /**
     * Its onExchangeDone override records the address submit tracking event.
     */
    public ExchangeActionPage actionHelper = new ExchangeActionPage() {
        @Override
        public void onExchangeDone() {
            MallEvents.trackMallExchangeAddressSubmit();
        }
    };

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        actionHelper.setActivity(activity);
    }

    @Override
    public void loadPage(int page) {
        PagedRequest<StoreGoodsItemBean> pagedGetRequest = new GoodsListRequest();
        pagedGetRequest.setPage(page);
        // Each page goes through GoodsListRequest into the shared pageCallback.
        executeRequest(pagedGetRequest, pageCallback);
    }

    public void submitAddress(UserAddressInfo addressInfo, String goodsId) {
        actionHelper.submitAddress(addressInfo, goodsId);
    }

    public void exchangeGoods(StoreGoodsItemBean storeGoodsItemBean) {
        // The numeric item id is turned into a string, and false keeps the activity open after a
        // successful redeem.
        actionHelper.exchange(String.valueOf(storeGoodsItemBean.id), false);
    }

    @Override
    public void setModel(AddressGoodsCallback addressGoodsCallback) {
        super.setModel(addressGoodsCallback);
        actionHelper.setModel(addressGoodsCallback);
    }

    @Override
    public void loadData() {
        setLoading(true);
    }

    public void setLoading(boolean loading) {
        // The goods from their first page, and the score the header shows.
        loadPage(1);
        // The score is fetched by the helper, whose updateCount reports it through ListenerHub.
        actionHelper.updateCount();
    }

    @Override
    public boolean isTitleLinear() {
        return false;
    }
}

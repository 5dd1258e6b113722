/*
 * Lists the user's exchange records page by page, with each page fetched by HistoryOrderRequest
 * and delivered to the shared pageCallback.
 */
package app.core.presenter.store;

import java.util.List;

import case_.try_.static_.goto_.store.HistoryOrderRequest;
import app.net.request.PagedRequest;
import app.core.presenter.common.PagedListModel;
import app.api.callback.ExchangeRecordListener;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.store.StoreExchangeRecordItemBean;

public class ExchangeRecordPage extends PagedListModel<ExchangeRecordListener, StoreExchangeRecordItemBean> {

    @Override
    public void loadPage(int page) {
        PagedRequest<StoreExchangeRecordItemBean> pagedGetRequest = new HistoryOrderRequest();
        pagedGetRequest.setPage(page);
        executeRequest(pagedGetRequest, pageCallback);
    }

    @Override
    public void refreshData() {
        super.refreshData();

        // Hands the locally built record list to the page callback
        EntityResponseBean responseBean = new EntityResponseBean.Builder<List<StoreExchangeRecordItemBean>>()
                .setList(StoreExchangeRecordItemBean.buildStoreExchangeRecordItemBean())
                .build();
        // Calling onSuccess directly fills the list without a network request, after the base
        // refresh has run.
        pageCallback.onSuccess(responseBean);
    }

    @Override
    public boolean needsRefresh() {
        // Always false, so the base model is told this list does not need refreshing.
        return false;
    }
}

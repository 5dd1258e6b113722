/*
 * Paged request for past orders at mall/getHistoryOrder, with each item a
 * StoreExchangeRecordItemBean.
 */
package case_.try_.static_.goto_.store;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.store.StoreExchangeRecordItemBean;

public class HistoryOrderRequest extends PagedRequest<StoreExchangeRecordItemBean> {

    @Override
    public String getPath() {
        return "mall/getHistoryOrder";
    }
}

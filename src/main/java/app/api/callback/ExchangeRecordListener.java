package app.api.callback;

import app.view.base.ListDataView;

import cn.jaldenex.bean.store.StoreExchangeRecordItemBean;

/**
 * Exchange record page: the list of the user's mall orders.
 */
public interface ExchangeRecordListener extends ListDataView<StoreExchangeRecordItemBean> {
}

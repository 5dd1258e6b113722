/*
 * Shows exchange records as a linear list driven by ExchangeRecordPage. It supplies only the row
 * adapter and the page name, and LinearListFragment does the rest.
 */
package app.store.detail;

import app.ui.adapter.store.StoreExchangeRecordProvider;
import app.api.callback.ExchangeRecordListener;
import app.ui.base.ListPageAdapter;
import app.core.presenter.store.ExchangeRecordPage;
import app.ui.page.LinearListFragment;

import cn.jaldenex.bean.store.StoreExchangeRecordItemBean;

public class StoreExchangeRecordDetailFragment extends LinearListFragment<ExchangeRecordPage, StoreExchangeRecordItemBean>
    implements ExchangeRecordListener {

    @Override
    public ListPageAdapter<StoreExchangeRecordItemBean> createAdapter() {
        // A new provider instance is returned on each call.
        return new StoreExchangeRecordProvider();
    }

    @Override
    public String getPageName() {
        return "StoreExchangeRecordDetailFragment";
    }
}

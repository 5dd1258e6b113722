/*
 * Shows consumption detail items as a linear list page, where the base list fragment drives
 * loading through its presenter type and the ConsumptionDetailProvider returned here renders each
 * item.
 */
package case_.try_.while_.welfare;

import app.ui.base.ListPageAdapter;
import app.ui.gift.ConsumptionDetailCallback;
import app.ui.adapter.store.ConsumptionDetailProvider;
import app.ui.page.LinearListFragment;

import cn.jaldenex.bean.gift.ConsumptionDetailItemBean;

/**
 * The first type parameter is written fully qualified because its simple name is the same as this
 * class's.
 */
public class ConsumptionDetailFragment extends     LinearListFragment<app.gift.ui.ConsumptionDetailFragment, ConsumptionDetailItemBean> implements ConsumptionDetailCallback{

    @Override
    public ListPageAdapter<ConsumptionDetailItemBean> createAdapter() {
        return new ConsumptionDetailProvider();
    }

    @Override
    public String getPageName() {
        return "ConsumptionDetailFragment";
    }
}

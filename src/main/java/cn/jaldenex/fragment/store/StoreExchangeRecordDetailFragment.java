/*
 * Lists exchange records in a recycler. The base RecycleFragment drives loading through
 * StoreExchangeRecordPresenter; this class only supplies the adapter that renders each
 * StoreExchangeRecordItemBean and the name reported by getFragmentName.
 */
package cn.jaldenex.fragment.store;

import cn.jaldenex.adapter.gift.StoreExchangeRecordDetailAdapter;
import cn.jaldenex.bean.store.StoreExchangeRecordItemBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import core.app.view.store.StoreExchangeRecordView;
import core.app.presenter.store.StoreExchangeRecordPresenter;

public class StoreExchangeRecordDetailFragment extends RecycleFragment<StoreExchangeRecordPresenter, StoreExchangeRecordItemBean> implements StoreExchangeRecordView {

    @Override
    public BaseViewAdapter<StoreExchangeRecordItemBean> createAdapter() {
        // A new adapter is built on each call, and the base class decides when to make that call.
        return new StoreExchangeRecordDetailAdapter();
    }

    @Override
    public String getFragmentName() {
        return "StoreExchangeRecordDetailFragment";
    }
}

/*
 * Shows consumption detail entries as a list. The inherited recycler fragment runs loading through
 * ConsumptionDetailPresenter, and this class only adds the item adapter and the name the fragment
 * reports for itself.
 */
package cn.jaldenex.fragment.gift;

import cn.jaldenex.adapter.gift.ConsumptionDetailAdapter;
import cn.jaldenex.bean.gift.ConsumptionDetailItemBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.core.view.gift.ConsumptionDetailView;
import app.core.presenter.gift.ConsumptionDetailPresenter;

/**
 * 消费详情
 */
public class ConsumptionDetailFragment extends RecycleFragment<ConsumptionDetailPresenter, ConsumptionDetailItemBean> implements ConsumptionDetailView {

    @Override
    public BaseViewAdapter<ConsumptionDetailItemBean> createAdapter() {
        return new ConsumptionDetailAdapter();
    }

    @Override
    public String getFragmentName() {
        return "ConsumptionDetailFragment";
    }
}

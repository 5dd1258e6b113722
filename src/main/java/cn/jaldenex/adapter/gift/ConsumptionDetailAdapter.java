/*
 * Lists ConsumptionDetailItemBean entries, inflating R.layout.M1 for every view type and creating
 * a ConsumptionDetailItemHolder tied to this adapter for each row, while the base adapter handles
 * the data and binding.
 */
package cn.jaldenex.adapter.gift;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.gift.ConsumptionDetailItemHolder;
import cn.jaldenex.bean.gift.ConsumptionDetailItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class ConsumptionDetailAdapter extends BaseViewAdapter<ConsumptionDetailItemBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.M1;
    }

    @Override
    public BaseHolder<ConsumptionDetailItemBean> createHolder(View itemView, int viewType) {
        return new ConsumptionDetailItemHolder(itemView, this);
    }
}

/*
 * Lists StoreExchangeRecordItemBean entries, inflating R.layout.z5 for every view type and
 * creating one StoreExchangeRecordItemHolder per row, tied to this adapter, while the base adapter
 * supplies the data and binding.
 */
package cn.jaldenex.adapter.gift;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.gift.StoreExchangeRecordItemHolder;
import cn.jaldenex.bean.store.StoreExchangeRecordItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class StoreExchangeRecordDetailAdapter extends BaseViewAdapter<StoreExchangeRecordItemBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.z5;
    }

    @Override
    public BaseHolder<StoreExchangeRecordItemBean> createHolder(View itemView, int viewType) {
        return new StoreExchangeRecordItemHolder(itemView, this);
    }
}

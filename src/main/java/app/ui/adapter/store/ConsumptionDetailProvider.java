/*
 * Paged list adapter for consumption detail entries: each row is a ConsumptionDetailHolder tied to
 * this adapter, and every view type uses the same layout resource.
 */
package app.ui.adapter.store;

import android.content.Context;
import android.view.View;

import app.holder.gift.ConsumptionDetailHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.ConsumptionDetailItemBean;

public class ConsumptionDetailProvider extends ListPageAdapter<ConsumptionDetailItemBean> {

	@Override
	public BaseViewHolder2<ConsumptionDetailItemBean> getHolderForType(View view, int viewType) {
		return new ConsumptionDetailHolder(view, this);
	}

	@Override
	public int getLayoutId(Context context, int viewType) {
		return R.layout.E2;
	}
}

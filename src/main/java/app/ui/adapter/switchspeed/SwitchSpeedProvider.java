/*
 * Final paged list adapter for switch speed items: each row is a SwitchSpeedDetailViewHolder tied
 * to this adapter and uses one layout regardless of view type.
 */
package app.ui.adapter.switchspeed;

import android.content.Context;
import android.view.View;

import app.ui.speed.item.SwitchSpeedDetailViewHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SwitchSpeedProvider extends ListPageAdapter<SwitchSpeedItemBean> {

	@NotNull
	@Override
	public BaseViewHolder2<SwitchSpeedItemBean> getHolderForType(@Nullable View view, int viewType) {
		return new SwitchSpeedDetailViewHolder(view, this);
	}

	@Override
	public int getLayoutId(@Nullable Context context, int viewType) {
		return R.layout.w6;
	}
}

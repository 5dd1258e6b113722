/*
 * Supplies the home list's activity rows: every ActivityBean row, whatever its view type, inflates
 * one layout and is bound by an ActivityBannerHolder.
 */
package app.ui.home.adapter;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.home.holder.item.ActivityBannerHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.activity.ActivityBean;

public class ActivityProvider extends ListPageAdapter<ActivityBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.n8;
    }

    @Override
    public BaseViewHolder2<ActivityBean> getHolderForType(View view, int viewType) {
        // The holder receives this adapter, so it can reach the list it belongs to.
        return new ActivityBannerHolder(view, this);
    }
}

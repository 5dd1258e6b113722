/*
 * Lists GameInfoAndTagBean entries as app update rows, each bound by AppUpdateItemHolder over the
 * app_update_item layout, with one row type.
 */
package cn.jaldenex.adapter.manager;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.manager.AppUpdateItemHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 应用更新适配器
 */
public class AppUpdateAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    @Override
    public BaseHolder<GameInfoAndTagBean> createHolder(View convertView, int viewType) {
        // Each created view gets its own holder tied back to this adapter.
        return new AppUpdateItemHolder(convertView, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.app_update_item;
    }
}

/*
 * Extends HomeRecommendItemAdapter for HomeLargeItemBean rows and overrides only the layout and
 * the holder type. Every row is a HomeGameTodayTopItemHolder bound with this adapter, and all
 * other behaviour comes from the parent.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.HomeGameTodayTopItemHolder;
import cn.jaldenex.adapter.home.HomeRecommendItemAdapter;
import cn.jaldenex.bean.home.HomeLargeItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

/**
 * 首页 - 头部推荐
 */
public class HomeGameTodayTopAdapter extends HomeRecommendItemAdapter<HomeLargeItemBean> {
    @Override
    public BaseHolder<HomeLargeItemBean> createHolder(View v, int viewType) {
        return new HomeGameTodayTopItemHolder(v, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.X4;
    }
}

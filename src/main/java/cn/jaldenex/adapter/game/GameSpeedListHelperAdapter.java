/*
 * Binds GameHelperTypeItemBean categories with one layout, creating a GameSpeedListHelperHolder
 * per row. Each holder receives the adapter's item listener at creation, so the listener should be
 * set before the list is shown.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameSpeedListHelperHolder;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 游戏加速 - 加速助手游戏分类
 */
public class GameSpeedListHelperAdapter extends BaseViewAdapter<GameHelperTypeItemBean> {
    @Override
    public BaseHolder<GameHelperTypeItemBean> createHolder(View v, int viewType) {
        return new GameSpeedListHelperHolder(v, this).setItemListener(itemListener);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.va;
    }
}

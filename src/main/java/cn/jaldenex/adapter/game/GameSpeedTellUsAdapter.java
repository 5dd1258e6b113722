/*
 * Lists ApkInfoBean entries. Each row inflates one layout and is bound by a
 * GameSpeedTellUsItemHolder built with this adapter, with one view type and no other settings.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameSpeedTellUsItemHolder;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 游戏加速 - 告诉我们游戏
 */
public class GameSpeedTellUsAdapter extends BaseViewAdapter<ApkInfoBean> {
    @Override
    public BaseHolder<ApkInfoBean> createHolder(View v, int viewType) {
        return new GameSpeedTellUsItemHolder(v, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.y4;
    }
}

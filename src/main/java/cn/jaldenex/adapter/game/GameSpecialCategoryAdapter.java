/*
 * Shows AdItemBean entries as category cells. Each position inflates one layout and is bound by a
 * GameSpecialCategoryHolder that receives this adapter, with a single view type and no extra
 * settings.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameSpecialCategoryHolder;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 专区分类
 */
public class GameSpecialCategoryAdapter extends BaseViewAdapter<AdItemBean> {
    @Override
    public BaseHolder<AdItemBean> createHolder(View v, int viewType) {
        return new GameSpecialCategoryHolder(v, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.i4;
    }
}

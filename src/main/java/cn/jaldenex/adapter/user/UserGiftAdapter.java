/*
 * Binds gift rows for a list. Every row, whatever its view type, uses one layout resource and a
 * UserGiftItemHolder that receives this adapter.
 */
package cn.jaldenex.adapter.user;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.gift.UserGiftItemHolder;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * Desc用户礼包列表适配器类
 */
public class UserGiftAdapter extends BaseViewAdapter<GiftItemBean> {

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.K5;
    }

    @Override
    public BaseHolder<GiftItemBean> createHolder(View view, int viewType) {
        // Each call builds a new holder and passes in the adapter, so the holder can reach it.
        return new UserGiftItemHolder(view, this);
    }
}

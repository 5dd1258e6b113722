/*
 * Home page row factory on BaseTitleAdapter: each HomeLargeItemBean, whatever its view type, gets
 * the same layout and is bound by a HomeLargeItemHolder that receives this adapter.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import case_.try_.else_.adapter.BaseTitleAdapter;
import app.ui.holder.HomeLargeItemHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeLargeItemBean;

/**
 * 首页
 */
public class HomeLargeItemFactory extends BaseTitleAdapter<HomeLargeItemBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.P5;
    }

    @Override
    public BaseViewHolder2<HomeLargeItemBean> getHolderForType(View itemView, int viewType) {
        return new HomeLargeItemHolder(itemView, this);
    }

}

/*
 * Row factory for GameHomeBigListItemBean items on a BaseTitleAdapter: the view type is not
 * consulted, so every row shares one layout and is bound by a BigListItemHolder created with this
 * adapter.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import case_.try_.else_.adapter.BaseTitleAdapter;
import app.home.holder2.BigListItemHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeBigListItemBean;

/**
 * 首页
 */
public class BigListItemFactory extends BaseTitleAdapter<GameHomeBigListItemBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.y4;
    }

    @Override
    public BaseViewHolder2<GameHomeBigListItemBean> getHolderForType(View itemView, int viewType) {
        return new BigListItemHolder(itemView, this);
    }

}

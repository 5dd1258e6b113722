/*
 * Supplies rows of single HomeIndexAreaItem entries, each bound by a TagBgHolder on one shared
 * layout, whatever the view type.
 */
package app.ui.home.adapter;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.home.holder.item.TagBgHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeIndexAreaItem;

public class HomeIndexItemProvider extends ListPageAdapter<HomeIndexAreaItem> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.q8;
    }

    @Override
    public BaseViewHolder2<HomeIndexAreaItem> getHolderForType(View view, int viewType) {
        // HomeIndexSimpleProvider binds the same item type but with HomeIndexAreaHolder and
        // another layout.
        return new TagBgHolder(view, this);
    }
}

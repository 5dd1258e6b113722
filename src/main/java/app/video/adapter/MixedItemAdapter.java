/*
 * Mixes two kinds of rows in one list, taking each row's view type from its bean's getViewType.
 * Type 0 gets a VideoCategoryHolder on one layout. Every other value, TYPE_SEARCH or not, falls
 * through to a GameSearchHotKeywordHolder on the other layout, so both methods must keep the same
 * test.
 */
package app.video.adapter;

import android.content.Context;
import android.view.View;

import case_.try_.else_.this_.viewholder.GameSearchHotKeywordHolder;
import case_.try_.else_.this_.viewholder.VideoCategoryHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;

public class MixedItemAdapter extends ListPageAdapter<BaseBean> {

    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_SEARCH = 1;

    @Override
    public int getItemViewType(int position) {
        BaseBean bean = items.get(position);
        return bean.getViewType();
    }

    @Override
    public BaseViewHolder2<BaseBean> getHolderForType(View itemView, int viewType) {
        if (viewType == TYPE_CATEGORY) {
            return new VideoCategoryHolder(itemView, this);
        }
        return new GameSearchHotKeywordHolder(itemView, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        if (viewType == TYPE_CATEGORY) {
            return R.layout.I6;
        }
        return R.layout.K6;
    }
}

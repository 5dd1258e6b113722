/*
 * Lists a user's videos; every row inflates layout V5 and is bound by a BannerHolder.
 */
package case_.try_.else_.adapter;

import android.content.Context;
import android.view.View;

import case_.try_.else_.this_.viewholder.BannerHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;

/**
 * 用户视频
 */
public class UserVideoAdapter extends ListPageAdapter<UserVideoItemBean> {
    @Override
    public BaseViewHolder2<UserVideoItemBean> getHolderForType(View itemView, int viewType) {
        return new BannerHolder(itemView, this, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's hvFlag is used directly as its view type and handed to BannerHolder. Rows
        // therefore differ only in how the holder treats that flag, never in layout.
        return items.get(position).hvFlag;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.V5;
    }
}

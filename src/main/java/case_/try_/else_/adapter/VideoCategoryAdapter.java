/*
 * Lists video categories with one view type: each row inflates layout T5 and is bound by a
 * HomeVideoCategoryHolder created with this adapter, and getItemViewType is inherited from
 * ListPageAdapter.
 */
package case_.try_.else_.adapter;

import android.content.Context;
import android.view.View;

import case_.try_.else_.this_.viewholder.HomeVideoCategoryHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

/**
 * 视频分类
 */
public class VideoCategoryAdapter extends ListPageAdapter<VideoCategoryInfoBean> {
    @Override
    public BaseViewHolder2<VideoCategoryInfoBean> getHolderForType(View itemView, int viewType) {
        return new HomeVideoCategoryHolder(itemView, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.T5;
    }
}

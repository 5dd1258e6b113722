/*
 * Shows a list of local video beans, each row built from one layout and bound by a
 * LocalVideoHolder that is given this adapter.
 */
package app.video.adapter;

import android.content.Context;
import android.view.View;

import case_.try_.else_.this_.viewholder.LocalVideoHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.settings.LocalVideoBean;

public class LocalVideoAdapter extends ListPageAdapter<LocalVideoBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.Z5;
    }

    @Override
    public BaseViewHolder2<LocalVideoBean> getHolderForType(View itemView, int viewType) {
        return new LocalVideoHolder(itemView, this);
    }
}

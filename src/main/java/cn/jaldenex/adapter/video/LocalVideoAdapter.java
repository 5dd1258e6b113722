/*
 * Lists local videos. Each row uses one layout resource regardless of view type, plus a new
 * LocalVideoItemHolder that receives this adapter.
 */
package cn.jaldenex.adapter.video;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.video.LocalVideoItemHolder;
import cn.jaldenex.bean.settings.LocalVideoBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class LocalVideoAdapter extends BaseViewAdapter<LocalVideoBean> {

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.h5;
    }

    @Override
    public BaseHolder<LocalVideoBean> createHolder(View view, int viewType) {
        // Makes a fresh holder on every call and ignores the view type.
        return new LocalVideoItemHolder(view, this);
    }
}

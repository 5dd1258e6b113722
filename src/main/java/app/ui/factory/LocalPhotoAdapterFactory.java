/*
 * Drives a local photo picker list in which the first row uses layout Y5 and a PhotoItemWrapper,
 * and all other rows use layout Z5 and a PhotoItemHolder. Both holder kinds receive the callback
 * set through withSource, so it must be set before holders are created.
 */
package app.ui.factory;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.face.LocalPhotoCallback;
import app.ui.photo.PhotoItemHolder;
import app.ui.photo.PhotoItemWrapper;

import cn.jaldenex.R;
import cn.jaldenex.bean.settings.LocalPhotoBean;

public class LocalPhotoAdapterFactory extends ListPageAdapter<LocalPhotoBean> {

    public LocalPhotoCallback source;

    @Override
    public BaseViewHolder2<LocalPhotoBean> getHolderForType(View itemView, int viewType) {
        BaseViewHolder2<LocalPhotoBean> holder;
        if (viewType == 0) {
            holder = new PhotoItemWrapper(itemView, this).setHolder(source);
        } else {
            holder = new PhotoItemHolder(itemView, this).setSelector(source);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (position == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        if (viewType == 0) {
            return R.layout.Y5;
        } else {
            return R.layout.Z5;
        }
    }

    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    public LocalPhotoAdapterFactory withSource(LocalPhotoCallback source) {
        this.source = source;
        return this;
    }
}

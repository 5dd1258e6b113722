/*
 * Lists local photos in a recycler grid whose first cell is a camera entry: position 0 gets view
 * type 0, the camera holder and layout g5, and every later position gets type 1, a photo holder
 * and layout h5.
 */
package cn.jaldenex.adapter.settings;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.settings.LocalCameraHolder;
import cn.jaldenex.adapter.holder.settings.LocalPhotoItemHolder;
import cn.jaldenex.bean.settings.LocalPhotoBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import lib.core.picture.local.LocalPictureView;

public class LocalPhotoAdapter extends BaseViewAdapter<LocalPhotoBean> {

    public LocalPictureView selector;

    /**
     * Set this before holders are created, because createHolder hands the current selector to each
     * new holder as its listener; returning this allows chaining.
     */
    public LocalPhotoAdapter setSelector(LocalPictureView selector) {
        this.selector = selector;
        return this;
    }

    @Override
    public BaseHolder<LocalPhotoBean> createHolder(View itemView, int type) {
        // the first item opens the camera, the rest show local photos
        if (type == 0) {
            return new LocalCameraHolder(itemView, this).setListener(selector);
        } else {
            return new LocalPhotoItemHolder(itemView, this).setListener(selector);
        }
    }

    @LayoutRes
    @Override
    public int getLayoutId(Context context, int type) {
        if (type == 0) {
            return R.layout.g5;
        } else {
            return R.layout.h5;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}

/*
 * Shows a list of user videos, each row a VideoListItemHolder handed the adapter's action
 * listener, surface id provider and holder cache. Those three are read only when a holder is
 * created, so setting them later affects only holders created afterwards.
 */
package app.video.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import case_.try_.else_.this_.viewholder.VideoListItemHolder;
import app.player.model.SurfaceIdProvider;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import video.VideoActionListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;

import java.lang.ref.WeakReference;

public class UserVideoAdapter extends ListPageAdapter<UserVideoItemBean> {

    public VideoActionListener videoActionListener;
    public SurfaceIdProvider surfaceIdProvider;
    /**
     * Holds weak references, so the cache does not keep holders alive on its own.
     */
    public SparseArray<WeakReference<VideoListItemHolder>> holderCache;

    public UserVideoAdapter setOnItemClick(VideoActionListener videoActionListener) {
        this.videoActionListener = videoActionListener;
        return this;
    }

    public UserVideoAdapter setOnItemLongClick(SurfaceIdProvider surfaceIdProvider) {
        this.surfaceIdProvider = surfaceIdProvider;
        return this;
    }

    public UserVideoAdapter setHolderCache(SparseArray<WeakReference<VideoListItemHolder>> holderCache) {
        this.holderCache = holderCache;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.Q6;
    }

    @Override
    public BaseViewHolder2<UserVideoItemBean> getHolderForType(View itemView, int viewType) {
        return new VideoListItemHolder(itemView, this).setCategoryHolder(videoActionListener).setStatusHelper(surfaceIdProvider).setHolderCache(holderCache);
    }

    @Override
    public int getItemViewType(int position) {
        UserVideoItemBean bean = items.get(position);
        return bean.hvFlag;
    }

}

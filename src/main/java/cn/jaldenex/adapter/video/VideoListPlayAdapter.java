/*
 * Binds rows of user videos to VideoListPlayItemHolder. The setters store a fullscreen listener, a
 * play state callback and a holder cache, and createHolder hands these to each new holder, so they
 * must be set before any rows are created.
 */
package cn.jaldenex.adapter.video;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.video.VideoListPlayItemHolder;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import java.lang.ref.WeakReference;

import core.common.media.player.list.callback.VideoPlayCallback;
import core.common.video.listener.PlaybackVisibilityListener;

public class VideoListPlayAdapter extends BaseViewAdapter<UserVideoItemBean> {

    public PlaybackVisibilityListener listCallback;
    public VideoPlayCallback callback;
    public SparseArray<WeakReference<VideoListPlayItemHolder>> holderCache;


    @Override
    public int getItemViewType(int position) {
        UserVideoItemBean bean = dataList.get(position);
        // The row type comes from the bean's hvFlag; the layout and holder below are the same
        // whatever its value.
        return bean.hvFlag;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.Y5;
    }

    @Override
    public BaseHolder<UserVideoItemBean> createHolder(View view, int viewType) {
        VideoListPlayItemHolder holder = new VideoListPlayItemHolder(view, this);
        // These values are read only when a holder is created, so a later setter call does not
        // reach holders already built. Every holder gets the same cache instance, whose weak
        // references do not keep holders from being collected.
        return holder.setFullscreenListener(listCallback)
                .setPlayStateListener(callback)
                .setHolderCache(holderCache);
    }

    public VideoListPlayAdapter setHolderCache(SparseArray<WeakReference<VideoListPlayItemHolder>> holderCache) {
        this.holderCache = holderCache;
        return this;
    }

    public VideoListPlayAdapter setListCallback(PlaybackVisibilityListener listCallback) {
        this.listCallback = listCallback;
        return this;
    }

    public VideoListPlayAdapter setCallback(VideoPlayCallback callback) {
        this.callback = callback;
        return this;
    }
}

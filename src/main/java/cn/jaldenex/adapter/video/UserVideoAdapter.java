package cn.jaldenex.adapter.video;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.video.UserVideoItemHolder;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * Desc用户视频列表适配器类
 */
public class UserVideoAdapter extends BaseViewAdapter<UserVideoItemBean> {

    public UserVideoItemHolder.Callback callback;
    public boolean showTitle;
    public boolean playable;

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.V5;
    }

    @Override
    public BaseHolder<UserVideoItemBean> createHolder(View view, int viewType) {
        // Holders read the callback and flags only when they are created. Changing them later does
        // not reach holders already built. showTitle shows each video's game line; playable makes
        // the row editable, with its delete view.
        return new UserVideoItemHolder(view, this)
                .setListener(callback).setChecked(showTitle).setEditable(playable);
    }

    /**
     * Unlike the two flag setters, this also passes the callback on through updateCallback.
     */
    public UserVideoAdapter setCallback(UserVideoItemHolder.Callback callback) {
        this.callback = callback;
        updateCallback(callback);
        return this;
    }

    public UserVideoAdapter setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public UserVideoAdapter setPlayable(boolean playable) {
        this.playable = playable;
        return this;
    }
}

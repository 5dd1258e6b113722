/*
 * Full-screen pager over the user's videos, where each row plays through one shared VideoPlayer.
 * PagerSnapHelper makes scrolling stop on a single item. On each scroll the fully visible item
 * becomes current: the previous row's holder is unbound from the player and the new one is bound.
 * The adapter fills holderCache with weak holder references keyed by position, and
 * getCurrentPosition reports the current index back to it. The player is created in initView and
 * released in onDestroy.
 */
package cn.jaldenex.fragment.video;

import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cn.jaldenex.adapter.holder.video.VideoListPlayItemHolder;
import cn.jaldenex.adapter.video.VideoListPlayAdapter;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.lang.ref.WeakReference;

import app.module.media.player.core.VideoPlayer;
import app.module.callback.listener.PlayListCallback;
import app.module.presenter.video.GameSpeedPresenter;

//我的视频列表播放模式
public class VideoListPlayFragment extends VideoListFragment<GameSpeedPresenter> implements PlayListCallback {

    /**
     * -1 means nothing is bound yet, so the first fully visible item, even position 0, counts as a
     * change.
     */
    public int currentPosition = -1;
    public VideoPlayer playHelper = null;

    /**
     * SparseArray.get returns null for positions the adapter has not stored, and a weak reference
     * may already be cleared, so both are checked before use.
     */
    public SparseArray<WeakReference<VideoListPlayItemHolder>> holderCache = new SparseArray<>();

    @Override
    public int getRefreshLayoutId() {
        return 0;
    }

    @Override
    public void initView(View rootView) {
        // The single player is created here and handed to each current row in turn. The hardware
        // acceleration flag is set on the activity window, so it applies to the whole screen.
        playHelper = new VideoPlayer();
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.initView(rootView);
        recyclerView.setBackgroundResource(cn.jaldenex.R.color.W);
        // Zero spacing keeps pages edge to edge, overriding the base list's 3 dp.
        recyclerView.setSpacing(0.0F);
    }

    @Override
    public BaseViewAdapter<UserVideoItemBean> createAdapter() {
        return new VideoListPlayAdapter().setHolderCache(holderCache).setPlayListCallback(this);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<UserVideoItemBean>> entity, boolean isRefresh) {
        super.onDataLoaded(entity, isRefresh);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView customRecyclerView) {
        super.onRecyclerViewCreated(customRecyclerView);
        //滑动停靠时，以View的中心为基准线
        SnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Snapping stops scrolling on one page at a time, so that page can become fully visible
        // and be bound.
        pagerSnapHelper.attachToRecyclerView(customRecyclerView);
    }

    @Override
    public boolean handleBackPressed() {
        try {
            // If no item is fully visible the position is -1, and the lookup fails. Any exception
            // falls back to the base handling.
            VideoListPlayItemHolder playItemHolder = (VideoListPlayItemHolder) recyclerView.findViewHolderForAdapterPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
            // The visible row handles back first, and its result decides whether the press is
            // consumed.
            return playItemHolder.handleBackPressed();
        } catch (Exception e) {
            return super.handleBackPressed();
        }
    }

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onRecyclerScrolled(recyclerView, dx, dy);
        //获取当前显示的Item的位置的第一个
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        // While a page is between snap points no item is fully visible and the position is -1, so
        // binding waits until the scroll settles.
        if (position < 0) {
            //没有完全可见的Item
            return;
        }
        // Example: moving from 0 to 1 unbinds holder 0, then binds holder 1 to the player. If
        // holder 1 is not cached, currentPosition still becomes 1 and no row is bound.
        if (currentPosition != position) {
            // This local variable has the same name as the field, so this.holderCache is used to
            // reach the map.
            WeakReference<VideoListPlayItemHolder> holderCache = this.holderCache.get(currentPosition);
            if (null != holderCache && null != holderCache.get()) {
                //解绑
                holderCache.get().bindPresenter(null);
            }
            currentPosition = position;

            //这里需要处理通知播放
            holderCache = this.holderCache.get(currentPosition);
            if (null != holderCache && null != holderCache.get()) {
                //绑定
                holderCache.get().bindPresenter(playHelper);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            VideoListPlayItemHolder playItemHolder = (VideoListPlayItemHolder) recyclerView.findViewHolderForAdapterPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
            // Shows loading on the visible row when the screen pauses; when no row is fully
            // visible, the resulting exception is only logged.
            playItemHolder.showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View v, int position, UserVideoItemBean data) {

    }

    /**
     * Reports the index set by onRecyclerScrolled, or -1 before any item was fully visible.
     */
    @Override
    public int getCurrentPosition() {
        //获取当前显示的下标
        return currentPosition;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released once and then nulled, so a second destroy call skips the release.
        if (null != playHelper) {
            playHelper.release();
            playHelper = null;
        }
    }

    @Override
    public String getFragmentName() {
        return "VideoListPlayFragment";
    }
}

/*
 * Shows a video list that snaps one row at a time, where only the fully visible row holds the
 * shared player. The adapter is given holderRefs, which this fragment reads by adapter position.
 * On scroll it detaches the player from the old row, attaches it to the newly fully visible one
 * and records that row in playingPosition. The player is created before the base content setup and
 * released in onDestroy. Pause and back presses go to the visible row's holder.
 */
package app.video.fragment;

import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import case_.try_.else_.this_.viewholder.VideoListItemHolder;
import app.video.adapter.UserVideoAdapter;
import app.ui.video.VideoTaskCallback;
import app.ui.base.ListPageAdapter;
import app.player.VideoPlayer;
import app.video.VideoIndexListFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.lang.ref.WeakReference;

public class VideoListPlayFragment
        extends BaseVideoListFragment<VideoIndexListFragment>
        implements VideoTaskCallback {

    /**
     * Holds NO_POSITION (-1) until a row first becomes fully visible, and getSurfaceId returns it
     * unchanged.
     */
    public int playingPosition = RecyclerView.NO_POSITION;
    public VideoPlayer videoPlayer = null;
    /**
     * Weak references let discarded holders be collected, so each lookup checks both the entry and
     * its referent for null.
     */
    public SparseArray<WeakReference<VideoListItemHolder>> holderRefs = new SparseArray<>();

    @Override
    public int getRefreshViewId() {
        return 0;
    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onListScrolled(recyclerView, dx, dy);
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        // A result of -1 (no row fully visible, as between two rows mid-scroll) or the row already
        // playing leaves everything as it is.
        if (position < 0 || playingPosition == position) {
            return;
        }

        //视频停止播放行为
        WeakReference<VideoListItemHolder> srcHolder = holderRefs.get(playingPosition);
        if (srcHolder != null && srcHolder.get() != null)
            srcHolder.get().setItemPresenter(null);

        // The position is stored even if no live holder is found, so a later scroll to that same
        // row returns early without attaching.
        this.playingPosition = position;

        //视频播放行为
        WeakReference<VideoListItemHolder> dstHolder = holderRefs.get(playingPosition);
        if (dstHolder != null && dstHolder.get() != null)
            dstHolder.get().setItemPresenter(videoPlayer);
    }

    @Override
    public int getSurfaceId() {
        return playingPosition;
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<UserVideoItemBean>> entity,
                             boolean isPullToRefresh) {
        super.onPageLoadedWithMore(entity, isPullToRefresh);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Snapping lets one row settle fully in view, which gives
        // findFirstCompletelyVisibleItemPosition a row to return.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any failure, such as no holder at the position, is caught and printed.
        try {
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            VideoListItemHolder itemHolder = (VideoListItemHolder) recyclerView.findViewHolderForAdapterPosition(position);
            itemHolder.showRetry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ListPageAdapter<UserVideoItemBean> createAdapter() {
        return new UserVideoAdapter().
                setHolderCache(holderRefs).
                setOnItemLongClick(this);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        videoPlayer = new VideoPlayer();
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onContentViewCreated(contentView);

        recyclerView.setBackgroundResource(R.color.n0);
        recyclerView.setDecorationOffsetDp(0.0F);
    }

    @Override
    public boolean handleBackPressed() {
        // If the holder can't be found or cast, the exception falls back to the base back
        // handling. Otherwise the holder decides whether the press is consumed.
        try {
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            VideoListItemHolder itemHolder = (VideoListItemHolder) recyclerView.findViewHolderForAdapterPosition(position);
            return itemHolder.onBackPressed();
        } catch (Exception e) {
            return super.handleBackPressed();
        }
    }

    @Override
    public String getPageName() {
        return "VideoListPlayFragment";
    }

    @Override
    public void onEvent(View view, int position, UserVideoItemBean entity) {

    }
}

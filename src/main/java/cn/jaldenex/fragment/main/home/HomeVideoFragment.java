/*
 * Shows the home video feed as a two-column vertical staggered grid and hosts a separate header
 * fragment inside a header view at the top of the list. Categories, the video count and the
 * more-flag reported through the view methods are forwarded to that header fragment. initView puts
 * the header layout into the list. loadPresenterData then builds the header fragment and attaches
 * it through a delayed retry loop, and the forwarding methods need that fragment to exist.
 */
package cn.jaldenex.fragment.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import common.lib.util.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.adapter.home.HomeVideoAdapter;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.StaggeredRecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.StaggeredDividerItemDecoration;

import java.util.List;

import module.mvp.helper.data.VideoDataHelper;
import module.mvp.helper.router.ItemRouter;
import module.mvp.view.home.HomeVideoView;
import module.mvp.presenter.home.SpeedController;

public class HomeVideoFragment extends StaggeredRecycleFragment<SpeedController, UserVideoItemBean> implements HomeVideoView {

    /**
     * Null until loadPresenterData creates it, and replaced by a new instance each time that
     * method runs.
     */
    public HomeVideoHeaderFragment headerFragment;

    /**
     * Counts failed attach attempts across all calls. attachHeaderFragment stops rescheduling once
     * this reaches 5.
     */
    public int retryCount = 0;

    @Override
    public String getFragmentName() {
        return "HomeVideoFragment";
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.home_video_list;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public StaggeredGridLayoutManager createLayoutManager() {
        final StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public BaseViewAdapter<UserVideoItemBean> createAdapter() {
        return new HomeVideoAdapter().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, UserVideoItemBean item) {
        ItemRouter.openItem(activity, items, presenter.getVideoType(), position);
    }

    @Override
    public void setCategories(List<VideoCategoryInfoBean> list) {
        headerFragment.setCategories(list);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        headerFragment.setHasMore(hasMore);
    }

    @Override
    public void showEmptyState(CharSequence message) {
        showEmptyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.instance.registerHomeVideoView(this);
    }

    @Override
    public void onRecyclerScrollStateChanged(RecyclerView view, int newState) {
        // Holds one slot per column. With two columns, indexes 0 and 1 read below are the only
        // ones.
        int[] firstPositions = new int[getSpanCount()];
        layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);

        // Re-assign spans when scrolling stops near the top so no gaps remain
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // When position 1 is the first fully visible item in either column, the list is back
            // at its top. The spans are then recomputed, because automatic gap handling is turned
            // off in initView.
            if (firstPositions[0] == 1 || firstPositions[1] == 1) {
                layoutManager.invalidateSpanAssignments();
            }
        }
    }

    @Override
    public void onPreRefresh(List<UserVideoItemBean> mList) {
        super.onPreRefresh(mList);
        // Passes true when the refreshed list is empty and false otherwise. The header shows its
        // divider only for true.
        headerFragment.setHasMore(mList.isEmpty());
    }

    @Override
    public void setVideoCount(int count) {
        headerFragment.setVideoCount(count);
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();

        VideoDataHelper.init();

        headerFragment = new HomeVideoHeaderFragment();
        headerFragment.setLazyLoad(false);
        headerFragment.setShowLoading(false);

        attachHeaderFragment();
    }

    // Adds the header fragment once its container exists in the list, retrying every second up to five times
    private void attachHeaderFragment() {
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isAdded() && !headerFragment.isAdded()) {
                        // The container belongs to the header layout added in initView. It is
                        // found only once that view is a child of the list, which is why this
                        // check is retried.
                        if (recyclerView.findViewById(R.id.home_video_header_container) != null) {
                            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                            transaction.add(R.id.home_video_header_container, headerFragment);
                            BaseFragment.commitTransaction(transaction);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any failure while adding is logged and counted like a missing container, so
                    // the retry continues.
                    e.printStackTrace();
                }
                // Reached on every attempt that did not add the header, including when it is
                // already added. After the fifth such attempt retryCount is 5 and scheduling
                // stops.
                retryCount++;
                if (retryCount < 5) {
                    attachHeaderFragment();
                }
            }
        }, 1000);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView.setBackgroundResource(R.color.home_video_background);
        View headerLayout = LayoutInflater.from(activity).inflate(R.layout.layout_home_video_header, null);
        recyclerView.addHeaderView(headerLayout);
        // Turns off automatic gap filling. Gaps near the top are cleared instead by
        // invalidateSpanAssignments in onRecyclerScrollStateChanged.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setItemAnimator(null);
        RecyclerView.ItemDecoration decoration = new StaggeredDividerItemDecoration(0.5f)
                .setHorizontalSpace(DisplayUtil.getInstance().dp2px(6.5f))
                .setVerticalSpace(DisplayUtil.getInstance().dp2px(6.5f))
                .setSpanCount(getSpanCount());
        recyclerView.addItemDecoration(decoration);
    }
}

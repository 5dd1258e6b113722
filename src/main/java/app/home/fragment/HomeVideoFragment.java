/*
 * A two-column staggered video list with a category header fragment placed inside the list header.
 * onViewInitialized creates the header fragment, and a delayed retry loop adds it once the header
 * container can be found. Category and count callbacks from the presenter are forwarded to that
 * fragment, so they require onViewInitialized to have run first. Scrolling back to the top
 * re-assigns spans, because automatic gap handling is turned off.
 */
package app.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.base.ListPageAdapter;
import app.ui.base.StaggeredSpacingDecoration;
import app.ui.page.FragmentHelper;
import app.ui.page.StaggeredLoadMoreFragment;
import case_.try_.else_.adapter.UserVideoAdapter;
import app.ui.home.UserVideoCategoryCallback;
import app.archive.icon.UserVideoPage;
import app.tracking.events.HomeVideoEvents;
import app.navigation.VideoNavigator;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import app.util.DisplayHelper;

import java.util.List;

public class HomeVideoFragment extends StaggeredLoadMoreFragment<UserVideoPage, UserVideoItemBean> implements UserVideoCategoryCallback {

    /**
     * Created in onViewInitialized; every forwarding method dereferences it.
     */
    public HomeVideoHeaderFragment videoListFragment;

    @Override
    public String getPageName() {
        return "HomeVideoFragment";
    }

    @Override
    public void onListScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The array length equals the span count of 2, so both indexes read below exist.
        int[] firstPos = new int[getSpanCount()];
        layoutManager.findFirstCompletelyVisibleItemPositions(firstPos);
        // 停止滚动且首项完全可见时重新分配span
        boolean isTop = firstPos[0] == 1 || firstPos[1] == 1;
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isTop) {
            layoutManager.invalidateSpanAssignments();
        }
    }

    @Override
    public StaggeredGridLayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onEvent(View view, int position, UserVideoItemBean item) {
        // Opens the playlist with the whole current item list and the tapped position, together
        // with the presenter's category info.
        VideoNavigator.openVideoPlaylist(activity, items, presenter.buildVideoCategoryInfo(), position);
    }

    @Override
    public void onUserCategoriesLoaded(List<VideoCategoryInfoBean> categories) {
        videoListFragment.onCategoriesLoaded(categories);
    }

    @Override
    public void onUserCategoriesRefresh(boolean isListEmpty) {
        videoListFragment.onCategoriesRefresh(isListEmpty);
    }

    @Override
    public void showEmptyMessage(CharSequence message) {
        // An empty result only switches to the content view, and no message text is shown.
        showContent();
    }

    @Override
    public void onItemsReady(List<UserVideoItemBean> items) {
        super.onItemsReady(items);
        // The header's 共N个视频 takes the list's total, applied with the refresh below.
        onUserCategorySelected(presenter.getTotalCount());
        videoListFragment.onCategoriesRefresh(items.isEmpty());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.instance.setTaskRecord(this);
    }

    @Override
    public ListPageAdapter<UserVideoItemBean> createAdapter() {
        return new UserVideoAdapter().setHeader(this);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        HomeVideoEvents.trackHomeVideo();

        videoListFragment = new HomeVideoHeaderFragment();
        videoListFragment.setHasTitle(false);
        videoListFragment.setHasLoading(false);
        attachVideoListFragment();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        recyclerView.setBackgroundResource(R.color.D0);
        // Inflated with no parent and added as the list header; it must contain the container that
        // attachVideoListFragment looks for.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.P7, null);
        recyclerView.addHeaderView(headerView);

        // Gap handling is off here, which is why the scroll handler calls
        // invalidateSpanAssignments itself.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setItemAnimator(null);
        // Column 0.5 dp spacing, with 6.5 dp extra on the outer left and right edges.
        recyclerView.addItemDecoration(new StaggeredSpacingDecoration(0.5f)
                .setFirstColumnLeft(DisplayHelper.getInstance().dpToPx(6.5f))
                .setLastColumnRight(DisplayHelper.getInstance().dpToPx(6.5f)).setSpanCount(getSpanCount()));
    }

    /**
     * Counts failed attach attempts; it is never reset, so the limit covers the fragment's whole
     * lifetime.
     */
    public int retryCount = 0;

    private void attachVideoListFragment() {
        // 等头部容器就绪后再添加分类Fragment, 最多重试5次
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Adds only while this fragment is attached, the header fragment is not yet
                    // added and the header container exists.
                    if (isAdded() && !videoListFragment.isAdded() && recyclerView.findViewById(R.id.Lu) != null) {
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.add(R.id.Lu, videoListFragment);
                        FragmentHelper.commitSafely(transaction);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A thrown exception counts as a failed attempt, the same as a missing container.
                retryCount++;
                // There are five attempts one second apart at most: after the fifth failure
                // retryCount reaches 5 and the loop stops.
                if (retryCount < 5) {
                    attachVideoListFragment();
                }
            }
        }, 1000L);
    }

    @Override
    public void onUserCategorySelected(int videoCount) {
        videoListFragment.onCategorySelected(videoCount);
    }

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }

    @Override
    public int getSpanCount() {
        // Must match the 2 columns given to the layout manager, since the scroll handler and the
        // spacing decoration both use it.
        return 2;
    }
}

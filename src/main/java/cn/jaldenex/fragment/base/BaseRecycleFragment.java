/*
 * Runs a paged list screen: a RecyclerView shows the shared items list through the adapter from
 * createAdapter, and the presenter fills that list one page at a time. initView connects the view,
 * adapter, layout manager, divider, scroll listener and pull-to-refresh check. Scroll events go to
 * onRecyclerScrolled, where subclasses call loadMore, which sets loadingMore and asks the
 * presenter for the next page. Each result reaches onPageLoadedWithMore, which replaces the list
 * on a refresh or first page and appends otherwise, then shows or hides the bottom footer from
 * presenter.hasNextPage. onPageLoaded then clears the refresh indicators and the loadingMore
 * guard.
 */
package cn.jaldenex.fragment.base;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import common.base.listener.ItemClickListener;
import app.view.ripple.HandlerUtils;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.text.BottomLoadingView;

import java.util.ArrayList;
import java.util.List;

import app.view.base.ListDataView;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.common.PagedListModel;

/**
 * Presenter drives the paging, T is the row type, and Manager is the layout manager type that
 * createLayoutManager returns and initView stores in layoutManager.
 */
public abstract class BaseRecycleFragment<Presenter extends PagedListModel, T, Manager extends RecyclerView.LayoutManager> extends MenuFragment<Presenter> implements ListDataView<T>, ItemClickListener<T> {

    public CustomRecyclerView recyclerView = null;
    /**
     * Handed to the adapter in initView and changed only in place with clear and addAll, never
     * reassigned in this class, so every change here needs a matching adapter notify call.
     */
    public List<T> items = new ArrayList<>();
    public BaseViewAdapter<T> adapter = null;
    /**
     * Read once in initView and passed to onLazyLoadSet, so setLazyLoad has to be called before
     * the view is built to have any effect there.
     */
    public boolean lazyLoad = false;

    /**
     * Copied from presenter.hasNextPage after each successful page; the scroll handlers call
     * loadMore only while it is true.
     */
    public boolean hasMore = false;
    public String keyword = "";
    /**
     * Guard against duplicate next-page requests: loadMore sets it and onPageLoaded clears it.
     * While it is set, a page-1 result is appended instead of replacing the list.
     */
    public boolean loadingMore = false;

    public ItemClickListener<T> listener = null;
    /**
     * Inflated and added as a footer the first time a loaded page reports a next page; after that
     * it is only shown or hidden.
     */
    public BottomLoadingView loadingFooter = null;
    public Manager layoutManager = null;

    @Override
    public void onPageLoaded(EntityResponseBean<ArrayDataBean<T>> response) {
        // Clears both the subclass refreshing state and the swipe indicator, then releases the
        // loadingMore guard so a later scroll to the end can request again.
        setRefreshingState(false);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        loadingMore = false;
    }

    /**
     * Hook that does nothing here: it gets true when a request for page 2 or later starts, and
     * false when a page finishes or the scroll listener is removed.
     */
    public void setRefreshingState(boolean refreshing) {

    }

    public void onRecyclerScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    /**
     * Does nothing here; RecycleFragment overrides it to scroll with a pixel offset through its
     * LinearLayoutManager.
     */
    public void scrollToPosition(int position, int offset) {

    }

    @Override
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
    }

    public void setFlingFactor(float factor) {
        if (recyclerView != null) {
            recyclerView.setDecorationOffsetDp(factor);
        }
    }

    public void setDividerDrawable(Drawable drawable) {
        if (recyclerView != null) {
            recyclerView.setDividerDrawable(drawable);
        }
    }

    /**
     * Called for every scroll event through scrollListener; subclasses decide here whether the end
     * of the list is reached and loadMore is due.
     */
    public abstract void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy);

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Kept in a field so removeScrollListener can detach the same instance that initView attaches.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            onRecyclerScrollStateChanged(recyclerView, newState);
        }


        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            onRecyclerScrolled(recyclerView, dx, dy);
        }
    };

    public void onLazyLoadSet(boolean lazyLoad) {
    }

    public void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

    @Override
    public void notifyItemRemoved(int position) {
        // Negative positions are skipped without notifying the adapter; the same check guards
        // notifyItemInserted and notifyItemChanged.
        if (position >= 0) {
            adapter.notifyItemRemoved(position);
        }
    }

    public void applyDividerSize() {
        // Unlike the setters around it, this has no null check on recyclerView, so it must run
        // after initView.
        recyclerView.setDecorationOffsetPx(LibApplication.instance.getResources().getDimensionPixelSize(R.dimen.j0));
    }

    public void setSeparatorDrawable(Drawable drawable) {
        if (recyclerView != null) {
            recyclerView.setHeaderBackground(drawable);
        }
    }

    public abstract int getOrientation();

    public abstract int getSpanCount();

    @Override
    public void notifyItemInserted(int position) {
        if (position >= 0) {
            adapter.notifyItemInserted(position);
        }
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    @Override
    public void notifyItemChanged(int position) {
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    public void replaceItems(List<T> items) {
        // Before the view exists or before the first load has been marked, the new items are
        // stored and markLoaded is called instead of notifying the adapter.
        this.items.clear();
        this.items.addAll(items);
        if (rootView != null && hasLoaded) {
            notifyDataChanged();
        } else {
            markLoaded();
        }
    }

    public void onPreRefresh(List<T> data) {
    }

    @Override
    public void setEventId(String eventId) {
        super.setEventId(eventId);
        if (adapter != null) {
            adapter.setEventId(eventId);
        }
    }

    @Override
    public void setEventClickName(String eventClickName) {
        super.setEventClickName(eventClickName);
        if (adapter != null) {
            adapter.setEventClickName(eventClickName);
        }
    }

    @Override
    public void setEventDownName(String eventDownName) {
        super.setEventDownName(eventDownName);
        if (adapter != null) {
            adapter.setEventDownName(eventDownName);
        }
    }

    @Override
    public void onRequestStart() {
        // Only requests for page 2 or later outside a refresh switch on the refreshing state; a
        // first page or pull-to-refresh does not.
        if (!presenter.isRefreshing && presenter.getCurrentPage() > 1) {
            setRefreshingState(true);
        }
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<T>> response, boolean isRetry) {
        // First page or refresh replaces the list, later pages are appended
        if (presenter.isRefreshing || presenter.getCurrentPage() == 1 && !loadingMore) {
            onPreRefresh(response.data.list);
            // Taken before clearing, so an empty-to-filled change also goes through
            // updateEmptyState: 0 old and 5 new rows shows content, 3 old and 0 new rows shows the
            // empty state, 3 old and 4 new goes straight to showContent.
            boolean itemIsEmpty = items.isEmpty();
            items.clear();
            items.addAll(response.data.list);
            notifyDataChanged();
            if ((itemIsEmpty || items.isEmpty())) {
                updateEmptyState();
            } else {
                showContent();
            }
        } else {
            // Append path: with 20 rows and a page of 10, start is 20 and end is 30, giving
            // notifyRangeInserted(20, 10); an empty page sends no notification.
            int start = items.size();
            items.addAll(response.data.list);
            int end = items.size();
            if (end > start) {
                int count = end - start;
                notifyRangeInserted(start, count);
            }
            showContent();
        }

        hasMore = presenter.hasNextPage();
        if (hasMore) {
            if (loadingFooter == null) {
                loadingFooter = (BottomLoadingView) ViewUtils.inflateView(activity, R.layout.ha);
                // Tapping the footer asks for the next page again through the same loadingMore
                // guard as scrolling.
                loadingFooter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMore();
                    }
                });
                recyclerView.addFooterView(loadingFooter);
            } else {
                loadingFooter.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadingFooter != null) {
                // The footer is hidden but stays attached, so a later page with more data can show
                // it again.
                loadingFooter.setVisibility(View.GONE);
            }
        }
    }

    public void updateEmptyState() {
        // Decides from the current items, so callers can use it after any change to the list.
        if (BaseDataPresenter.isNotEmptyList(items)) {
            showContent();
        } else {
            showEmptyState(getEmptyText());
        }
    }

    public void removeScrollListener() {
        // Also ends the subclass refreshing state, since no further scroll-driven page loads will
        // start.
        setRefreshingState(false);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    public CharSequence getEmptyText() {
        return "";
    }

    @Override
    public void onPageLoadFailed(EntityResponseBean<ArrayDataBean<T>> response) {
        // Same refresh-or-append test as onPageLoadedWithMore. For a first page the error screen
        // appears only when there are no rows to keep showing; for a later page the rows stay and
        // the footer is set through setLoading(true) unless a refresh is in progress.
        if (presenter.isRefreshing || presenter.getCurrentPage() == 1 && !loadingMore) {
            if (items.isEmpty()) {
                showErrorState();
            } else {
                showContent();
            }
        } else {
            showContent();
            if (!presenter.isRefreshing) {
                loadingFooter.setLoading(true);
            }
        }
    }

    @Override
    public void showEmpty() {
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
    }

    public void requestNextPage() {
        // Relies on loadingFooter being set; the scroll handlers reach this only while hasMore is
        // true, and onPageLoadedWithMore creates the footer whenever hasMore becomes true.
        loadingFooter.setLoading(false);
        presenter.loadNextPage();
    }

    @Override
    public void onFirstShow() {
        // Jumps to the top without animation; TitleFragment calls this when the toolbar title is
        // tapped and isScrollToTopEnabled is true.
        recyclerView.scrollToPosition(0);
    }

    public void smoothScrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public abstract Manager createLayoutManager();

    public abstract BaseViewAdapter<T> createAdapter();

    @Override
    public int getContentViewId() {
        return R.id.ZF;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        // The press counts as used when a non-null adapter is loading items, or when the parent
        // class uses it.
        return adapter != null && adapter.isLoadingItems() || super.handleBackPressed();
    }

    public void postNotifyDelayed(long delayMillis) {
        // Removing before posting collapses bursts: with a 500 ms delay, three calls 100 ms apart
        // give one notifyDataChanged 500 ms after the last call.
        HandlerUtils.removeCallbacks(handler, notifyRunnable);
        HandlerUtils.postDelayed(handler, notifyRunnable, delayMillis);
    }

    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            notifyDataChanged();
        }
    };

    public void notifyRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void notifyRangeChanged(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    public void notifyPayloadChanged(int index, Object payload) {
        adapter.notifyItemChanged(index, payload);
    }

    @Override
    public int getLayoutRes() {
        // Side effect: when a subclass supplies a refresh layout id, the presenter is marked
        // loaded before the layout gb is chosen; otherwise fb is used.
        if (getRefreshLayoutId() > 0) {
            presenter.setLoaded(true);
        }

        return getRefreshLayoutId() > 0 ? R.layout.gb :
                R.layout.fb;
    }

    public int getRecyclerViewId() {
        // Matches getContentViewId, so the status wrapper that TitleFragment builds around the
        // content view wraps the RecyclerView itself.
        return R.id.ZF;
    }

    public void loadMore() {
        // A second call before onPageLoaded clears the flag is ignored, so a fast scroll sends
        // only one next-page request.
        if (!loadingMore) {
            loadingMore = true;
            requestNextPage();
        }
    }

    @Override
    public void initView(View rootView) {
        // The superclass builds the toolbar, status wrapper and refresh layout first; the
        // RecyclerView is then looked up in the original content view passed in.
        super.initView(rootView);
        recyclerView = rootView.findViewById(getRecyclerViewId());
        adapter = createAdapter();
        // createAdapter may return null; the adapter setup is then skipped, but setAdapter below
        // still runs with null.
        if (adapter != null) {
            adapter.setItems(items);
            adapter.setHandler(handler);
            adapter.setActivity(activity);
        }

        layoutManager = createLayoutManager();
        onLazyLoadSet(lazyLoad);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Default decoration offset and divider are applied before onRecyclerViewCreated, so
        // subclasses can override them in that hook, as RecycleFragment does.
        recyclerView.setDecorationOffsetDp(0.5f);
        Drawable divider = LibApplication.instance.getResources().getDrawable(R.drawable.Tl);
        recyclerView.setDividerDrawable(divider);
        recyclerView.addOnScrollListener(scrollListener);
        onRecyclerViewCreated(recyclerView);

        if (refreshLayout != null) {
            refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                    // Direction -1 means toward the top, so a pull starts a refresh only when the
                    // list can no longer scroll up.
                    return recyclerView.canScrollVertically(-1) ? true : false;
                }
            });
        }
    }

    public void setListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view, int position, T entity) {
        // Clicks go to the listener set through setListener; with none set they are dropped.
        if (listener != null) {
            listener.onItemClick(view, position, entity);
        }
    }
}

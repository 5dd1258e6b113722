/*
 * Base for paged list pages: it owns the items list, builds the adapter, layout manager and scroll
 * hooks when the content view is made, and applies the presenter's page results to the list. A
 * first page or a refresh replaces the items, later pages are appended and reported as inserted
 * ranges, and a footer loading view is added once more pages exist. The loading flag keeps
 * loadMore to one outstanding request and is cleared in onPageLoaded.
 */
package app.ui.page;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.common.PagedListModel;
import app.ui.base.ListPageAdapter;
import app.ui.callback2.ViewCallback;
import app.view.ripple.HandlerUtils;
import app.util.ViewUtils;
import app.view.base.ListDataView;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.text.BottomLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 页面父类
 * 封装了
 * {@link #listAdapter} {@link #items}
 */
public abstract class RecyclerListFragment<Presenter extends PagedListModel, T, Manager extends RecyclerView.LayoutManager>
        extends MenuFragment<Presenter>
        implements ListDataView<T>, ViewCallback<T> {

    /**
     * 列表控件
     */
    public CustomRecyclerView recyclerView;
    /**
     * 该列表将展示的数据集
     */
    public List<T> items = new ArrayList<>();
    /**
     * 适配器
     */
    public ListPageAdapter<T> listAdapter;
    /**
     * Read once, when onContentViewCreated passes it to setupFirstLoad, so setFirstLoad has to run
     * before the view is made to have an effect.
     */
    public boolean firstLoad = false;
    /**
     * 是否还有更多数据可加载
     */
    public boolean hasMore = false;
    public String query = "";
    /**
     * 是否正在加载内容
     */
    public boolean loading = false;
    /**
     * 点击监听事件
     */
    public ViewCallback<T> itemClickListener = null;
    /**
     * 底部加载更多提示
     */
    public BottomLoadingView loadingView = null;
    /**
     * 子类可以直接得到与本列表适合的LayoutManager的引用
     */
    public Manager layoutManager = null;
    /**
     * Forwards both scroll callbacks to the overridable hooks; it is attached in
     * onContentViewCreated and taken off by detachScrollListener.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            onListScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            onListScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Runs last in the setup, after the default divider and offset, so settings made here replace
     * those defaults.
     */
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
    }

    /**
     * 创建列表使用的ListPageAdapter
     *
     * @return 列表适配器
     */
    public abstract ListPageAdapter<T> createAdapter();

    @Override
    public void onInitViews() {
        // Each time the page is initialised again the list jumps back to its first row.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * 返回列表方向，作为LayoutManager的orientation
     *
     * @return 列表方向
     */
    public abstract int getColumnCount();

    /**
     * 返回Grid的列数
     *
     * @return 大于0时使用Grid布局
     */
    public abstract int getSpanCount();

    /**
     * Hook called after the layout manager is created and before it is attached to the list.
     */
    public void setupFirstLoad(boolean firstLoad) {
    }

    /**
     * 如果子类有自定义的LayoutManger，子类覆写这里
     */
    public abstract Manager createLayoutManager();

    @Override
    public List<T> getItems() {
        return items;
    }

    /**
     * 子类如果需要在data请求成功后，处理中间操作，可以重写该方法
     *
     * @param items 子类请求的列表数据
     */
    public void onItemsReady(List<T> items) {

    }

    /**
     * Fills the existing list in place, so the instance handed to the adapter in
     * onContentViewCreated stays the field's value. Once the list exists it is notified and the
     * page switches between the empty view and the content.
     */
    public void setItemsAndNotify(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        if (listAdapter != null) {
            notifyDataSetChanged();
            showEmptyOrContent();
        }
    }

    /**
     * These three calls go straight to the adapter, so they may only be made after
     * onContentViewCreated produced a non-null adapter.
     */
    public void notifyRangeChanged(int start, int count) {
        listAdapter.notifyItemRangeChanged(start, count);
    }

    public void notifyRangeInserted(int start, int count) {
        listAdapter.notifyItemRangeInserted(start, count);
    }

    public void notifyItemChangedWithPayload(int position, Object payload) {
        listAdapter.notifyItemChanged(position, payload);
    }

    /**
     * 子类可以在列表滚动状态改变时，监听
     *
     * @param view     CustomRecyclerView
     * @param newState {@link RecyclerView#SCROLL_STATE_DRAGGING} 等
     */
    public void onListScrollStateChanged(RecyclerView view, int newState) {

    }

    /**
     * 子类可以在列表滚动时进行监听
     *
     * @param view  CustomRecyclerView
     * @param dx
     * @param dy
     */
    public abstract void onListScrolled(RecyclerView view, int dx, int dy);

    /**
     * Does nothing here; LinearListFragment overrides it with an offset scroll.
     */
    public void scrollToPositionWithOffset(int position, int offset) {
    }

    @Override
    public int getContentViewId() {
        return R.id.wv;
    }

    @Override
    public int getLayoutId() {
        // Each call with a positive refresh view id also marks the presenter loaded, then picks
        // the layout that has a refresh view.
        if (getRefreshViewId() > 0) {
            presenter.setLoaded(true);
        }
        return getRefreshViewId() > 0 ? R.layout.D8 : R.layout.C8;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        //RecyclerView
        recyclerView = contentView.findViewById(getRecyclerViewId());
        //创建一个Adapter
        listAdapter = createAdapter();
        if (listAdapter != null) {
            // The adapter gets this fragment's items list, handler and activity; with a null
            // adapter these steps are skipped and the list gets no adapter.
            listAdapter.setItems(items);
            listAdapter.setHandler(handler);
            listAdapter.setActivity(activity);
        }
        //创建一个LayoutManager
        layoutManager = createLayoutManager();
        setupFirstLoad(firstLoad);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        // Default spacing of 0.5 dp between rows; subclasses change it in configureRecyclerView,
        // as LinearListFragment sets it to 0.
        recyclerView.setDecorationOffsetDp(0.5f);
        //设置分割线
        recyclerView.setDividerDrawable(LibApplication.instance.getResources().getDrawable(R.drawable.Rj));
        recyclerView.addOnScrollListener(scrollListener);
        configureRecyclerView(recyclerView);
        if (refreshLayout != null) {
            refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                    // Pull-to-refresh may start only when the list cannot scroll further up, that
                    // is when its first row is at the top.
                    return recyclerView.canScrollVertically(-1);
                }
            });
        }
    }

    public int getRecyclerViewId() {
        return R.id.wv;
    }

    public void requestNextPage() {
        // Switches the footer's loading flag off before requesting; a failed next page switches it
        // on again in onPageLoadFailed. Needs loadingView, which exists once a page has reported
        // more to come.
        loadingView.setLoading(false);
        presenter.loadNextPage();
    }

    public void loadMore() {
        // Example: two scroll events at the last row arrive before the first request ends; the
        // second finds loading true and requests nothing.
        if (!loading) {
            loading = true;
            requestNextPage();
        }
    }

    public void showEmptyOrContent() {
        //根据条件决定是否显示列表
        if (BaseDataPresenter.isNotEmptyList(items)) {
            showContent();
        } else {
            showEmptyMessage(getEmptyText());
        }
    }

    @Override
    public boolean handleBackPressed() {
        // && binds tighter than ||, so the press counts as used when a non-null adapter's
        // handleBackPressed() is true or the parent uses it.
        return listAdapter != null && listAdapter.handleBackPressed() || super.handleBackPressed();
    }

    @Override
    public void onPageLoaded(EntityResponseBean<ArrayDataBean<T>> response) {
        setLoadingIndicator(false);
        // stop last request indicator
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // loading is cleared only here, so loadMore stays blocked until a page result reaches this
        // method.
        loading = false;
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<T>> response, boolean last) {
        // Replace the items on a refresh, or on page 1 when no next-page load is running;
        // otherwise append. Example: a pull-to-refresh replaces, page 3 after loadMore appends.
        if (presenter.isRefreshing || (presenter.getCurrentPage() == 1 && !loading)) {
            // Subclasses see the new page's list before it is copied into items.
            onItemsReady(response.data.list);
            // Taken before clearing: if the list was empty before or is empty now, the
            // empty-or-content choice is made again; otherwise the content is simply shown.
            boolean needShowEmpty = items.isEmpty();
            items.clear();
            items.addAll(response.data.list);
            notifyDataSetChanged();
            if (needShowEmpty || items.isEmpty()) {
                showEmptyOrContent();
            } else {
                showContent();
            }
        } else {
            int originSize = items.size();
            items.addAll(response.data.list);
            int size = items.size();
            // Example: 20 items plus a page of 10 reports 10 rows inserted at position 20; an
            // empty page reports nothing.
            if (size > originSize) {
                notifyRangeInserted(originSize, size - originSize);
            }
            showContent();
        }
        this.hasMore = presenter.hasNextPage();
        if (hasMore) {
            // The footer is inflated and added only once, and its click requests the next page;
            // later results only show or hide it.
            if (loadingView == null) {
                loadingView = (BottomLoadingView) ViewUtils.inflateView(activity, R.layout.E7);
                loadingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMore();
                    }
                });
                recyclerView.addFooterView(loadingView);
            } else {
                loadingView.setVisibility(View.VISIBLE);
            }
        } else if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageLoadFailed(EntityResponseBean<ArrayDataBean<T>> response) {
        if (presenter.isRefreshing || (presenter.getCurrentPage() == 1 && !loading)) {
            // A first-page failure with nothing loaded shows the retry view; items already on
            // screen stay.
            if (items.isEmpty()) {
                //从未加载
                showRetryView();
            } else {
                showContent();
            }
        } else {
            showContent();
            //不是下拉刷新
            if (!presenter.isRefreshing) {
                // For a failed next page the footer's loading flag is set, where requestNextPage
                // had cleared it.
                loadingView.setLoading(true);
            }
        }
    }

    @Override
    public void onRequestStart() {
        // The indicator is asked for only on pages after the first and never during a
        // pull-to-refresh; setLoadingIndicator does nothing unless overridden.
        if (!presenter.isRefreshing) {
            if (presenter.getCurrentPage() > 1) {
                setLoadingIndicator(true);
            }
        }
    }

    public void setLoadingIndicator(boolean loading) {

    }


    public void notifyDataSetChanged() {
        // A page answered before its view exists keeps the data in items; the adapter made in
        // onContentViewCreated starts from them.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The list view's "items changed" call, under the name the lists and presenters use.
     */
    @Override
    public void showEmpty() {
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemInserted(int position) {
        // Negative positions, such as -1, are ignored; any other position goes to the adapter,
        // which must exist.
        if (position >= 0) {
            listAdapter.notifyItemInserted(position);
        }
    }

    @Override
    public void notifyItemRemoved(int position) {
        if (position >= 0) {
            listAdapter.notifyItemRemoved(position);
        }
    }


    @Override
    public void notifyItemChanged(int position) {
        if (position >= 0) {
            listAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onEvent(View v, int position, T t) {
        // Item events reach the listener set with setItemClickListener; with none set they are
        // dropped.
        if (itemClickListener != null) {
            itemClickListener.onEvent(v, position, t);
        }
    }

    public void setRecyclerBackground(Drawable drawable) {
        if (recyclerView != null) {
            recyclerView.setHeaderBackground(drawable);
        }
    }

    public void setItemClickListener(ViewCallback<T> listener) {
        this.itemClickListener = listener;
    }

    public void smoothScrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listAdapter != null) {
            listAdapter.clearItems();
        }
    }

    /**
     * Subclasses override this to give the text showEmptyOrContent puts in the empty view.
     */
    public CharSequence getEmptyText() {
        return "";
    }

    @Override
    public void reportEventId(String eventId) {
        // Each of these three reports also passes its id to the adapter, as primary, secondary and
        // tertiary text.
        super.reportEventId(eventId);
        if (listAdapter != null) {
            listAdapter.setPrimaryText(eventId);
        }
    }

    @Override
    public void reportDownEvent(String eventIdDown) {
        super.reportDownEvent(eventIdDown);
        if (listAdapter != null) {
            listAdapter.setSecondaryText(eventIdDown);
        }
    }

    @Override
    public void reportClickEvent(String eventIdClick) {
        super.reportClickEvent(eventIdClick);
        if (listAdapter != null) {
            listAdapter.setTertiaryText(eventIdClick);
        }
    }

    public void detachScrollListener() {
        // Without the listener, onListScrolled no longer runs, so scroll-triggered loading of
        // further pages stops.
        setLoadingIndicator(false);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    public void setScrollFactor(float factor) {
        if (recyclerView != null) {
            // The factor is applied as the decoration offset in dp.
            recyclerView.setDecorationOffsetDp(factor);
        }
    }

    public void setDivider(Drawable divider) {
        if (recyclerView != null) {
            recyclerView.setDividerDrawable(divider);
        }
    }

    /**
     * One shared Runnable, so postDelayedRefresh can cancel a pending run before posting again.
     */
    public Runnable dataRefresher = new Runnable() {
        @Override
        public void run() {
            notifyDataSetChanged();
        }
    };

    public void applyDefaultOffset() {
        // Reads the dimension in whole pixels and uses it as the spacing between rows.
        int offset = LibApplication.instance.getResources().getDimensionPixelSize(R.dimen.R0);
        recyclerView.setDecorationOffsetPx(offset);
    }

    public void postDelayedRefresh(long delayMillis) {
        // Cancel, then post: repeated calls collapse into one refresh. Example: calls at 0 ms and
        // 100 ms with a 300 ms delay give a single refresh at 400 ms.
        HandlerUtils.removeCallbacks(handler, dataRefresher);
        HandlerUtils.postDelayed(handler, dataRefresher, delayMillis);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }
}

/*
 * Tracks paging state for list presenters and forwards the ListDataView calls to model. Subclasses
 * override loadPage to send a request with pageCallback, which copies page, totalPage and
 * totalCount from each response before passing it to the view. listCallback turns an unpaged list
 * into a one-page response the same way. loadData asks for page 1, loadNextPage asks for page + 1,
 * and hasNextPage compares the two counters.
 */
package app.core.presenter.common;

import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.view.base.ListDataView;

import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public class PagedListModel<IModelImp extends ListDataView, T> extends MediaPickPresenter<IModelImp> implements ListDataView<T> {

    public int page = 1;
    public int totalPage = 1;
    public int totalCount = 0;
    public boolean isUploading = true;

    public boolean hasNextPage() {
        // For example, page 2 of totalPage 3 gives true, and page 3 of 3 gives false.
        return page < totalPage;
    }

    public boolean isPending() {
        return isUploading;
    }

    @Override
    public void loadData() {
        loadPage(1);
    }

    @Override
    public void loadNextPage() {
        loadPage(page + 1);
    }

    /**
     * This base version ignores n and only calls reloadIfAllowed. Subclasses replace it to request
     * page n.
     */
    public void loadPage(int n) {
        reloadIfAllowed();
    }

    public void reloadIfAllowed() {
        if (needsRefresh()) {
            refreshData();
        }
    }

    public int getCurrentPage() {
        return page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        // A total of zero is reported as one page and also stored back into the field, so
        // hasNextPage reads 1 from then on.
        if (totalPage == 0) {
            totalPage = 1;
        }
        return totalPage;
    }

    @Override
    public List<T> getItems() {
        return model.getItems();
    }

    @Override
    public void showEmpty() {
        model.showEmpty();
    }

    @Override
    public void notifyItemRemoved(int position) {
        model.notifyItemRemoved(position);
    }

    @Override
    public void notifyItemInserted(int position) {
        model.notifyItemInserted(position);
    }

    @Override
    public void notifyItemChanged(int position) {
        model.notifyItemChanged(position);
    }

    @Override
    public void scrollToPosition(int position) {
        model.scrollToPosition(position);
    }

    @Override
    public void onRequestStart() {
        model.onRequestStart();
    }

    /**
     * Returning true makes onPageLoadedWithMore also call onPageLoaded, which clears isRefreshing.
     */
    public boolean shouldAutoRefresh() {
        return false;
    }

    @Override
    public void onPageLoaded(EntityResponseBean<ArrayDataBean<T>> response) {
        model.onPageLoaded(response);
        isRefreshing = false;
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<T>> response, boolean isRefresh) {
        model.onPageLoadedWithMore(response, isRefresh);
        if (shouldAutoRefresh()) {
            onPageLoaded(response);
        }
    }

    public CallbackDispatcher<ArrayDataBean<T>> pageCallback = new CallbackDispatcher<ArrayDataBean<T>>() {

        @Override
        public void onSuccess(EntityResponseBean<ArrayDataBean<T>> response) {
            super.onSuccess(response);
            // A null data is replaced with an empty ArrayDataBean so the three reads below don't
            // throw. The empty bean's counters then become the paging state.
            if (response.data == null) {
                response.data = new ArrayDataBean<>();
            }
            page = response.data.currentPage;
            totalPage = response.data.totalPage;
            totalCount = response.data.totalCount;
            // The current isRefreshing value is passed as the isRefresh flag.
            onPageLoadedWithMore(response, isRefreshing);
        }

        @Override
        public void onStart() {
            super.onStart();
            PagedListModel.this.onRequestStart();
        }

        @Override
        public void onFinish(EntityResponseBean<ArrayDataBean<T>> response) {
            super.onFinish(response);
            isRefreshing = false;
            // onFinish also forwards the response to onPageLoaded, after it clears isRefreshing.
            onPageLoaded(response);
        }

        @Override
        public void onFailure(EntityResponseBean<ArrayDataBean<T>> response) {
            // Keep the last known paging state on the failed response
            response.data = new ArrayDataBean<>();
            response.data.currentPage = page;
            response.data.totalPage = totalPage;
            response.data.totalCount = totalCount;
            onPageLoadFailed(response);
        }
    };

    // The shared paged callback under the name the account lists use.
    public CallbackDispatcher<ArrayDataBean<T>> callback = pageCallback;

    /**
     * Used for endpoints that return a plain list. For example, 12 items become page 1 of 1 with
     * totalCount 12.
     */
    public CallbackDispatcher<List<T>> listCallback = new CallbackDispatcher<List<T>>() {

        @Override
        public void onSuccess(EntityResponseBean<List<T>> response) {
            super.onSuccess(response);
            page = 1;
            totalPage = 1;
            totalCount = response.data.size();
            // Wrap the plain list into a single-page response
            EntityResponseBean<ArrayDataBean<T>> arrayResponse = new EntityResponseBean.Builder()
                    .setList(response.data)
                    .setCurrentPage(page)
                    .setTotalCount(totalCount)
                    .setTotalPage(totalPage)
                    .build();
            onPageLoadedWithMore(arrayResponse, isRefreshing);
        }

        @Override
        public void onStart() {
            super.onStart();
            PagedListModel.this.onRequestStart();
        }

        @Override
        public void onFinish(EntityResponseBean<List<T>> response) {
            super.onFinish(response);
            // Unlike pageCallback, onFinish here only clears isRefreshing and does not call
            // onPageLoaded.
            isRefreshing = false;
        }

        @Override
        public void onFailure(EntityResponseBean<List<T>> response) {
            page = 1;
            totalPage = 1;
            page = 0;
            EntityResponseBean<ArrayDataBean<T>> arrayResponse = new EntityResponseBean.Builder()
                    .setList(response.data)
                    .setCurrentPage(page)
                    .setTotalCount(totalCount)
                    .setTotalCount(totalPage)
                    .build();
            onPageLoadFailed(arrayResponse);
        }
    };

    @Override
    public void onPageLoadFailed(EntityResponseBean<ArrayDataBean<T>> response) {
        // Any data already on the response is replaced, so the view gets a fresh bean whose only
        // copied field is currentPage from page.
        response.data = new ArrayDataBean<>();
        response.data.currentPage = page;
        model.onPageLoadFailed(response);
    }
}

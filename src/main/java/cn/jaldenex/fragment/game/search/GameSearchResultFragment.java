/*
 * Shows the paged search results for one keyword and tells an optional listener whether each load
 * succeeded. searchKeyword is the entry point: it stores the keyword, hands it to the presenter
 * and asks for the first page. The presenter's replies arrive in onLoadSuccess and onLoadError,
 * which let the base class handle the response before notifying the listener. The adapter reads
 * the presenter's dataList, so the rows shown come from the presenter's loads.
 */
package cn.jaldenex.fragment.game.search;

import android.view.View;
import android.view.ViewGroup;

import lib.widget.span.DrawableSpan;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameSearchAdapter;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.module.util.view.PageUtil;
import app.module.search.result.view.GameSpeedPresenter;
import app.module.util.view.ViewHelper;
import app.module.presenter.game.search.GameSearchPresenter;

/**
 * 搜索关键词后展示的页面
 */

public class GameSearchResultFragment extends RecycleFragment<GameSearchPresenter, BaseBean>
        implements GameSpeedPresenter {

    public static DrawableSpan drawableSpan;

    public String keyword2;

    /**
     * When null, load results are still handled by the base class, but nobody else is notified.
     */
    public LoadStateListener loadListener;

    public void setLoadListener(LoadStateListener loadListener) {
        this.loadListener = loadListener;
    }

    public void searchKeyword(String keyword) {
        ((ViewGroup) statusText.getParent()).setBackgroundColor(LibApplication.context.getResources().getColor(R.color.e1));
        showEmptyState(LibApplication.context.getResources().getString(R.string.p));
        // The keyword is stored before loading begins, so getEmptyText can format this search's
        // keyword into its message.
        keyword2 = keyword;
        presenter.setKeyword(keyword);
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadSuccess(EntityResponseBean<ArrayDataBean<BaseBean>> responseBean, boolean isPullDown) {
        // The base class processes the response first, so the listener is only told after that
        // handling is done.
        super.onLoadSuccess(responseBean, isPullDown);
        if (loadListener != null) {
            loadListener.onLoadStateChanged(true);
        }
    }

    @Override
    public void onLoadError(EntityResponseBean<ArrayDataBean<BaseBean>> responseBean) {
        super.onLoadError(responseBean);
        if (loadListener != null) {
            loadListener.onLoadStateChanged(false);
        }
    }

    @Override
    public String getFragmentName() {
        return "GameSearchResultFragment";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView.setBackgroundResource(R.color.e1);
        recyclerView.setDividerHeight(0.0F);

        ViewHelper.initPlaceholder();
        PageUtil.initLoadingView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void presenterRefresh() {

    }

    @Override
    public BaseViewAdapter<BaseBean> createAdapter() {
        // The adapter gets this fragment as both its host and its click listener, and it reads the
        // presenter's list directly.
        return new GameSearchAdapter()
                .setFragment(this)
                .setClickListener(this)
                .setDataSource(presenter.dataList);
    }

    @Override
    public CharSequence getEmptyText() {
        return LibApplication.context.getString(R.string.i, keyword2);
    }

    /**
     * Gets true after a successful load and false after a failed load.
     */
    public interface LoadStateListener {

        void onLoadStateChanged(boolean success);

    }

    @Override
    public void onRetry() {
        // A retry asks the presenter for the next page, not the first page again.
        presenter.loadNextPage();
    }
}

/*
 * Shows the search result list for one keyword. Loading starts only from showKeyword, which stores
 * the keyword, passes it to the presenter and calls loadData, because loadPresenterData is left
 * empty. Load success or failure is reported to the parent ResultStateListener. The fragment is
 * handed to SearchResultAdapter as its switch and load state, and its onClicked and onItemClick
 * ask the presenter to reload search tags or assist plugs.
 */
package app.ui.game.search;

import android.view.View;
import android.view.ViewGroup;

import app.ui.base.ListPageAdapter;
import app.tracking.events.SearchGameEvents;
import app.core.helper.tracking.SearchResultEvents;
import app.ui.adapter2.SearchResultAdapter;
import app.core.presenter.game.search.SearchResultFragment;
import app.ui.page.LinearListFragment;
import app.view.game.search.MixedView;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;

import text.span.DrawableImageSpan;

/**
 * 结果数据列表页面
 */
public class GameSearchResultFragment extends LinearListFragment<SearchResultFragment, BaseBean> implements MixedView {

    /**
     * May be null; both load callbacks then skip reporting.
     */
    public ResultStateListener parentFragment;
    public String keyword;

    public void setParentFragment(ResultStateListener fragment){
        parentFragment = fragment;
    }

    public void showKeyword(String text){
        // The empty text's parent is recoloured and given the no-result message before the load
        // starts, so an empty result shows on the page background.
        ViewGroup loadingLayout = (ViewGroup) emptyTextView.getParent();
        loadingLayout.setBackgroundColor(LibApplication.instance.getResources().getColor(R.color.bg_page));
        showEmptyMessage(LibApplication.instance.getResources().getString(R.string.search_no_result));
        // Stored before loading because getEmptyText formats it into the empty message; until this
        // runs the keyword is null.
        keyword = text;
        presenter.setKeyword(keyword);
        presenter.loadData();
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<BaseBean>> result, boolean more) {
        super.onPageLoadedWithMore(result, more);
        if (parentFragment != null) {
            // Any successful load, even one with no items, reports true, so the parent shows its
            // clear button; a failed load reports false.
            parentFragment.onSearchVisibilityChanged(true);
        }
    }

    @Override
    public void onPageLoadFailed(EntityResponseBean<ArrayDataBean<BaseBean>> entityBean) {
        super.onPageLoadFailed(entityBean);
        if (parentFragment != null) {
            parentFragment.onSearchVisibilityChanged(false);
        }
    }

    @Override
    public void loadPresenterData() {

    }

    @Override
    public String getPageName() {
        return "GameSearchResultFragment";
    }

    @Override
    public ListPageAdapter<BaseBean> createAdapter() {
        return new SearchResultAdapter()
                .setSwitchState(this)
                .setLoadState(this)
                .setMode(presenter.type);
    }

    @Override
    public void onContentViewCreated(View root) {
        super.onContentViewCreated(root);
        recyclerView.setBackgroundResource(R.color.bg_page);
        recyclerView.setDecorationOffsetDp(0.0F);

        SearchGameEvents.trackSearchResult();
        SearchResultEvents.trackResultView();
    }

    @Override
    public CharSequence getEmptyText() {
        return LibApplication.instance.getString(R.string.search_empty_text, keyword);
    }

    @Override
    public void onClicked() {
        presenter.loadSearchTags();
    }

    @Override
    public void onItemClick() {
        presenter.reloadAssistPlugs();
    }

    public interface ResultStateListener{
        void onSearchVisibilityChanged(boolean show);
    }

    public static DrawableImageSpan sharedConfig;
}

/*
 * Top-level game search screen that stacks a recommendation child and a search result child in one
 * container and switches between them. loadPresenterData creates both children, adds them in one
 * transaction with the result child hidden, and only then wires the toolbar search listener. Typed
 * text, the menu action, and history or hot keyword taps all end in performSearch. For an empty
 * keyword it hides the result child; otherwise it saves history, starts the search and shows the
 * result child. A back press first clears a non-empty search before the screen lets it through.
 */
package cn.jaldenex.fragment.game.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.ui.util.InputMethodHelper;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.TitleFragment;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import core.app.data.history.SearchHistoryHelper;
import core.app.helper.router.ActionRouter;
import core.app.mvp.presenter.search.GameSearchContract;
import core.app.view.game.search.SearchCallback;

/**
 * 游戏搜索，顶级
 */
public class GameSearchFragment extends TitleFragment<GameSearchContract> implements SearchCallback {

    @FindView(R.id.oh)
    public View root;

    /**
     * Both children are created in loadPresenterData and are null before it. performSearch and
     * handleBackPressed reach resultFragment through performSearch.
     */
    public GameSearchResultFragment resultFragment;
    public GameSearchRecommendFragment recommendFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.Z3;
    }

    @Override
    public int getTitleLayoutId() {
        return R.layout.transient__2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu action searches with whatever the toolbar currently holds; an empty keyword
        // just hides the results.
        String keyword = toolbar.getSearchKeyword();
        performSearch(keyword);
        return true;
    }


    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        this.rootView.setBackgroundResource(R.color.e1);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 搜索推荐
        this.recommendFragment = new GameSearchRecommendFragment();
        recommendFragment.setTitleEnabled(false);
        recommendFragment.setListener(this);
        Bundle recommendBundle = new Bundle();
        // Both values come from this screen's presenter, and gameId is passed under the "type" key
        // to both children.
        recommendBundle.putInt("id", presenter.id);
        recommendBundle.putInt("type", presenter.gameId);
        recommendFragment.setArguments(recommendBundle);
        recommendFragment.lazyLoad();
        // Sharing the toolbar lets the recommendation child write its rotating hint text into this
        // screen's search box.
        recommendFragment.setToolbar(toolbar);
        transaction.add(R.id.nF, recommendFragment);

        // 搜索结果
        this.resultFragment = new GameSearchResultFragment();
        this.resultFragment.setTitleEnabled(false);
        // This screen is the result child's load listener; showLoading below toggles the root
        // view.
        this.resultFragment.setLoadListener(this);
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("type", presenter.gameId);
        this.resultFragment.setArguments(resultBundle);
        this.resultFragment.lazyLoad();
        transaction.add(R.id.nF, this.resultFragment);
        // The result child sits in the same container as the recommendation child but stays
        // hidden, so the recommendation child shows until a non-empty search.
        transaction.hide(this.resultFragment);
        BaseFragment.commitTransaction(transaction);

        // The listener is registered only after both children exist, because performSearch uses
        // resultFragment directly.
        toolbar.setSearchListener(this);
        toolbar.setSearchEnabled(true);
    }

    @Override
    public void showLoading(boolean isShow) {
        this.root.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getFragmentName() {
        return "GameSearchFragment";
    }


    @Override
    public void performSearch(String keyword) {
        // The box text is set first so a keyword from a history or hot tap also appears in the
        // toolbar; handleBackPressed later reads it back.
        toolbar.setSearchText(keyword);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An empty or null keyword only hides the results: no history entry, no search request,
        // and the recommendation child stays visible.
        if (TextUtils.isEmpty(keyword)) {
            transaction.hide(this.resultFragment);
        } else {
            // 隐藏键盘
            InputMethodHelper.getInstance().hideKeyboard(activity);
            // History is saved under the "game" category before the result child starts searching.
            SearchHistoryHelper.saveHistory(activity, keyword, "game");
            presenter.showResult();
            this.resultFragment.searchKeyword(keyword);
            transaction.show(this.resultFragment);
        }
        BaseFragment.commitTransaction(transaction);
    }

    @Override
    public void onSearchText(String keyword) {
        // Unlike the menu path, text arriving from the search box or a child first clears the
        // presenter's previous result.
        presenter.clearResult();
        performSearch(keyword);
    }


    @Override
    public int getMenuResId() {
        return R.menu.switch__2;
    }

    /**
     * When the box holds text, a back press clears the search with an empty keyword and returns
     * true. When the box is empty, it returns false.
     */
    @Override
    public boolean handleBackPressed() {
        String keyword = toolbar.getSearchText();
        if (!TextUtils.isEmpty(keyword)) {
            performSearch("");
            return true;
        }
        return false;
    }


    @Override
    public void onNavigationClick() {
        activity.onBackPressed();
    }

    @ViewClick(R.id.actioncash_)
    public void onSearchClick() {
        // Opens the page keyed by the presenter's gameId, the same call the recommendation child's
        // login callback makes.
        ActionRouter.openPage(activity, presenter.gameId);
    }
}

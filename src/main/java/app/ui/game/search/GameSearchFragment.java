/*
 * Hosts the game search page: a toolbar with a search field, plus a hot-keyword child fragment and
 * a result child fragment stacked in one container. Submitted text flows through onSearchSubmit,
 * which records it in search history, tells the presenter and hands it to the result fragment,
 * then shows or hides that fragment. The result fragment reports load success or failure back
 * through onSearchVisibilityChanged, which toggles the clear button. onViewInitialized must run
 * before any submit, since it creates both children.
 */
package app.ui.game.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.db.dao.SearchHistoryDao;
import app.navigation.IntentNavigator;
import app.core.presenter.game.search.SearchPageParams;
import app.ui.page.BaseToolbarFragment;
import app.ui.page.FragmentHelper;
import app.view.game.search.SearchView;

import cn.jaldenex.R;

import app.util.InputMethodHelper;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSearchFragment extends BaseToolbarFragment<SearchPageParams> implements SearchView {

    @FindView(R.id.Si)
    public View clearButton;

    public SearchRecommendFragment hotFragment;
    public GameSearchResultFragment resultFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_search;
    }

    @Override
    public int getToolbarLayoutRes() {
        return R.layout.toolbar_search;
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_search;
    }

    @Override
    public void onBackClicked() {
        activity.onBackPressed();
    }

    @ViewClick(R.id.Si)
    public void onClearClick(){
        // Opens the type selector with the presenter's current type; no search text is changed
        // here.
        IntentNavigator.openTypeSelector(activity, presenter.type);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item submits the toolbar's current title as a search; returning true marks the
        // item handled.
        onSearchSubmit(toolbar.getDefaultTitle());
        return true;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        rootView.setBackgroundResource(R.color.bg_page);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hotFragment = new SearchRecommendFragment();
        hotFragment.setHasTitle(false);
        hotFragment.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putInt("id", presenter.id);
        bundle.putInt("type", presenter.type);
        hotFragment.setArguments(bundle);
        hotFragment.markVisibleAndLoad();
        hotFragment.setToolbar(toolbar);
        // Both children go into the same container, and the result fragment is added hidden, so
        // the hot keywords show until a non-empty search is submitted.
        transaction.add(R.id.Ku, hotFragment);
        resultFragment = new GameSearchResultFragment();
        resultFragment.setHasTitle(false);
        resultFragment.setParentFragment(this);
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("type", presenter.type);
        resultFragment.setArguments(resultBundle);
        resultFragment.markVisibleAndLoad();
        transaction.add(R.id.Ku, resultFragment);
        transaction.hide(resultFragment);
        FragmentHelper.commitSafely(transaction);
        toolbar.setItemStyle(this);
        toolbar.setLoading(true);
    }

    @Override
    public String getPageName() {
        return "GameSearchFragment";
    }

    @Override
    public boolean handleBackPressed() {
        // When the toolbar already has a subtitle, an empty submit clears it, hides the results
        // and reports the press as used.
        if(!TextUtils.isEmpty(toolbar.getDefaultSubtitle())){
            onSearchSubmit("");
            return true;
        }
        return false;
    }

    @Override
    public void onSearchVisibilityChanged(boolean visible) {
        clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSearchSubmit(String text) {
        // The subtitle is set first so that handleBackPressed can later tell whether a search is
        // showing. Example: submitting "abc" hides the keyboard, saves "abc" to history under
        // "game", starts the result load and shows the results; submitting "" or null only clears
        // the subtitle and hides the results.
        toolbar.setSubtitle(text);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(TextUtils.isEmpty(text)){
            transaction.hide(resultFragment);
        } else {
            InputMethodHelper.getInstance().hideKeyboard(activity);
            SearchHistoryDao.insert(activity, text, "game");
            presenter.onSearchClick();
            resultFragment.showKeyword(text);
            transaction.show(resultFragment);
        }
        FragmentHelper.commitSafely(transaction);
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Cancels in the presenter first, then submits the text as a search, so empty text just
        // hides the results.
        presenter.onCancelClick();
        onSearchSubmit(text);
    }
}

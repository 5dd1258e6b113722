/*
 * Hosts the search landing page, made of a recommended-games list, a search-history section and a
 * hot-keywords section, each a child fragment added in onViewInitialized. The presenter feeds
 * results through onSearchResult, showHotKeywords and showAdList. The fragment routes these to the
 * children, hides sections that have no data and rotates hot keywords through the toolbar title.
 * Text picked in the history or hot section, or through onEvent, is forwarded to the outer
 * listener as a search request. The content view stays invisible until showAdList reveals it.
 */
package app.ui.game.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.core.presenter.game.search.RecommendFragment;
import app.message.ConfigManager;
import app.navigation.IntentNavigator;
import app.span.link.AgreementSpan;
import app.span.link.ColorLinkSpan;
import app.common.listener.face.ItemCallbackListener;
import app.main.listener.search.SearchTextAdapter;
import app.main.listener.search.SearchTextListener;
import app.ui.page.BaseToolbarFragment;
import app.ui.page.FragmentHelper;
import app.core.presenter.base.BaseDataPresenter;
import app.view.game.search.SearchResultView;
import text.span.SpanLinkMovement;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.lang.ref.WeakReference;
import java.util.List;

import ken.android.view.FindView;

public class SearchRecommendFragment extends BaseToolbarFragment<RecommendFragment> implements SearchResultView {

    public SearchRecommendListFragment recommendListFragment;
    public SearchHotFragment hotFragment;

    @FindView(R.id.Li)
    public TextView descView;

    /**
     * Outer receiver of chosen search text; the child callbacks and onEvent check it for null
     * before forwarding.
     */
    public SearchTextListener listener;
    @FindView(R.id.nu)
    public View contentView;

    public void setListener(SearchTextListener listener) {
        this.listener = listener;
    }

    public void setDescVisible(boolean visible) {
        descView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.U4;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // The description text carries a clickable agreement link, and SpanLinkMovement is set
        // next so its spans receive taps.
        descView.setText(AgreementSpan.buildUserAgreement(new LoginGuardListener(this)));
        descView.setMovementMethod(SpanLinkMovement.getInstance());
        final SearchHistoryFragment historyFragment = new SearchHistoryFragment();
        historyFragment.setHasTitle(false);
        historyFragment.markVisibleAndLoad();
        historyFragment.setListener(new SearchTextAdapter() {

            @Override
            public void onSearchTextChanged(String searchText) {
                if (listener != null) {
                    listener.onSearchTextChanged(searchText);
                }
            }

            // History reports whether it has rows, and the child is shown or hidden in its own
            // transaction, so the section disappears when history is empty.
            @Override
            public void onSearchVisibilityChanged(boolean visible) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (visible) {
                    transaction.show(historyFragment);
                } else {
                    transaction.hide(historyFragment);
                }
                FragmentHelper.commitSafely(transaction);
            }
        });

        hotFragment = new SearchHotFragment();
        hotFragment.setHasTitle(false);
        hotFragment.setListener(new SearchTextListener() {
            @Override
            public void onSearchTextChanged(String searchText) {
                if (listener != null) {
                    listener.onSearchTextChanged(searchText);
                }
            }

            @Override
            public void onSearchVisibilityChanged(boolean visible) {

            }

            @Override
            public void onSearchSubmit(String keyword) {

            }

        });

        recommendListFragment = new SearchRecommendListFragment();
        recommendListFragment.setHasLoading(false);
        recommendListFragment.setHasTitle(false);

        // All three children are added in one transaction that is committed immediately.
        // onSearchResult and showHotKeywords dereference hotFragment and recommendListFragment, so
        // they need this method to have run first.
        FragmentTransaction transaction =  getChildFragmentManager().beginTransaction();
        transaction.add(R.id.Ki, recommendListFragment);
        transaction.add(R.id.Ai, historyFragment);
        transaction.add(R.id.Bi, hotFragment);
        FragmentHelper.commitNowAllowingStateLossSafely(transaction);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // Kept INVISIBLE rather than GONE, so it still takes its space until showAdList makes it
        // visible.
        contentView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    public void onSearchResult(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response){
        // With a non-empty game array, the list goes to the recommend child; otherwise the child's
        // whole container is hidden.
        if (BaseDataPresenter.hasNonEmptyArrayData(response)) {
            List<GameInfoAndTagBean> list = response.data.list;
            recommendListFragment.setGameList(list);
        } else {
            findView(R.id.Ki).setVisibility(View.GONE);
        }
    }

    /**
     * Returns presenter.type, which LoginGuardListener passes when it opens the type selector.
     */
    public int getPageLimit(){
        return presenter.type;
    }

    @Override
    public void onEvent(View view, int position, GameSearchHotKeywordBean keywordBean) {
        if (listener != null) {
            listener.onSearchTextChanged(keywordBean.name);
        }
    }

    @Override
    public void showHotKeywords(List<GameSearchHotKeywordBean> keywords){
        if (BaseDataPresenter.isNotEmptyList(keywords)) {
            hotFragment.setKeywords(keywords);
            if (!keywords.isEmpty()) {
                int position = 0;
                // When presenter.id is positive, the rotation starts at the keyword with that id:
                // ids 5, 9 and 12 with presenter.id 9 start at index 1. If nothing matches, it
                // starts at index 0.
                if (presenter.id > 0) {
                    for (int i = 0; i < keywords.size(); i++) {
                        if (keywords.get(i).id == presenter.id) {
                            position = i;
                            break;
                        }
                    }
                }
                // The first title is set with no delay.
                scheduleRotation(0, position, keywords.size(), keywords);
            }
            findView(R.id.Bi).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.Bi).setVisibility(View.GONE);
        }
    }

    // Shows the keywords in turn as the toolbar title, moving on every 3 seconds.
    private void scheduleRotation(long delayMillis, int initialPosition, int totalCount, final List<GameSearchHotKeywordBean> list) {
        // An empty list or a zero count stops the chain before any title is set.
        if (totalCount == 0 || list.isEmpty()) return;
        final int pos = initialPosition;
        final int count = totalCount;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // pos keeps growing and the modulo wraps it: with 3 keywords starting at 1, the
                // titles use indexes 1, 2, 0, 1 and so on.
                toolbar.setMainTitle(list.get(pos % count).name);
                scheduleRotation(3000L, pos + 1, count, list);
            }
        }, delayMillis);
    }


    @Override
    public void showAdList(List<AdItemBean> list){
        // Reveals the content hidden in onContentViewCreated and tells the listener the page is
        // visible; the ad list itself is not read.
        contentView.setVisibility(View.VISIBLE);
        showContent();
        listener.onSearchVisibilityChanged(true);
    }

    /**
     * Click handler for the agreement link. It holds the fragment through a WeakReference so the
     * span does not keep the fragment reachable, and a click after the fragment is collected does
     * nothing.
     */
    public static class LoginGuardListener implements ItemCallbackListener {
        public WeakReference<SearchRecommendFragment> fragmentRef;

        public LoginGuardListener(SearchRecommendFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onItemCallback(ColorLinkSpan view) {
            SearchRecommendFragment fragment = fragmentRef.get();
            if (fragment != null) {
                String qqGroupLink = ConfigManager.getInstance().getWapQqGroup();
                // The type selector opens only when the configured group link is non-empty; the
                // link itself is not passed on.
                if (!TextUtils.isEmpty(qqGroupLink)) {
                    IntentNavigator.openTypeSelector(fragment.activity, fragment.getPageLimit());
                }
            }
        }
    }

    @Override
    public String getPageName(){
        return "GameSearchRecommendFragment";
    }

}

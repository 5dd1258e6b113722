/*
 * Search landing page shown before any result. It combines a login-aware tip line, a history
 * child, a hot-keyword child and a recommended-games child with a hint in the shared toolbar that
 * rotates through hot keywords. loadPresenterData creates the three children, routes their keyword
 * taps to this fragment's listener and attaches them at once. Presenter callbacks then supply the
 * data: onGameListLoaded fills the list child, onHotKeywordsLoaded fills the hot child and starts
 * the hint rotation, and onAdLoaded reveals the placeholder and content. Every keyword tap ends at
 * the single listener set by the parent search screen.
 */
package cn.jaldenex.fragment.game.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.TitleFragment;

import common.ui.text.LinkTouchMovementMethod;

import java.lang.ref.WeakReference;
import java.util.List;

import ken.android.view.FindView;

import core.app.helper.config.AppConfig;
import core.app.helper.router.ActionRouter;
import core.app.listener.search.HistoryListener;
import core.app.listener.search.SearchListener;
import core.app.listener.user.LoginCallback;
import core.app.mvp.base.ResponseUtils;
import core.app.mvp.presenter.search.RecommendContract;
import core.app.text.span.AgreementTextBuilder;
import core.app.text.span.LoginState;
import core.app.view.game.search.RecommendCallback;

/**
 * 搜索推荐
 */
public class GameSearchRecommendFragment extends TitleFragment<RecommendContract> implements RecommendCallback {



    @FindView(R.id.hh)
    public TextView tipTextView;
    @FindView(R.id.TE)
    public View placeholderView;

    public GameSearchHotFragment hotFragment;


    public GameSearchRecommendListFragment listFragment;

    /**
     * Receives every keyword chosen here or in a child; the parent search screen sets it to
     * itself.
     */
    public SearchListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.c4;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setTipVisible(boolean show) {
        tipTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public int getGameId() {
        return presenter.gameId;
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // The tip text embeds a login link, and its callback holds this fragment only weakly so
        // the span does not keep a destroyed fragment reachable.
        tipTextView.setText(AgreementTextBuilder.buildSearchTip(new RecommendLoginListener(this)));
        tipTextView.setMovementMethod(LinkTouchMovementMethod.getInstance());
        // 历史记录
        final GameSearchHistoryFragment historyFragment = new GameSearchHistoryFragment();
        historyFragment.setTitleEnabled(false);
        historyFragment.lazyLoad();
        historyFragment.setListener(new HistoryListener() {
            @Override
            public void onSearchText(String keyword) {
                if (GameSearchRecommendFragment.this.listener != null) {
                    GameSearchRecommendFragment.this.listener.onSearchText(keyword);
                }
            }

            @Override
            public void showLoading(boolean isShow) {
                // History reports whether it has entries through showLoading; this fragment shows
                // the history child for true and hides it for false.
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (isShow) {
                    transaction.show(historyFragment);
                } else {
                    transaction.hide(historyFragment);
                }
                BaseFragment.commitTransaction(transaction);
            }
        });

        hotFragment = new GameSearchHotFragment();
        hotFragment.setTitleEnabled(false);
        // The hot child only needs keyword taps, so its loading and search callbacks are left
        // empty.
        hotFragment.setListener(new SearchListener() {
            @Override
            public void showLoading(boolean isShow) {

            }

            @Override
            public void onSearchText(String keyword) {
                if (GameSearchRecommendFragment.this.listener != null) {
                    GameSearchRecommendFragment.this.listener.onSearchText(keyword);
                }
            }

            @Override
            public void performSearch(String keyword) {

            }
        });


        listFragment = new GameSearchRecommendListFragment();
        listFragment.setLoadingEnabled(false);
        listFragment.setTitleEnabled(false);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.gh, listFragment);
        transaction.add(R.id.Wg, historyFragment);
        transaction.add(R.id.Xg, hotFragment);
        // The transaction is committed immediately rather than queued, so all three children are
        // attached when this method returns.
        BaseFragment.commitTransactionNow(transaction);
    }

    @Override
    public void onGameListLoaded(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> result) {
        // On failure the whole list container is hidden instead of showing an empty list.
        if (ResponseUtils.isSuccess(result)) {
            this.listFragment.setItems(result.data.list);
        } else {
            findView(R.id.gh).setVisibility(View.GONE);
        }
    }

    @Override
    public void onHotKeywordsLoaded(List<GameSearchHotKeywordBean> keywords) {
        if (ResponseUtils.isNotEmpty(keywords)) {
            this.hotFragment.setKeywords(keywords);

            // 需要轮播显示文字
            int selectedPosition = 0;
            if (!keywords.isEmpty()) {
                if (presenter.id > 0) {
                    for (int i = 0; i < keywords.size(); i++) {
                        GameSearchHotKeywordBean item = keywords.get(i);
                        if (item.id == presenter.id) {
                            selectedPosition = i;
                            break;
                        }
                    }
                }
                scheduleTipRotation(0, selectedPosition, keywords.size(), keywords);
            }

            // 显示热到爆
            findView(R.id.Xg).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.Xg).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded(List<AdItemBean> adList) {
        // 显示 view
        placeholderView.setVisibility(View.VISIBLE);
        showContent();
        listener.showLoading(true);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The placeholder stays INVISIBLE, still taking up its space, until onAdLoaded makes it
        // visible.
        placeholderView.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getFragmentName() {
        return "GameSearchRecommendFragment";
    }

    /**
     * Each run sets one hint and then reschedules itself 3000 ms later with the next index; the
     * first call uses delay 0. Only a size of 0 or an empty list keeps the chain from starting,
     * and size must not exceed the list's length.
     */
    private void scheduleTipRotation(long delayMillis, int selectedIndex, int size, List<GameSearchHotKeywordBean> keywords) {
        if (size == 0 || keywords.isEmpty()) {
            return;
        }
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                // 轮询显示
                toolbar.setTipText(keywords.get(selectedIndex % size).name);
                scheduleTipRotation(3000, selectedIndex + 1, size, keywords);
            }
        }, delayMillis);
    }


    @Override
    public void onItemClick(View view, int position, GameSearchHotKeywordBean item) {
        SearchListener listener = this.listener;
        if (listener != null) {
            listener.onSearchText(item.name);
        }
    }

    /**
     * A static class with a weak reference, so a pending login callback does not hold the
     * fragment. It opens the page for the fragment's game id only when a token is stored, and does
     * nothing once the fragment has been collected.
     */
    public static class RecommendLoginListener implements LoginCallback {

        public WeakReference<GameSearchRecommendFragment> fragmentRef;

        public RecommendLoginListener(GameSearchRecommendFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onLoginCheck(LoginState status) {
            GameSearchRecommendFragment fragment = fragmentRef.get();
            if (fragment != null) {
                if (!TextUtils.isEmpty(AppConfig.getInstance().getToken())) {
                    ActionRouter.openPage(fragment.activity, fragment.getGameId());
                }
            }
        }
    }
}

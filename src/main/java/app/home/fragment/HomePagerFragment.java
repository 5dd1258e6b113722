/*
 * The home recommend tab pager, which builds three or four child pages and records analytics for
 * tab changes, menu actions and search keywords. initPager picks the title array and the set of
 * pages from the same plug flag, so the titles and pages stay aligned. onResult is reached both by
 * tab selection and by item callbacks from the recommend page. The search bar set up in
 * onContentViewCreated opens a category list for the chosen keyword.
 */
package app.home.fragment;

import android.os.Bundle;
import android.view.View;

import app.ui.page.TabPagerFragment;
import app.main.listener.item.GenericItemListener;
import app.ui.home.HomeSubCallback;
import app.archive.icon.PageBaseWrapper;
import app.tracking.events.GameRecommendEvents;
import app.image.ChannelManager;
import app.message.ConfigManager;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.widget.toolbar.ActionBarSearchLayout;

import ken.android.view.FindView;

/**
 * 首页推荐
 */
public class HomePagerFragment extends TabPagerFragment<PageBaseWrapper> implements HomeSubCallback {

    public static int TYPE_UNUSED = 0;
    public static int TYPE_ALL = 1;
    public static int TYPE_GAME = 2;
    public static int TYPE_VIDEO = 3;

    @FindView(R.id.c0)
    public ActionBarSearchLayout searchLayout;

    @Override
    public String getPageName() {
        return "HomePagerFragment";
    }

    @Override
    public void onResult(int pos) {
        super.onResult(pos);
        // titles may still be null, and then nothing is tracked.
        String[] titles = this.titles;
        if (titles != null) {
            // Index 3 is the plug page, which exists only when plugs are enabled. Any other index
            // sends its own title as the suffix, so pos 1 sends titles[1].
            if (pos == 3) {
                GameRecommendEvents.trackAssistiveTools();
            } else {
                String suffix = titles[pos];
                GameRecommendEvents.trackRecommendWithSuffix(suffix);
            }
        }
    }

    @Override
    public int getMenuRes() {
        // The menu resource depends on the market channel check.
        if (ChannelManager.checkMarketChannel()) {
            return R.menu.class__3;
        }
        return R.menu.catch__3;
    }

    @Override
    public void onEditAction() {
        super.onEditAction();
        GameRecommendEvents.trackRecommendManage();
    }

    @Override
    public void onDeleteAction() {
        super.onDeleteAction();
        GameRecommendEvents.trackRecommendSearch();
    }

    @Override
    public void initPager() {
        boolean isPlugEnabled = ConfigManager.getInstance().isPlugEnabled();
        // The title array follows the same flag that decides below whether a fourth page is added.
        this.tabTitleRes = isPlugEnabled ? R.array.throw__2 : R.array.while__2;

        // 游戏推荐
        HomeRecommendFragment allApkFragment = new HomeRecommendFragment();
        allApkFragment.setHasTitle(false);
        Bundle allBundle = new Bundle();
        allBundle.putInt("type", 1);
        allApkFragment.setArguments(allBundle);
        // A callback from the recommend list goes through onResult with the item's position, so it
        // is tracked the same way as selecting the tab at that index.
        allApkFragment.setListener(new GenericItemListener() {
            @Override
            public <T> void onGenericItem(int position, T item) {
                onResult(position);
            }
        });
        presenter.addFragment(allApkFragment);

        // 游戏排行
        HomeGameRankingFragment gameRankFragment = new HomeGameRankingFragment();
        gameRankFragment.setHasTitle(false);
        Bundle arguments = new Bundle();
        gameRankFragment.setArguments(arguments);
        presenter.addFragment(gameRankFragment);

        // 手机游戏
        HomeOnlineGameFragment onlineFragment = new HomeOnlineGameFragment();
        onlineFragment.setHasTitle(false);
        Bundle onlineBundle = new Bundle();
        onlineFragment.setArguments(onlineBundle);
        presenter.addFragment(onlineFragment);

        // The fourth page is added only with plugs enabled, and at index 3 it matches the
        // assistive-tools branch in onResult.
        if (isPlugEnabled) {
            // 辅助插件
            HomePlugFragment fragment = new HomePlugFragment();
            fragment.setHasTitle(false);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            fragment.setArguments(bundle);
            presenter.addFragment(fragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.H5;
    }

    @Override
    public int getNavigationIconRes() {
        return 0;
    }

    /**
     * The back action is left empty, so pressing back does nothing on this page.
     */
    @Override
    public void onBackClicked(){}

    @Override
    public void onResume() {
        super.onResume();
        // Reports keyword 0 again on every resume.
        searchLayout.reportKeywordClick(0);
    }

    @Override
    public void onContentViewCreated(View parentView) {
        super.onContentViewCreated(parentView);

        // A keyword tap runs onDeleteAction first, which records the search event, and then opens
        // the category list for that keyword index.
        searchLayout.setKeywordClickListener(new ActionBarSearchLayout.OnKeywordSelectedListener() {
            @Override
            public void onKeywordSelected(int keywordIndex) {
                onDeleteAction();
                IntentNavigator.openCategoryListByType(activity, keywordIndex);
            }
        });
    }
}

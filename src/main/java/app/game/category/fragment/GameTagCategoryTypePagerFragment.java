/*
 * Hosts three GameCategoryDetailFragment tabs for the same presenter id and sub id, differing only
 * in "order_by" (releaseTime, hot, score) and "flag". The order of the presenter.addFragment calls
 * sets each tab's position. The SORT_ constants and onTabChanged rely on that order to send one
 * tracking label per tab. Tab titles come from a string array resource and are paired with tabs by
 * position.
 */
package app.game.category.fragment;

import android.os.Bundle;
import android.view.View;

import cn.jaldenex.R;

import app.ui.page.TabPagerFragment;
import app.game.list.TitlePage;
import app.tracking.events.CustomListEvents;
import app.view.game.category.CategoryBaseView;

public class GameTagCategoryTypePagerFragment extends TabPagerFragment<TitlePage> implements CategoryBaseView {
    /**
     * 最新
     */
    public static final int SORT_LATEST = 0;
    /**
     * 热门
     */
    public static final int SORT_HOT = 1;


    @Override
    public void initPager() {
        // Adding this tab first makes it position 0 (SORT_LATEST), sorted by "releaseTime" and the
        // only one with "flag" false.
        GameCategoryDetailFragment fragment = new GameCategoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", presenter.getId());
        // "event_id" is put again below with "custom_list", and that later value replaces this one
        // in the Bundle.
        bundle.putString("event_id", presenter.getEventId());
        bundle.putString("sub_id", presenter.getSubId());
        bundle.putString("order_by", "releaseTime");
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("flag", false);
        bundle.putString("event_id", "custom_list");
        // Each name joins the page title and a fixed suffix through
        // CustomListEvents.joinWithUnderscore, one for downloads and one for reservations.
        bundle.putString("event_down_name", CustomListEvents.joinWithUnderscore(presenter.getPageTitle(), "下载"));
        bundle.putString("event_reverse_name", CustomListEvents.joinWithUnderscore(presenter.getPageTitle(), "预约"));
        // Merged into the fragment's existing arguments, so the constructor must have set a
        // Bundle.
        fragment.getArguments().putAll(bundle);
        presenter.addFragment(fragment);

        // Second tab, position 1 (SORT_HOT), sorted by "hot".
        fragment = new GameCategoryDetailFragment();
        bundle = new Bundle();
        bundle.putString("id", presenter.getId());
        bundle.putString("event_id", presenter.getEventId());
        bundle.putString("sub_id", presenter.getSubId());
        bundle.putString("order_by", "hot");
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("flag", true);
        bundle.putString("event_id", "custom_list");
        bundle.putString("event_down_name", CustomListEvents.joinWithUnderscore(presenter.getPageTitle(), "下载"));
        bundle.putString("event_reverse_name", CustomListEvents.joinWithUnderscore(presenter.getPageTitle(), "预约"));
        fragment.getArguments().putAll(bundle);
        presenter.addFragment(fragment);

        // Third tab, position 2, sorted by "score".
        fragment = new GameCategoryDetailFragment();
        bundle = new Bundle();
        bundle.putString("id", presenter.getId());
        bundle.putString("event_id", presenter.getEventId());
        bundle.putString("sub_id", presenter.getSubId());
        bundle.putString("order_by", "score");
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("flag", true);
        bundle.putString("event_id", "custom_list");
        bundle.putString("event_down_name", CustomListEvents.joinWithUnderscore(presenter.getPageTitle(), "下载"));
        bundle.putString("event_reverse_name", CustomListEvents.joinWithUnderscore(presenter.getPageTitle(), "预约"));
        fragment.getArguments().putAll(bundle);
        presenter.addFragment(fragment);

        // Set after the three fragments are added; entries of the array are matched to tabs by
        // index.
        tabTitleRes = R.array.goto__4;
    }

    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        if (position == GameTagCategoryTypePagerFragment.SORT_LATEST) {
            CustomListEvents.trackCustomList(presenter.getPageTitle(), "最新更新");
        } else if (position == GameTagCategoryTypePagerFragment.SORT_HOT) {
            CustomListEvents.trackCustomList(presenter.getPageTitle(), "热门推荐");
        } else if (position == GameTagCategoryTypePagerFragment.SORT_HOT + 1) {
            CustomListEvents.trackCustomList(presenter.getPageTitle(), "口碑最佳");
        }
    }

    @Override
    public void onContentViewCreated(View showView) {
        super.onContentViewCreated(showView);
        // Enables the pager so the three tabs can be switched from the pager itself as well as
        // from the tabs.
        viewPager.setEnabled(true);
    }

    @Override
    public String getPageName() {
        return "GameTagCategoryTypePagerFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.e3;
    }
}

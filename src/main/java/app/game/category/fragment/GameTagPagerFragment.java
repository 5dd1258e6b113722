/*
 * Top-level category pager. The presenter delivers a list of categories, and for each one a
 * GameTagCategoryTypePagerFragment is created with arguments carrying the page title, category id,
 * event id and sub id. Tab titles are collected along the way. After the pages are added, the tab
 * strip is filled or hidden and the first tab is selected. Tab changes are ignored until tabsReady
 * is set, and each accepted change scrolls the strip to the chosen tab after a short delay.
 */
package app.game.category.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.game.list.CategoryListPage;
import app.tracking.events.CustomListEvents;
import app.ui.page.TabPagerFragment;
import app.view.game.category.CategoryListView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.category.GameCategoryBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class GameTagPagerFragment extends TabPagerFragment<CategoryListPage>
    implements CategoryListView {

    @FindView(R.id.ie)
    public HorizontalScrollView scrollView;

    @Override
    public void onEditAction() {
        super.onEditAction();
        // Records a custom-list event with the page title and a fixed label string.
        CustomListEvents.trackCustomList(presenter.getPageTitle(), "下载管理");
    }

    @Override
    public void onDeleteAction() {
        super.onDeleteAction();
        // Records a custom-list event with the page title and a different fixed label string.
        CustomListEvents.trackCustomList(presenter.getPageTitle(), "搜索");
    }

    @Override
    public void initPager() {
        if (!tabsReady) {

        }
    }

    @Override
    public void onCategoryList(EntityResponseBean<List<GameCategoryBean>> data) {
        showContent();
        // Set before the tabs are built, so the onTabChanged(0) at the end passes the readiness
        // check.
        tabsReady = true;
        // 分类列表
        List<String> tabTitles = new ArrayList<>();

        // Replaces the empty title set when the view was created with the presenter's page title.
        toolbar.initTitleBar(activity, presenter.getPageTitle());
        for (GameCategoryBean bean : data.data) {
            // 创建对应的页面
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            bundle.putString("f_title", presenter.getPageTitle());
            bundle.putString("id", presenter.getCategoryId());
            bundle.putString("event_id", presenter.getEventId());
            // Ids above 0 become text, so 5 gives "5"; 0 or a negative id gives an empty string.
            bundle.putString("sub_id", bean.id > 0 ? bean.id + "" : "");
            GameTagCategoryTypePagerFragment pagerFragment = new GameTagCategoryTypePagerFragment();
            pagerFragment.getArguments().putAll(bundle);

            tabTitles.add(bean.name);
            presenter.addFragment(pagerFragment);
        }

        pagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the page count, so every category page stays alive once
        // created.
        viewPager.setOffscreenPageLimit(presenter.getCount());
        // With 0 or 1 category, the strip is hidden and the titles stay unset.
        if (tabTitles.size() < 2) {
            scrollView.setVisibility(View.GONE);
        }else {
            titles = tabTitles.toArray(new String[tabTitles.size()]);
            tabWidget.setItems(titles);
        }

        // Called explicitly so the first tab is selected once the pages exist.
        onTabChanged(0);
    }

    @Override
    public int getMenuRes() {
        return R.menu.private__2;
    }

    @Override
    public void onTabChanged(final int position) {
        // Tab changes before the categories arrive return early, so super is not called either.
        if (!tabsReady) {
            return;
        }

        try {
            // The scroll runs 150 ms later, to the offset tabWidget reports for that position at
            // that time. Exceptions from posting are caught and printed so that super still runs.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(tabWidget.getItemOffset(position), 0);
                }
            }, 150);
        }catch (Exception e) {
            e.printStackTrace();
        }

        super.onTabChanged(position);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        toolbar = (ActionBasicLayout) findView(R.id.eJ);
        // 初始化toolbar
        setupToolbar();
        toolbar.initTitleBar(activity, "");
    }

    @Override
    public void onCategoryError(EntityResponseBean<List<GameCategoryBean>> data) {
        showRetryView();
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.W2;
    }

    @Override
    public String getPageName() {
        return "GameTagPagerFragment";
    }

}

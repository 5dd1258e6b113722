/*
 * Top-level publisher pager that starts with no pages and a blank toolbar title. Its tabs are
 * built only when the presenter reports the publisher list through onPublisherSuccess. Each list
 * item becomes one GamePublisherTypePagerFragment page, whose arguments carry the item's id and
 * the presenter's event id, and the item's title becomes its tab label. The tabsEnabled flag is
 * set on success and gates onPageChanged; a failed load shows the error state instead.
 */
package cn.jaldenex.fragment.game.publisher;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.game.category.GamePublisherPagerModel;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import app.core.presenter.game.pager.GamePublisherPagerPresenter;

public class GamePublisherPagerFragment extends ViewPagerFragment<GamePublisherPagerPresenter> implements GamePublisherPagerModel {

    @FindView(R.id.Ec)
    public HorizontalScrollView tabScrollView;

    @Override
    public String getFragmentName() {
        return "GamePublisherPagerFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.e2;
    }

    @Override
    public int getMenuResId() {
        return R.menu.private__2;
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar = (ActionBasicLayout) findView(R.id.fO);
        setupToolbar();
        toolbar.setTitleText(activity, "");
    }

    @Override
    public void initPages() {
        // pages are added once the publisher list has been loaded
        if (!tabsEnabled) {}
    }

    @Override
    public void onPageChanged(final int position) {
        // Until the publisher list has loaded, page changes are ignored entirely, including the
        // superclass handling.
        if (!tabsEnabled) return;
        try {
            // The scroll waits 150 ms, then brings the selected tab's left edge to the start of
            // the tab scroll view; an exception while posting is only logged.
            postRunnableDelayed(new Runnable() {
                @Override
                public void run() {
                    tabScrollView.smoothScrollTo(tabWidget.getTabLeft(position), 0);
                }
            }, 150L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPageChanged(position);
    }

    @Override
    public void onPublisherSuccess(EntityResponseBean<ArrayDataBean<AdItemBean>> responseBean) {
        hideLoading();
        // This is set before the pages are built because the onPageChanged(0) call at the end
        // would otherwise return early.
        tabsEnabled = true;

        toolbar.setTitleText(activity, presenter.getTitle());

        List<String> tabs = new ArrayList<>();
        for (AdItemBean itemBean : responseBean.data.list) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(itemBean.objectId));
            bundle.putBoolean("has_title", false);
            bundle.putString("event_id", presenter.getEventId());
            GamePublisherTypePagerFragment fragment = new GamePublisherTypePagerFragment();
            // The values are merged into the fragment's existing arguments rather than replacing
            // them.
            fragment.getArguments().putAll(bundle);
            tabs.add(itemBean.title);
            presenter.addFragment(fragment);
        }
        // The adapter is notified once, after all pages are added; an empty list creates no pages
        // and hides the tab row below.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(presenter.getPageLimit());

        // 如果只有一个页面 则隐藏TabWidget
        if (tabs.size() < 2) {
            // With zero or one page the tab row is hidden and titles stay unset, so a single
            // publisher item shows its page with no tabs.
            tabScrollView.setVisibility(View.GONE);
        } else {
            String[] tabStrings = tabs.toArray(new String[tabs.size()]);
            titles = tabStrings;
            tabWidget.setTitles(tabStrings);
        }
        // Scrolls the tab strip to the first tab of the newly built pages.
        onPageChanged(0);
    }

    @Override
    public void onPublisherError(EntityResponseBean<ArrayDataBean<AdItemBean>> responseBean) {
        showErrorState();
    }
}

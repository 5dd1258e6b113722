/*
 * Two-level pager of publisher categories built from an ad list. When the presenter delivers
 * AdItemBean entries, onAdList creates one GamePublisherTypePagerFragment per entry, registers it
 * with the presenter and fills the tab strip with the entry titles. The tabsReady flag links the
 * two paths: onAdList sets it, and onTabChanged ignores tab changes until then. A load error shows
 * the retry view. The toolbar is looked up in onContentViewCreated with a blank title, and
 * onAdList replaces that with the presenter's page title.
 */
package app.core.fragment.game.publisher;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;

import app.ui.page.TabPagerFragment;
import app.game.list.AdListPage;
import app.view.game.category.AdView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class GamePublisherPagerFragment extends TabPagerFragment<AdListPage> implements AdView {

    @FindView(R.id.game_publisher_tab_scroll)
    public HorizontalScrollView tabScrollView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_publisher_pager;
    }

    @Override
    public void initPager() {
        if (!tabsReady) {
        }
    }

    @Override
    public void onAdList(EntityResponseBean<ArrayDataBean<AdItemBean>> entity) {
        showContent();
        // The flag is set before the tabs are built, so the onTabChanged(0) call at the end is not
        // ignored.
        tabsReady = true;
        toolbar.initTitleBar(activity, presenter.getPageTitle());
        List<String> titleList = new ArrayList<>();
        for (AdItemBean itemBean : entity.data.list) {
            Bundle bundle = new Bundle();
            // Each child page gets the item's objectId as "id", no title bar, and the shared event
            // id; putAll merges these into the arguments the new fragment already holds.
            bundle.putString("id", String.valueOf(itemBean.objectId));
            bundle.putBoolean("has_title", false);
            bundle.putString("event_id", presenter.getEventId());
            GamePublisherTypePagerFragment typeFragment = new GamePublisherTypePagerFragment();
            typeFragment.getArguments().putAll(bundle);
            titleList.add(itemBean.title);
            presenter.addFragment(typeFragment);
        }
        pagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the page count, so with five categories every page stays
        // within the retained range once created.
        viewPager.setOffscreenPageLimit(presenter.getCount());
        // With zero or one category the tab strip is hidden and the titles are never handed to
        // tabWidget; two or more fill the tab widget in entry order.
        if (titleList.size() < 2) {
            tabScrollView.setVisibility(View.GONE);
        } else {
            titles = new String[titleList.size()];
            titles = titleList.toArray(titles);
            tabWidget.setItems(titles);
        }
        onTabChanged(0);
    }

    @Override
    public void onAdError(EntityResponseBean<ArrayDataBean<AdItemBean>> entity) {
        showRetryView();
    }

    @Override
    public void onTabChanged(final int position) {
        if (!tabsReady) {
            return;
        }
        try {
            // The smooth scroll runs 150 ms later on a posted Runnable and reads the tab's offset
            // at that time; an exception while posting is printed and swallowed, so
            // super.onTabChanged still runs.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabScrollView.smoothScrollTo(tabWidget.getItemOffset(position), 0);
                }
            }, 150L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onTabChanged(position);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // The toolbar field is replaced with the layout's ActionBasicLayout before setupToolbar.
        toolbar = (ActionBasicLayout) findView(R.id.game_publisher_toolbar);
        setupToolbar();
        toolbar.initTitleBar(activity, "");
    }

    @Override
    public @MenuRes
    int getMenuRes() {
        return R.menu.menu_game_publisher;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

    @NonNull
    @Override
    public String getPageName() {
        return "GamePublisherPagerFragment";
    }
}

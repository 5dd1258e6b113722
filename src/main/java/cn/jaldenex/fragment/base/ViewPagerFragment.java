/*
 * Shows a set of child fragments in a ViewPager, with an optional tab widget, and keeps the
 * selected page index in the presenter. initView calls the subclass's initPages before asking the
 * presenter for its pages, then wires the adapter, offscreen limit, page listener and saved start
 * page. Tab clicks arrive through onResult and move the pager. Pager selections arrive through
 * onPageSelected, which saves the index and asks the presenter to refresh the current page.
 */
package cn.jaldenex.fragment.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.jaldenex.R;
import cn.jaldenex.adapter.pager.FragmentAdapter;
import cn.jaldenex.lib.application.LibApplication;
import app.view.base.PageChangeView;

import com.garnorio.views.text.tabwidget.TabWidget;

import ken.android.view.FindView;

import app.core.presenter.pager.PagerPresenter;

public abstract class ViewPagerFragment<Presenter extends PagerPresenter> extends MenuFragment<Presenter> implements PageChangeView {

    /**
     * Assigned in initView and null until then; it also stays null when the lookup finds nothing,
     * so every use checks it.
     */
    public TabWidget tabWidget = null;
    /**
     * 标签ID
     */
    public int titleArrayId = 0;
    /**
     * Fragment
     */
    public FragmentAdapter pagerAdapter;

    @FindView(R.id.tG)
    public ViewPager viewPager;
    /**
     * 标签
     */
    public String[] titles;
    public boolean tabsEnabled = false;

    public abstract void initPages();

    @Override
    public void onResult(int position) {
        setCurrentPage(position);
    }

    /**
     * Saves the index first and then moves the pager, so the presenter holds the index even when
     * viewPager is null.
     */
    public void setCurrentPage(int position) {
        presenter.saveCurrentPage(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public void hideTabWidget() {
        if (tabWidget != null) {
            tabWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onVisibilityChanged(hidden);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator is set from the pager's current item plus the scrolled position and
        // fraction, so it moves during a swipe and not only when a page is selected.
        if (tabWidget != null) {
            tabWidget.setIndicator(viewPager.getCurrentItem(), position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        onPageChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 首次显示时通知当前页面
     */
    @Override
    public void onFirstShow() {
        refreshIfCurrent(presenter.getCurrentPage());
    }

    /**
     * Returns false when position is the saved current page and that page's onFirstShow has been
     * called. Returns true otherwise, including when the lookup throws. Example: with saved page
     * 2, refreshIfCurrent(2) notifies page 2 and returns false, while refreshIfCurrent(1) returns
     * true.
     */
    public boolean refreshIfCurrent(int position) {
        try {
            int currentPage = presenter.getCurrentPage();
            if (position == currentPage) {
                presenter.getCurrentFragment().onFirstShow();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 页面切换的时候调用
     *
     * @param position
     */
    public void onPageChanged(int position) {
        presenter.getCurrentPage();
        presenter.saveCurrentPage(position);
        presenter.refreshCurrent();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // initPages runs before presenter.getPages() is read, so pages set up there reach the
        // adapter.
        initPages();
        pagerAdapter = new FragmentAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(presenter.getPages());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(presenter.getOffscreenLimit());
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(presenter.getCurrentPage());
        tabWidget = (TabWidget) findView(R.id.fN);
        if (tabWidget != null) {
            tabWidget.setListener(this);
            if (titleArrayId > 0) {
                titles = LibApplication.instance.getResources().getStringArray(titleArrayId);
                tabWidget.setItems(titles);
            }
        }
    }

    @Override
    public void presenterRefresh() {
        super.presenterRefresh();
        // Re-applies the saved page to the pager, then runs the page-change path so the presenter
        // saves and refreshes that page.
        setCurrentPage(presenter.getCurrentPage());
        onPageChanged(presenter.getCurrentPage());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.Gb;
    }
}

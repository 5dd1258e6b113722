/*
 * Shows the presenter's child fragments as pages of a ViewPager and keeps an optional tab widget
 * in step with it. The current index lives in the presenter: tab taps and setCurrentPage write it
 * and move the pager, and a page selection stores it and refreshes that page. The pager is set up
 * in onContentViewCreated, after the parent has built the view, with this fragment as its page
 * listener.
 */
package app.ui.page;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.core.presenter.common.FragmentPager;
import app.ui.adapter.FragmentAdapter;
import app.view.base.PageChangeView;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;

import com.garnorio.views.text.tabwidget.TabWidget;

import ken.android.view.FindView;

public abstract class TabPagerFragment<Presenter extends FragmentPager> extends MenuFragment<Presenter> implements PageChangeView {

    @FindView(R.id.Rv)
    public ViewPager viewPager;
    public FragmentAdapter pagerAdapter;
    public TabWidget tabWidget = null;

    /**
     * TabWidget标题的字符串数组资源
     */
    public int tabTitleRes = 0;
    /**
     * Filled from tabTitleRes only when that resource is positive and the layout has a tab widget;
     * otherwise it stays null.
     */
    public String[] titles;

    public boolean tabsReady = false;

    @Override
    public int getLayoutId() {
        return R.layout.e9;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // Runs before the presenter's fragments are read, so a subclass can prepare them here.
        initPager();
        pagerAdapter = new FragmentAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(presenter.getFragments());
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive on either side of the current
        // one, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(presenter.getCount());
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(presenter.getCurrentIndex());
        tabWidget = (TabWidget) findView(R.id.dI);
        if (tabWidget != null) {
            tabWidget.setListener(this);
            if (tabTitleRes > 0) {
                titles = LibApplication.instance.getResources().getStringArray(tabTitleRes);
                tabWidget.setItems(titles);
            }
        }
    }

    public abstract void initPager();

    @Override
    public void onInitViews() {
        selectTab(presenter.getCurrentIndex());
    }

    /**
     * A tap on the tab widget selects that page.
     */
    @Override
    public void onResult(int index) {
        setCurrentPage(index);
    }

    public void setCurrentPage(int index) {
        // The presenter is updated even before the pager exists; once it does, a change of page
        // also reaches onPageSelected, which refreshes that page.
        presenter.setCurrentIndex(index);
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Shows the content once the pages that came with the data are in (the older page's
     * showContentView): the loading view goes. The pages are not renewed again: each would be
     * made anew (getItemPosition is POSITION_NONE) and load a second time.
     */
    public void updateTabs() {
        hideLoading();
    }

    public void hideTabWidget() {
        if (tabWidget != null) {
            tabWidget.setVisibility(View.GONE);
        }
    }

    public boolean selectTab(int index) {
        try {
            // Selecting the page already current re-initialises its views and returns false; any
            // other index, or an exception, returns true. Example: with page 2 current,
            // selectTab(2) calls onInitViews on that page.
            if (index == presenter.getCurrentIndex()) {
                presenter.getCurrentFragment().onInitViews();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.setCurrentHidden(hidden);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabWidget != null) {
            // The indicator is drawn from the selected page together with the page being scrolled
            // and its fraction.
            tabWidget.setIndicator(viewPager.getCurrentItem(), position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int index) {
        onTabChanged(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onTabChanged(int currentIndex) {
        presenter.getCurrentIndex();
        // Stores the new index, then asks the presenter to refresh the current page.
        presenter.setCurrentIndex(currentIndex);
        presenter.refreshCurrent();
    }

    @Override
    public void loadPresenterData() {
        // After the parent's loading, the pager is moved to the stored index and that page is
        // refreshed.
        super.loadPresenterData();
        setCurrentPage(presenter.getCurrentIndex());
        onTabChanged(presenter.getCurrentIndex());
    }
}

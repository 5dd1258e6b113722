package app.core.presenter.pager;

import android.os.Bundle;

import app.core.presenter.base.MediaPickPresenter;
import app.view.base.PageChangeView;

import cn.jaldenex.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the older ViewPagerFragment: the same work as FragmentPager, for BaseFragment pages.
 */
public class PagerPresenter<IModelImp extends PageChangeView> extends MediaPickPresenter<IModelImp> {

    public int currentPage = 0;
    public List<BaseFragment> pages = new ArrayList<>();

    public void addFragment(BaseFragment fragment) {
        pages.add(fragment);
    }

    public List<BaseFragment> getPages() {
        return pages;
    }

    public int getOffscreenLimit() {
        return pages.size();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void saveCurrentPage(int position) {
        currentPage = position;
    }

    public BaseFragment getCurrentFragment() {
        return currentPage < pages.size() ? pages.get(currentPage) : null;
    }

    /**
     * Lets the current page load on its first show.
     */
    public void refreshCurrent() {
        if (getCurrentFragment() != null) getCurrentFragment().lazyLoad();
    }

    public void onVisibilityChanged(boolean hidden) {
        if (getCurrentFragment() != null) getCurrentFragment().onHiddenChanged(hidden);
    }

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        currentPage = savedBundle.getInt("index_main", currentPage);
    }
}

/*
 * Splits a tag list into pages of PAGE_SIZE tags, each shown by its own GameHomeTagFragment inside
 * a view pager. Page count and page changes are reported to one optional listener. setTagList
 * copies the list and rebuilds the pages at once if the view exists, or defers through lazyLoad
 * otherwise.
 */
package cn.jaldenex.fragment.main.game;

import androidx.viewpager.widget.ViewPager;

import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.pager.IViewPagerModel;

import java.util.ArrayList;
import java.util.List;

import core.app.presenter.util.ListUtils;
import core.app.presenter.tag.PagerPresenter;

public class GameHomeTagPagerFragment extends ViewPagerFragment<PagerPresenter> implements IViewPagerModel {

    /**
     * Number of tags on each pager page.
     */
    public static final int PAGE_SIZE = 8;

    public OnGameHomeTagPagerListener listener = null;

    public List<GameTagInfo> tagList = new ArrayList<>();

    /**
     * Pages are built from tagList in presenterRefresh, not here.
     */
    @Override
    public void initPages() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    public void setTagList(List<GameTagInfo> tagList) {
        this.tagList.clear();
        // The list is cleared first, so null or empty input leaves no tags and later no pages.
        if (ListUtils.isNotEmpty(tagList)) {
            this.tagList.addAll(tagList);
        }
        if (rootView != null) {
            presenterRefresh();
        } else {
            lazyLoad();
        }
    }

    public void setListener(OnGameHomeTagPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void presenterRefresh() {
        // pageSize counts only full pages. For example, 19 tags give 2 full pages (0-7 and 8-15),
        // and the remainder check adds a third page with 16-18.
        int pageSize = tagList.size() / PAGE_SIZE;

        // Old pages are removed first so repeated refreshes do not stack up. An empty tag list
        // leaves zero pages.
        presenter.clearPages();

        for (int i = 0; i < pageSize; i++) {
            GameHomeTagFragment fragment = new GameHomeTagFragment();
            fragment.setLoadingEnabled(false);
            fragment.replaceItems(tagList.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE));
            presenter.addPage(fragment);
        }

        if (tagList.size() - PAGE_SIZE * pageSize > 0) {
            GameHomeTagFragment fragment = new GameHomeTagFragment();
            fragment.setLoadingEnabled(false);
            fragment.replaceItems(tagList.subList(PAGE_SIZE * pageSize, tagList.size()));
            presenter.addPage(fragment);
        }

        pagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the page count, so every page stays attached while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        if (listener != null) {
            listener.onIndicatorChanged(presenter.getPageCount());
        }
    }

    @Override
    public String getFragmentName() {
        return "GameHomeTagPagerFragment";
    }

    /**
     * Extends the platform's no-op page listener with a no-op onIndicatorChanged, so a caller
     * overrides only the callbacks it uses.
     */
    public static class OnGameHomeTagPagerListener extends ViewPager.SimpleOnPageChangeListener {
        public void onIndicatorChanged(int pageCount) {
        }
    }
}

/*
 * Splits a tag list into pages of PAGE_SIZE and shows each page as a GameHomeTagFragment in a
 * ViewPager. setTags replaces the stored tags, then either starts a load when there is no view yet
 * or rebuilds the pages at once. loadPresenterData clears the presenter's fragments, adds the full
 * pages and then the remainder, refreshes the adapter, and reports the page count to the listener.
 * ViewPager scroll and select events are passed on to the same listener.
 */
package app.game.home;

import androidx.viewpager.widget.ViewPager;

import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.common.FragmentPager;
import app.ui.page.TabPagerFragment;
import app.view.base.PageChangeView;

import cn.jaldenex.bean.game.tag.GameTagInfo;

import java.util.ArrayList;
import java.util.List;

public class GameHomeTagPagerFragment extends TabPagerFragment<FragmentPager> implements PageChangeView {

    public static final int PAGE_SIZE = 8;

    public List<GameTagInfo> tags = new ArrayList<>();
    public OnTagPageChangeListener pageListener = null;

    @Override
    public String getPageName() {
        return "GameHomeTagPagerFragment";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    public void setTags(List<GameTagInfo> tagsData) {
        tags.clear();
        if (BaseDataPresenter.isNotEmptyList(tagsData)) {
            tags.addAll(tagsData);
        }
        if (rootView == null) {
            markVisibleAndLoad();
        } else {
            loadPresenterData();
        }
    }

    public void setPageListener(OnTagPageChangeListener listener) {
        this.pageListener = listener;
    }

    @Override
    public void loadPresenterData() {
        // Example: 19 tags give count 2, covering tags 0-7 and 8-15. The remainder of 3 (tags
        // 16-18) becomes a third page. 16 tags give exactly two pages, and 0 tags give none, which
        // reports onTabChanged(0).
        int count = tags.size() / PAGE_SIZE;
        presenter.clearFragments();
        for (int i = 0; i < count; i++) {
            GameHomeTagFragment fragment = new GameHomeTagFragment();
            fragment.setHasTitle(false);
            fragment.setItemsAndNotify(tags.subList(PAGE_SIZE * i, PAGE_SIZE * (i + 1)));
            presenter.addFragment(fragment);
        }
        int offset = tags.size() - (count * PAGE_SIZE);
        if (offset > 0) {
            GameHomeTagFragment fragment = new GameHomeTagFragment();
            fragment.setHasTitle(false);
            fragment.setItemsAndNotify(tags.subList(PAGE_SIZE * count, tags.size()));
            presenter.addFragment(fragment);
        }
        pagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the page count, so every tag page stays alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        if (pageListener != null) {
            pageListener.onTabChanged(presenter.getCount());
        }
    }

    /**
     * Left empty; pages are built in loadPresenterData.
     */
    @Override
    public void initPager() {
    }

    /**
     * Extends SimpleOnPageChangeListener so a caller overrides only what it needs. onTabChanged
     * receives the page count after each rebuild.
     */
    public static class OnTagPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        public void onTabChanged(int tabCount) {
        }
    }
}

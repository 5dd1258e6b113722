/*
 * Builds a tabbed pager of category type pages once the presenter's category request succeeds, one
 * GameCategoryTypePagerFragment per returned category. tabsEnabled stays false until then, so
 * onPageChanged does nothing before the data arrives. After the pages are added, the tab strip is
 * hidden when there are fewer than two categories and otherwise filled with their names. Each page
 * change then scrolls the strip to the selected tab after a short delay.
 */
package cn.jaldenex.fragment.game.category;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.category.GameCategoryBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.game.category.GameCategoryPagerModel;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import app.core.util.helper.ContextTextUtils;
import app.core.presenter.game.category.CategoryPagerPresenter;

public class GameCategoryPagerFragment extends ViewPagerFragment<CategoryPagerPresenter> implements GameCategoryPagerModel {

    @FindView(R.id.Ec)
    public HorizontalScrollView tabScroll;

    @Override
    public void onPrimaryAction() {
        super.onPrimaryAction();
        String title = presenter.getTitle();
        // Passes the current title and a fixed label text on to ContextTextUtils.
        ContextTextUtils.setMenuText(title, "下载管理");
    }

    @Override
    public void onTertiaryAction() {
        super.onTertiaryAction();
        String title = presenter.getTitle();
        ContextTextUtils.setMenuText(title, "搜索");
    }

    @Override
    public void initPages() {
        // No pages are created here; onCategorySuccess adds them once the categories arrive.
        if (tabsEnabled) {
            return;
        }
    }

    @Override
    public void onCategorySuccess(EntityResponseBean<List<GameCategoryBean>> bean) {
        hideLoading();
        // Set before the pages are added and before the closing onPageChanged(0), which would
        // otherwise return at once.
        tabsEnabled = true;
        // 添加页面
        List<String> titles = new ArrayList<>();
        toolbar.setTitle(activity, presenter.getTitle());
        for (GameCategoryBean category : bean.data) {
            BaseFragment fragment = new GameCategoryTypePagerFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            bundle.putString("f_title", presenter.getTitle());
            bundle.putString("id", presenter.getCategoryId());
            bundle.putString("event_id", presenter.getEventId());
            // A category id of 0 or less becomes an empty sub_id: id 5 gives "5", id 0 gives "".
            bundle.putString("sub_id", category.id > 0 ? String.valueOf(category.id) : "");
            fragment.getArguments().putAll(bundle);
            titles.add(category.name);
            presenter.addPage(fragment);
        }
        // The adapter is notified once, after all the pages have been added.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(presenter.getPageLimit());
        // 只有一页的时候不需要滚动控件
        if (titles.size() < 2) {
            tabScroll.setVisibility(View.GONE);
        } else {
            this.titles = titles.toArray(new String[titles.size()]);
            tabWidget.setTitles(this.titles);
        }
        // Calling this directly gives the first page the same tab scroll and base handling as a
        // later selection.
        onPageChanged(0);
    }

    @Override
    public void onPageChanged(int position) {
        // 数据加载完成之前不处理
        if (!tabsEnabled) {
            return;
        }
        try {
            postRunnableDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The scroll runs 150 ms later; the try/catch covers only the posting
                            // of the runnable, not the scroll itself when it runs.
                            tabScroll.smoothScrollTo(tabWidget.getTabOffset(position), 0);
                        }
                    }
                    , 150L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Base page handling also runs only once the tabs are enabled.
        super.onPageChanged(position);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        toolbar = (ActionBasicLayout) findView(R.id.fO);
        setupToolbar();
        // The title stays empty until onCategorySuccess sets it from the presenter.
        toolbar.setTitle(activity, "");
    }

    @Override
    public void onCategoryError(EntityResponseBean<List<GameCategoryBean>> bean) {
        showErrorState();
    }

    @Override
    public int getMenuResId() {
        return R.menu.private__2;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return "GameTagPagerFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.e2;
    }
}

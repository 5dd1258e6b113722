/*
 * Builds a three-page pager for one category. Each page is a GameCategoryDetailFragment sorted by
 * a different order_by value: "releaseTime", "hot" and "score". Each page copies the category id
 * and sub id from the presenter and gets event names built with ContextTextUtils. The tab titles
 * come from a string array, and the pages are added in the same order as the titles. Switching
 * pages shows a short message for the page.
 */
package cn.jaldenex.fragment.game.category;

import android.os.Bundle;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.game.category.GameTagCategoryTypePagerModel;

import core.app.helper.utils.ContextTextUtils;
import core.app.mvp.presenter.fragment.PagerPresenter;

// 游戏分类类型页面，按最新、热门、口碑分页
public class GameCategoryTypePagerFragment extends ViewPagerFragment<PagerPresenter> implements GameTagCategoryTypePagerModel {

    /**
     * Page indices follow the order in which initPages adds the pages. The third page has no
     * constant and is compared against 2.
     */
    public static final int TAB_LATEST = 0;
    public static final int TAB_HOT = 1;

    @Override
    public void initPages() {

        {
            // The first page is the only one with "flag" set to false. The other two pages set it
            // to true.
            GameCategoryDetailFragment fragment = new GameCategoryDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", presenter.getCategoryId());
            bundle.putString("event_id", presenter.getEventId());
            bundle.putString("sub_id", presenter.getSubId());
            bundle.putString("order_by", "releaseTime");
            bundle.putBoolean("has_title", false);
            bundle.putBoolean("flag", false);
            bundle.putString("event_id", "custom_list");

            bundle.putString("event_down_name", ContextTextUtils.buildEventName(presenter.getHostContext(), "下载"));
            bundle.putString("event_reverse_name", ContextTextUtils.buildEventName(presenter.getHostContext(), "预约"));
            // The keys are merged into the arguments the detail fragment already holds, so that
            // fragment must create its arguments bundle when it is constructed.
            fragment.getArguments().putAll(bundle);
            presenter.addFragment(fragment);
        }

        {
            GameCategoryDetailFragment fragment = new GameCategoryDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", presenter.getCategoryId());
            bundle.putString("event_id", presenter.getEventId());
            bundle.putString("sub_id", presenter.getSubId());
            bundle.putString("order_by", "hot");
            bundle.putBoolean("has_title", false);
            bundle.putBoolean("flag", true);
            bundle.putString("event_id", "custom_list");

            bundle.putString("event_down_name", ContextTextUtils.buildEventName(presenter.getHostContext(), "下载"));
            bundle.putString("event_reverse_name", ContextTextUtils.buildEventName(presenter.getHostContext(), "预约"));
            fragment.getArguments().putAll(bundle);
            presenter.addFragment(fragment);
        }

        {
            GameCategoryDetailFragment fragment = new GameCategoryDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", presenter.getCategoryId());
            bundle.putString("event_id", presenter.getEventId());
            bundle.putString("sub_id", presenter.getSubId());
            bundle.putString("order_by", "score");
            bundle.putBoolean("has_title", false);
            bundle.putBoolean("flag", true);
            bundle.putString("event_id", "custom_list");

            bundle.putString("event_down_name", ContextTextUtils.buildEventName(presenter.getHostContext(), "下载"));
            bundle.putString("event_reverse_name", ContextTextUtils.buildEventName(presenter.getHostContext(), "预约"));
            fragment.getArguments().putAll(bundle);
            presenter.addFragment(fragment);
        }

        // The entries in this array are matched to the pages by position, so their order must
        // follow the pages added above.
        titleArrayId = R.array.category_type_titles;
    }

    @Override
    public void onPageChanged(int position) {
        super.onPageChanged(position);

        if (position == TAB_LATEST) {
            ContextTextUtils.show(presenter.getHostContext(), "最新更新");
        } else if (position == TAB_HOT) {
            ContextTextUtils.show(presenter.getHostContext(), "热门推荐");
        } else if (position == 2) {
            ContextTextUtils.show(presenter.getHostContext(), "口碑最佳");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Tabs use a fixed width instead of sizing to their title text.
        tabWidget.setFixedWidth(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_category_type_pager;
    }

    @Override
    public String getFragmentName() {
        return "GameTagCategoryTypePagerFragment";
    }
}

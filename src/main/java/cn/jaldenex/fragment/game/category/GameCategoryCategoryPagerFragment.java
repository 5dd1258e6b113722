/*
 * Shows a side list of special categories next to a content container that holds one child page at
 * a time. Each refresh rebuilds the pages: a GameSpecialCategoryFragment for an extra leading
 * entry, then one GameCategoryCategoryItemFragment per category. That entry is also inserted into
 * the list at index 0, so list positions and pageFragments indexes line up. Tapping a row lazily
 * loads its page, hides the current page and then shows or adds the chosen one in the same
 * container.
 */
package cn.jaldenex.fragment.game.category;

import android.os.Bundle;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameCategoryCategoryTypeAdapter;
import cn.jaldenex.bean.game.category.GameSpecialBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.contract.game.category.CategoryPagerListener;
import app.core.util.helper.EventTracker;
import app.core.presenter.game.category.TypePresenter;

public class GameCategoryCategoryPagerFragment extends RecycleFragment<TypePresenter, GameSpecialBean>
        implements CategoryPagerListener {

    /**
     * Child pages in list order; after a refresh, index 0 is the leading
     * GameSpecialCategoryFragment.
     */
    public List<BaseFragment> pageFragments = new ArrayList<>();
    /**
     * The page now visible in the container; null until the first refresh.
     */
    public BaseFragment currentFragment = null;

    @Override
    public void onItemClick(View v, int position, GameSpecialBean bean) {
        // Positions past the built pages are ignored, for example a tap before any refresh, when
        // the list is still empty.
        if (position < pageFragments.size()) {
            // 切换到对应的页面 position
            BaseFragment fragment = pageFragments.get(position);
            if (fragment != null) {
                fragment.lazyLoad();
                // 切换内容
                if (fragment.equals(currentFragment)) {
                    currentFragment = fragment;
                    return;
                }
                if (currentFragment != null) {
                    // Hiding instead of removing keeps the previous page attached, so selecting it
                    // again only needs a show.
                    BaseFragment.commitTransaction(getChildFragmentManager().beginTransaction().hide(currentFragment));
                }
                currentFragment = fragment;
                // A page is added to the container on its first selection; later selections only
                // show it.
                if (fragment.isAdded()) {
                    BaseFragment.commitTransaction(getChildFragmentManager().beginTransaction().show(fragment));
                } else {
                    BaseFragment.commitTransaction(getChildFragmentManager().beginTransaction().add(R.id.nF, fragment));
                }
                // The click is tracked only when the visible page actually changes.
                EventTracker.trackClick(bean.name);
            }
        }
    }

    @Override
    public void onPreRefresh(List<GameSpecialBean> list) {
        super.onPreRefresh(list);
        // Visibility is decided before the leading entry is inserted, so an empty response hides
        // the side list even though one row is added later.
        recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // Pages from an earlier refresh are taken out of the container before the new ones are made.
        for (BaseFragment oldFragment : pageFragments) {
            if (oldFragment.isAdded()) {
                // Pages that were never selected were never added, so only the added ones need a
                // remove transaction.
                BaseFragment.commitTransaction(getChildFragmentManager().beginTransaction().remove(oldFragment));
            }
        }
        pageFragments.clear();
        // 添加对应的切换页面
        GameSpecialCategoryFragment categoryFragment = new GameSpecialCategoryFragment();
        categoryFragment.setAutoLoad(false);
        pageFragments.add(categoryFragment);
        // The leading page becomes current and is added right away, so it is the one visible after
        // each refresh.
        currentFragment = categoryFragment;
        categoryFragment.lazyLoad();
        BaseFragment.commitTransaction(getChildFragmentManager().beginTransaction().add(R.id.nF, categoryFragment));
        for (GameSpecialBean bean : list) {
            BaseFragment fragment = new GameCategoryCategoryItemFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            bundle.putString("id", bean.id);
            bundle.putString("f_title", bean.name);
            bundle.putString("event_id", presenter.getEventId());
            bundle.putString("url", bean.image);
            // The values are merged into the fragment's existing arguments bundle.
            fragment.getArguments().putAll(bundle);
            pageFragments.add(fragment);
        }
        GameSpecialBean allGame = new GameSpecialBean();
        allGame.name = LibApplication.context.getString(R.string.Sc);
        allGame.id = "-1";
        // Inserting at 0 after the loop shifts every category down by one, matching pageFragments.
        // With 3 categories both end with 4 entries, and row 2 selects the page for the second
        // category. This changes the caller's list, so that list must be modifiable.
        list.add(0, allGame);
    }

    @Override
    public BaseViewAdapter<GameSpecialBean> createAdapter() {
        return new GameCategoryCategoryTypeAdapter().setItemClickListener(this);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        toolbar.setImmersive();
        recyclerView.setDividerHeight(0.0F);
        recyclerView.setBackgroundResource(R.color.u0);
        View flContent = findView(R.id.nF);
        flContent.setBackgroundResource(R.color.m0);
    }

    @Override
    public int getContentViewId() {
        return R.id.Cc;
    }

    @Override
    public int getMenuResId() {
        return R.menu.private__2;
    }

    @Override
    public String getFragmentName() {
        return "GameCategoryCategoryPagerFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.b2;
    }
}

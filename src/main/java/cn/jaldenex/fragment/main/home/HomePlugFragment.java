/*
 * Plug page with a category list at the top and, below it, one plug list fragment per category tab
 * inside plug_list_container. Three view callbacks drive it: initTabs creates the child lists and
 * adds the first, showCategories inserts the category list, and selectTab switches lists. A switch
 * hides the current child and shows or adds the chosen one, so each list keeps its state.
 * fragments holds every child by tab position, and currentFragment is the visible one.
 */
package cn.jaldenex.fragment.main.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.TitleFragment;

import java.util.ArrayList;
import java.util.List;

import core.common.mvp.home.PlugPresenter;
import core.common.view.home.PlugView;

public class HomePlugFragment extends TitleFragment<PlugPresenter> implements PlugView {

    /**
     * Indexed by tab position; each initTabs call appends count entries.
     */
    public List<HomeAssistPlugListFragment> fragments = new ArrayList<>();
    public HomeAssistPlugListFragment currentFragment;

    @Override
    public void selectTab(int index, int tabPosition) {
        // Tab positions past the end are ignored: with 3 lists, tabPosition 3 returns at once.
        if (tabPosition >= fragments.size()) {
            return;
        }

        HomeAssistPlugListFragment fragment = fragments.get(tabPosition);
        if (fragment != null) {
            // The list gets its new tab index and lazyLoad before any switch, so choosing the
            // visible list again only does this and skips the transactions.
            fragment.setTabPosition(index);
            fragment.lazyLoad();

            if (fragment.equals(currentFragment)) {
                currentFragment = fragment;
                return;
            }

            // Hides rather than removes the previous list, so it stays attached with its view and
            // state.
            if (currentFragment != null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                        .hide(currentFragment);
                BaseFragment.commitTransaction(transaction);
            }

            currentFragment = fragment;

            // A list added earlier is only shown again; the first time, it is added to the
            // container.
            if (fragment.isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                        .show(fragment);
                BaseFragment.commitTransaction(transaction);
            } else {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                        .add(R.id.plug_list_container, fragment);
                BaseFragment.commitTransaction(transaction);
            }
        }
    }

    @Override
    public void showCategories(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> response) {
        hideLoading();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The whole response goes to the category list as a serializable argument under "data",
        // and the list gets a reference back to this fragment. replace keeps at most one category
        // list in the container across repeated calls.
        bundle.putSerializable("data", response);
        HomePlugCategoryListFragment categoryListFragment = HomePlugCategoryListFragment.newInstance(bundle);
        categoryListFragment.setPlugFragment(this);
        categoryListFragment.setStandalone(false);
        findView(R.id.plug_category_container).setVisibility(View.VISIBLE);
        transaction.replace(R.id.plug_category_container, categoryListFragment);
        BaseFragment.commitTransaction(transaction);
    }

    @Override
    public void initTabs(int count) {
        // 创建 Fragment
        for (int i = 0; i < count; i++) {
            BaseFragment fragment = HomeAssistPlugListFragment.newInstance();
            fragment.setStandalone(false);
            fragments.add((HomeAssistPlugListFragment) fragment);
        }
        // 默认显示第 0 个 Fragment
        HomeAssistPlugListFragment pluginListFragment = fragments.get(0);
        if (pluginListFragment != null) {
            pluginListFragment.lazyLoad();
            currentFragment = pluginListFragment;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction().add(R.id.plug_list_container, pluginListFragment);
            BaseFragment.commitTransaction(transaction);
        }
    }

    @Override
    public void onCategoryError(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> response) {
        showErrorState();
    }

    /////////////////////////////////////////////////////////////////////////
    // Create
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    /////////////////////////////////////////////////////////////////////////
    // Context
    /////////////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_plug;
    }

    /////////////////////////////////////////////////////////////////////////
    // Tool
    /////////////////////////////////////////////////////////////////////////

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /////////////////////////////////////////////////////////////////////////
    // Tag
    /////////////////////////////////////////////////////////////////////////

    @Override
    public String getFragmentName() {
        return "HomePlugFragment";
    }
}

/*
 * A plug screen with a category list in one container and the item page for the selected category
 * in another. Once the presenter delivers categories, a HomePlugCategoryListFragment is placed
 * with the response in its arguments. During its view setup that list reports its size back, and
 * one HomePlugItemFragment is created for each category, with the first one shown. Later category
 * taps switch pages by hiding the current one and showing or adding the chosen one, so every page
 * created keeps its state.
 */
package app.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.ui.page.BaseToolbarFragment;
import app.ui.page.FragmentHelper;
import app.ui.home.AssistPlugCallback;
import app.archive.icon.AssistPlugPage;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 辅助插件
 */
public class HomePlugFragment extends BaseToolbarFragment<AssistPlugPage> implements AssistPlugCallback {

    /**
     * fragments holds one page per category index and currentFragment the page now shown; both
     * stay in step with the category list's order.
     */
    public List<HomePlugItemFragment> fragments = new ArrayList<>();
    public HomePlugItemFragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.I5;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
    }

    @Override
    public void onAssistPlugsLoaded(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> responseBean) {
        // 移除重试的view
        showContent();
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The response reaches the category list only through this argument.
        bundle.putSerializable("data", responseBean);
        HomePlugCategoryListFragment fragment = HomePlugCategoryListFragment.newInstance(bundle);
        fragment.setListener(this);
        fragment.setHasTitle(false);

        // The category container is made visible before the list is put into it.
        findView(R.id.zq).setVisibility(View.VISIBLE);
        beginTransaction.replace(R.id.zq, fragment);

        FragmentHelper.commitSafely(beginTransaction);
    }

    @Override
    public void onAssistPlugRemoved(int size) {
        // Pages are added to the list, which is never cleared here; size includes the hot entry at
        // index 0.
        for (int index = 0; index < size; index++) {
            HomePlugItemFragment fragment = HomePlugItemFragment.newInstance();
            fragment.setHasTitle(false);
            fragments.add(fragment);
        }

        // The first page is loaded and added at once so that the hot entry shows with no tap
        // needed.
        HomePlugItemFragment firstFragment = fragments.get(0);
        if (firstFragment != null) {
            firstFragment.markVisibleAndLoad();
            currentFragment = firstFragment;
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            beginTransaction.add(R.id.Aq, currentFragment);
            FragmentHelper.commitSafely(beginTransaction);
        }
    }

    @Override
    public void onAssistPlugsRefreshed(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> responseBean) {
        // A refresh result shows the retry view instead of the content.
        showRetryView();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
    }

    @Override
    public void onAssistProgress(int assistCategoryId, int index) {
        // An index with no matching page is ignored.
        if (index < fragments.size()) {
            HomePlugItemFragment fragment = fragments.get(index);
            if (fragment != null) {
                // The category id and a load are applied on every tap, including a tap on the tab
                // already shown.
                fragment.setTabIndex(assistCategoryId);
                fragment.markVisibleAndLoad();

                // Tapping the shown category only reloads it; no transaction is needed.
                if (fragment.equals(currentFragment)) {
                    this.currentFragment = fragment;
                    return;
                }

                if (currentFragment != null) {
                    // The previous page is hidden in its own transaction before the new one is
                    // shown or added.
                    FragmentHelper.commitSafely(getChildFragmentManager().beginTransaction().hide(currentFragment));
                }
                this.currentFragment = fragment;
                // A page is added to the container only once, and later visits only show it again.
                if (fragment.isAdded()) {
                    // 显示已有的Fragment
                    FragmentHelper.commitSafely(getChildFragmentManager().beginTransaction().show(fragment));
                } else {
                    // 添加新的Fragment到容器
                    FragmentHelper.commitSafely(getChildFragmentManager().beginTransaction().add(R.id.Aq, fragment));
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return "HomePlugFragment";
    }
}

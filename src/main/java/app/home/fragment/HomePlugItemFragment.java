/*
 * One plug item list page for a single category; setTabIndex passes the chosen category to the
 * presenter, and newInstance gives it empty arguments.
 */
package app.home.fragment;

import android.os.Bundle;

import app.ui.base.ListPageAdapter;
import case_.try_.else_.adapter.AssistPlugItemAdapter;
import app.archive.icon.AssistPlugListPage;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;

public class HomePlugItemFragment extends HomePlugBaseFragment<AssistPlugListPage> {

    public static HomePlugItemFragment newInstance(){
        Bundle bundle = new Bundle();
        HomePlugItemFragment fragment = new HomePlugItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ListPageAdapter<AssistPlugItemBean> createAdapter() {
        return new AssistPlugItemAdapter();
    }

    public void setTabIndex(int tabIndex) {
        // HomePlugFragment passes a category id here, with 0 for the hot entry.
        presenter.setCategoryId(tabIndex);
    }

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }

    @Override
    public String getPageName() {
        return "HomePlugFragment";
    }
}

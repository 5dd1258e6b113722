/*
 * Lists assist plug items in a refreshable list, with one instance per tab of the plug page. The
 * tab position goes straight to the presenter, and the adapter draws AssistPlugItemBean rows.
 */
package cn.jaldenex.fragment.main.home;

import android.os.Bundle;

import cn.jaldenex.R;
import cn.jaldenex.adapter.home.HomeAssistPlugAdapter;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import core.common.mvp.home.AssistPlugPresenter;

public class HomeAssistPlugListFragment extends HomePlugListFragment<AssistPlugPresenter> {

    /**
     * Builds an instance with an empty arguments bundle, so base code that reads the arguments
     * finds a bundle rather than null.
     */
    public static HomeAssistPlugListFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeAssistPlugListFragment fragment = new HomeAssistPlugListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Forwards to the presenter, so presenter must already exist when the plug page calls this
     * during a tab switch.
     */
    public void setTabPosition(int position) {
        presenter.setTabPosition(position);
    }

    @Override
    public BaseViewAdapter<AssistPlugItemBean> createAdapter() {
        return new HomeAssistPlugAdapter();
    }

    /////////////////////////////////////////////////////////////////////////
    // Layout
    /////////////////////////////////////////////////////////////////////////

    @Override
    public int getRefreshLayoutId() {
        return R.id.refresh_layout;
    }

    /////////////////////////////////////////////////////////////////////////
    // Tag
    /////////////////////////////////////////////////////////////////////////

    @Override
    public String getFragmentName() {
        return "HomePlugFragment";
    }
}

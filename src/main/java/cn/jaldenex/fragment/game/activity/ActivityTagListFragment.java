/*
 * Shows a refreshable list of ActivityBean items, rendered by ActivityTagListAdapter inside the
 * RecycleFragment base, for one tag page.
 */
package cn.jaldenex.fragment.game.activity;

import android.os.Bundle;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.activity.ActivityTagListAdapter;
import cn.jaldenex.bean.game.activity.ActivityBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import app.core.model.game.activity.ActivityTagListModel;
import app.core.presenter.game.activity.ActivityTagListPresenter;

public class ActivityTagListFragment extends RecycleFragment<ActivityTagListPresenter, ActivityBean>
        implements ActivityTagListModel {

    /**
     * Arguments are attached before the fragment is shown, so the presenter can read them; the tag
     * pager passes an "id" and an "f_type" of 2.
     */
    public static ActivityTagListFragment newInstance(Bundle bundle) {
        ActivityTagListFragment fragment = new ActivityTagListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseViewAdapter<ActivityBean> createAdapter() {
        return new ActivityTagListAdapter();
    }

    @Override
    public String getFragmentName() {
        return "ActivityTagListFragment";
    }

    @Override
    public int getRefreshLayoutId() {
        // Tells the base class which view in the layout handles pull-to-refresh.
        return R.id.aG;
    }
}

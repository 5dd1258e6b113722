/*
 * A linear list page of activity items for one tag. It supplies the refresh view id and an
 * ActivityProvider adapter. newInstance attaches the caller's Bundle as arguments, which
 * TagPagerFragment fills with the tag id and f_type.
 */
package app.ui.tag2;

import android.os.Bundle;

import app.game.tag.TagGameListPage;
import app.ui.adapter.activity.ActivityProvider;
import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.view.game.activity.ActivityView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.activity.ActivityBean;

public class TagListFragment extends LinearListFragment<TagGameListPage, ActivityBean> implements ActivityView{

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }

    @Override
    public ListPageAdapter<ActivityBean> createAdapter() {
        return new ActivityProvider();
    }

    @Override
    public String getPageName() {
        return "ActivityTagListFragment";
    }

    public static TagListFragment newInstance(Bundle bundle) {
        TagListFragment fragment = new TagListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

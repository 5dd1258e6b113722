/*
 * Builds one ActivityTagListFragment page per game tag once the presenter reports the tag list,
 * with an extra tag named 全部 put in front. The pager then opens on the page whose id matches the
 * presenter's selected tag. The tab strip is hidden when there is only one page. The tabsEnabled
 * flag is shared by the load callback and onPageChanged: until tags arrive, page changes do
 * nothing. After a page change, the horizontal tab strip scrolls to the selected tab after a short
 * delay.
 */
package cn.jaldenex.fragment.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.game.activity.ActivityTagPagerModel;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import app.core.presenter.game.activity.ActivityTagPagerPresenter;

public class ActivityTagPagerFragment extends ViewPagerFragment<ActivityTagPagerPresenter>
        implements ActivityTagPagerModel {

    @FindView(R.id.x9)
    public HorizontalScrollView scrollView;

    @Override
    public String getFragmentName() {
        return "ActivityTagPagerFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.g1;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initPages() {
        // Pages come only from onTagsLoaded, so nothing is built here.
        if (!tabsEnabled) {
        }
    }

    @Override
    public void onTagsLoaded(EntityResponseBean<List<GameTagInfo>> dataBean) {
        hideLoading();
        // Set before the loop so the onPageChanged call at the end is not ignored.
        tabsEnabled = true;
        List<String> titles = new ArrayList<>();
        GameTagInfo gameTagInfo = new GameTagInfo();
        gameTagInfo.name = "全部";
        // Prepending shifts every server tag one index to the right, so page indices and tab
        // titles both include this entry.
        dataBean.data.add(0,gameTagInfo);
        int position = 0;
        int size = dataBean.data.size();
        for (int i = 0; i < size; i++) {
            GameTagInfo info = dataBean.data.get(i);
            // If several tags match, the last one wins; if none match, position stays 0, the
            // prepended entry. For example, [A id 5, B id 9] with selected id 9 becomes [全部, A, B]
            // and position 2.
            if (info.id == presenter.selectedTagId) {
                position = i;
            }
            titles.add(info.name);
            Bundle arguments = new Bundle();
            arguments.putInt("id",info.id);
            // Every page gets the same f_type; only the id differs.
            arguments.putInt("f_type",2);
            ActivityTagListFragment fragment = ActivityTagListFragment.newInstance(arguments);
            fragment.setHasTitle(false);
            presenter.addFragment(fragment);
        }
        // Called once, after all fragments are added, so the pager sees the full page count.
        adapter.notifyDataSetChanged();
        pager.setOffscreenPageLimit(presenter.getPageLimit());
        // An empty server list leaves only the prepended title, so the strip is hidden and no
        // titles are set.
        if (titles.size() < 2) {
            scrollView.setVisibility(View.GONE);
        } else {
            tabTitles = titles.toArray(new String[titles.size()]);
            tabWidget.setTabTitles(tabTitles);
        }
        setCurrentPage(position);
        // Called directly so the delayed tab-strip scroll and the base handling also run for the
        // initial page.
        onPageChanged(position);
    }

    @Override
    public void onPageChanged(final int position) {
        // Before tags load, this skips both the scroll and the base class handling.
        if (!tabsEnabled) {
            return;
        }
        try {
            // The tab offset is read when the runnable runs, 150 ms later, not when the page
            // changes.
            postRunnableDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(tabWidget.getTabOffset(position), 0);
                }
            }, 150l);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPageChanged(position);
    }


    @Override
    public void onTagsLoadFailed(EntityResponseBean<List<GameTagInfo>> dataBean) {
        showErrorState();
    }
}

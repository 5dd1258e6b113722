/*
 * Shows one tab per game tag, each backed by a TagListFragment. Tabs are built only when the
 * presenter delivers the tag list to onTagListResult. That method adds a leading entry named 全部,
 * creates the page fragments, sets the tab titles and selects the tab whose id matches
 * presenter.tagListId. onTabChanged ignores calls until tabsReady is set, then scrolls the tab
 * strip to the chosen tab.
 */
package app.ui.tag2;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.game.tag.TagListPage;
import app.ui.page.TabPagerFragment;
import app.view.game.activity.GameTagView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class TagPagerFragment extends TabPagerFragment<TagListPage> implements GameTagView {
    @FindView(R.id.ab)
    public HorizontalScrollView tagScroll;

    @Override
    public void initPager() {
        // Does nothing here; the tabs are filled in onTagListResult.
        if (!tabsReady) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.Y1;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }


    @Override
    public void onTagListResult(EntityResponseBean<List<GameTagInfo>> entity) {
        showContent();
        // Set before the selection calls at the end, because onTabChanged returns early while it
        // is false.
        tabsReady = true;
        final List<String> list = new ArrayList<>();
        GameTagInfo allTagInfo = new GameTagInfo();
        allTagInfo.name = "全部";
        // The extra tag is inserted into the response list itself at index 0, so every later index
        // shifts by one.
        entity.data.add(0, allTagInfo);
        final int tagCount = entity.data.size();
        int select = 0;
        for (int i = 0; i < tagCount; i++) {
            GameTagInfo gameTagInfo = entity.data.get(i);
            // There is no break, so if several tags match, the last one is selected; with no
            // match, tab 0 stays selected.
            if (gameTagInfo.id == presenter.tagListId) {
                select = i;
            }
            list.add(gameTagInfo.name);
            Bundle bundle = new Bundle();
            bundle.putInt("id", gameTagInfo.id);
            bundle.putInt("f_type", 2);
            TagListFragment fragment = TagListFragment.newInstance(bundle);
            fragment.setHasTitle(false);
            presenter.addFragment(fragment);
        }
        pagerAdapter.notifyDataSetChanged();
        // Every page is kept offscreen, so none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(presenter.getCount());

        // With an empty response only the inserted entry exists, so the scroll strip is hidden and
        // titles are left unset.
        if (list.size() < 2) {
            tagScroll.setVisibility(View.GONE);
        } else {
            String[] strings = list.toArray(new String[list.size()]);
            titles = strings;
            tabWidget.setItems(strings);
        }
        onResult(select);
        onTabChanged(select);
    }

    @Override
    public void onTagListError(EntityResponseBean<List<GameTagInfo>> entity) {
        this.showRetryView();
    }

    @Override
    public void onTabChanged(final int tabIndex) {
        if (!tabsReady) return;
        try {
            // The scroll waits 150 ms, then moves the strip to the tab's offset taken from
            // tabWidget.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    tagScroll.smoothScrollTo(tabWidget.getItemOffset(tabIndex), 0);
                }
            }, 150L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onTabChanged(tabIndex);
    }

    @Override
    public String getPageName() {
        return "ActivityTagPagerFragment";
    }

}

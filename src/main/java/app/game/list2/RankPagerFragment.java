/*
 * Shows five game ranking lists as tabs, one GameRankItemFragment per list, each told which
 * ranking to load by a code string in its arguments. The tab titles come from a string array
 * resource. Once the content view exists, the tab bar is centred and the toolbar styled. The
 * toolbar's right button reaches the presenter through getPager and casts it to DataPageBase.
 */
package app.game.list2;

import android.os.Bundle;
import android.view.View;

import app.archive.icon.DataPageBase;
import case_.try_.public_.presenter.BasePresenter;
import app.ui.fragment.game.GameRankItemFragment;
import app.ui.home.HomeGoalCallback;
import app.ui.page.TabPagerFragment;

import cn.jaldenex.R;

public class RankPagerFragment extends TabPagerFragment<DataPageBase> implements HomeGoalCallback {

    /**
     * Hands back the fragment's presenter, which holds the tab fragments; the toolbar click
     * listener reads it through here.
     */
    public static BasePresenter getPager(RankPagerFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void initPager() {
        // Codes pair with tabs by index, so this order must match the order of titles in the tab
        // title array.
        String[] strings = new String[]{
                "new-game-download-ranking-list",
                "download-ranking-list",
                "online-game-ranking-list",
                "single-game-ranking-list",
                "bespeak-game-ranking-list"
        };

        tabTitleRes = R.array.import__2;
        // The bound 5 must equal the length of the code array; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            GameRankItemFragment fragment = new GameRankItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("code", strings[i]);
            bundle.putBoolean("has_title", false);
            fragment.setArguments(bundle);
            // Fragments are added in loop order, so index 0 ("new-game-download-ranking-list")
            // becomes the first tab.
            presenter.addFragment(fragment);
        }
    }

    @Override
    public void onTabChanged(int position) {
        // Adds nothing to the superclass behaviour.
        super.onTabChanged(position);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        tabWidget.setCentered(true);
        toolbar.setBackgroundResource(R.drawable.ak);
        toolbar.setNavigationEnabled(true);
        toolbar.setElevation(0f);
        // The right toolbar button opens the search through the pager. The cast needs pager to be
        // a DataPageBase, or the click throws ClassCastException.
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataPageBase fragment = (DataPageBase) RankPagerFragment.getPager(RankPagerFragment.this);
                fragment.openCategoryPage();
            }
        });
    }

    @Override
    public int getToolbarLayoutRes() {
        return R.layout.protected__2;
    }

    @Override
    public int getMenuRes() {
        return R.menu.return__2;
    }

    @Override
    public void onEditAction() {

    }

    @Override
    public String getPageName() {
        return "HomeRankPagerFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.J5;
    }
}

/*
 * Shows GameHomeSelectItemBean entries through a GameHomeSelectItem adapter that carries the home
 * title. The list uses a span count of 2, no divider, no decoration offset, no empty view and 8 dp
 * of top padding. setHomeTitle passes a title to an adapter that already exists, and createAdapter
 * seeds a new one with the stored title, so either call order leaves the adapter with the latest
 * title.
 */
package case_.try_.while_.final_.home;

import android.view.View;

import app.ui.adapter2.GameHomeSelectItem;
import app.util.DisplayHelper;
import app.ui.base.ListPageAdapter;
import app.core.presenter.game.home.SelectHomeFragment;
import app.ui.page.LinearListFragment;
import app.view.game.home.HomeSelectView;

import cn.jaldenex.bean.game.home.GameHomeSelectItemBean;
import cn.jaldenex.bean.home.HomeTitleBean;

public class HomeSelectCategoryFragment
        extends LinearListFragment<SelectHomeFragment, GameHomeSelectItemBean>
        implements HomeSelectView {

    public HomeTitleBean homeTitle;

    /**
     * The title goes to the adapter too once createAdapter has built it.
     */
    public void setHomeTitle(HomeTitleBean homeTitle) {
        this.homeTitle = homeTitle;
        // The cast assumes listAdapter is the GameHomeSelectItem that createAdapter returned.
        if (listAdapter != null) {
            ((GameHomeSelectItem) listAdapter).setTitleBean(this.homeTitle);
        }
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public ListPageAdapter<GameHomeSelectItemBean> createAdapter() {
        return new GameHomeSelectItem().setTitleBean(homeTitle);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // setPadding replaces any existing list padding with 8 dp at the top only.
        recyclerView.setPadding(0, DisplayHelper.getInstance().dpToPx(8), 0, 0);
        setDivider(null);
        recyclerView.setDecorationOffsetDp(0);
    }

    @Override
    public String getPageName() {
        return "GameHomeCategoryCategoryFragment";
    }
}

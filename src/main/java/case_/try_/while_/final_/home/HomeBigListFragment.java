/*
 * Shows GameHomeBigListItemBean rows in a linear list through a BigListItemFactory that carries
 * the home title. The title may arrive before or after createAdapter. setHomeTitle stores it and
 * passes it to an existing factory, and createAdapter seeds a new factory with whatever title is
 * stored.
 */
package case_.try_.while_.final_.home;

import android.view.View;

import app.ui.adapter2.BigListItemFactory;
import app.ui.base.ListPageAdapter;
import app.core.presenter.game.home.BigListHomeFragment;
import app.ui.page.LinearListFragment;
import app.view.game.home.HomeBigListView;

import cn.jaldenex.bean.game.home.GameHomeBigListItemBean;
import cn.jaldenex.bean.home.HomeTitleBean;

public class HomeBigListFragment
        extends LinearListFragment<BigListHomeFragment, GameHomeBigListItemBean>
        implements HomeBigListView {

    public HomeTitleBean homeTitle;
    public BigListItemFactory bigListAdapterHolder;

    public void setHomeTitle(HomeTitleBean homeTitle) {
        this.homeTitle = homeTitle;
        if (bigListAdapterHolder != null) {
            bigListAdapterHolder.setTitleBean(this.homeTitle);
        }
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public ListPageAdapter<GameHomeBigListItemBean> createAdapter() {
        bigListAdapterHolder = new BigListItemFactory();
        return bigListAdapterHolder.setTitleBean(homeTitle);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // Removes the divider, sets a 9 dp decoration offset and clears item clicks, then loads
        // data right after the view is built.
        recyclerView.setDividerDrawable(null);
        recyclerView.setDecorationOffsetDp(9);
        setItemClickListener(null);
        loadPresenterData();
    }

    @Override
    public String getPageName() {
        return "GameHomeImageBigListFragment";
    }
}

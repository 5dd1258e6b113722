/*
 * Shows a two-column list of ad items. Tapping an item runs its own action through
 * AdItemBean.checkAdItemAction and records a tracking event with the item title. The list has no
 * decoration offset and 6.5 dp of padding on each side.
 */
package app.game.category.fragment;

import android.view.View;

import app.game.list.FeatureCategoryPage;
import app.tracking.events.FaxianLabelEvents;
import app.ui.adapter2.AdItemFactory;
import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.util.DisplayHelper;
import app.view.game.category.AdItemView;

import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class GameSpecialCategoryFragment
        extends LinearListFragment<FeatureCategoryPage, AdItemBean>
        implements AdItemView {

    @Override
    public void onEvent(View v, int position, AdItemBean adItemBean) {
        super.onEvent(v, position, adItemBean);
        // The tapped bean decides what opens; this fragment does not inspect the action itself.
        AdItemBean.checkAdItemAction(activity, adItemBean);
        FaxianLabelEvents.trackFaxianLabel(adItemBean.title);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setDecorationOffsetDp(0);
        recyclerView.setDecorationOffsetDp(0);
        // Left and right padding are both 6.5 dp and top and bottom are 0; the fractional value is
        // passed to dpToPx as a float.
        recyclerView.setPadding(DisplayHelper.getInstance().dpToPx(6.5f), 0, DisplayHelper.getInstance().dpToPx(6.5f), 0);

    }



    @Override
    public ListPageAdapter<AdItemBean> createAdapter() {
        return new AdItemFactory().setHeader(this);
    }

    @Override
    public int getSpanCount() {
        // Two spans put the items in two columns.
        return 2;
    }

    @Override
    public String getPageName() {
        return "GameSpecialCategoryFragment";
    }
}

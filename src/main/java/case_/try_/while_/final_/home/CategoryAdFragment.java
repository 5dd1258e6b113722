/*
 * Declares a linear list page of AdItemBean driven by a SelectHomeFragment presenter.
 * createAdapter returns null, and the page reports the name "GameHomeCategoryCategoryFragment",
 * the same one HomeSelectCategoryFragment reports.
 */
package case_.try_.while_.final_.home;

import app.ui.base.ListPageAdapter;
import app.core.presenter.game.home.SelectHomeFragment;
import app.ui.page.LinearListFragment;

import cn.jaldenex.bean.game.ad.AdItemBean;

public class CategoryAdFragment
        extends LinearListFragment<SelectHomeFragment, AdItemBean> {

    @Override
    public ListPageAdapter<AdItemBean> createAdapter() {
        return null;
    }

    @Override
    public String getPageName() {
        return "GameHomeCategoryCategoryFragment";
    }
}

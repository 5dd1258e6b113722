/*
 * Binds the paged-list presenter base to the assist plug category view and its item bean, adding
 * no behavior.
 */
package app.core.presenter.game.home;

import app.core.presenter.common.PagedListModel;
import app.view.game.home.AssistPlugCategoryView;
import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;

public class CategoryHomeFragment extends PagedListModel<AssistPlugCategoryView, AssistPlugCategoryItemBean> {
}

/*
 * List view over AssistPlugCategoryItemBean entries with no added members.
 */
package app.view.game.home;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;

public interface AssistPlugCategoryView
        extends ListDataView<AssistPlugCategoryItemBean> {
}

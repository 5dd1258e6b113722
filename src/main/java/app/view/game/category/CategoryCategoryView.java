/*
 * List view over GameCategoryCategoryBean entries with no extra members.
 */
package app.view.game.category;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.category.GameCategoryCategoryBean;

public interface CategoryCategoryView
        extends ListDataView<GameCategoryCategoryBean> {
}

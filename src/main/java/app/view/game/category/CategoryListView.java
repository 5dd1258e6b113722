/*
 * Page-change view that receives the category list response, a list of GameCategoryBean, through
 * one method on success and another on error.
 */
package app.view.game.category;

import app.view.base.PageChangeView;

import cn.jaldenex.bean.game.category.GameCategoryBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public interface CategoryListView extends PageChangeView {
    void onCategoryList(EntityResponseBean<List<GameCategoryBean>> responseBean);

    void onCategoryError(EntityResponseBean<List<GameCategoryBean>> responseBean);
}

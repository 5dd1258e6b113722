/*
 * Pager view contract that receives a category list request's outcome, with separate callbacks for
 * the successful response and the failed one.
 */
package cn.jaldenex.model.game.category;

import cn.jaldenex.bean.game.category.GameCategoryBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.model.pager.IViewPagerModel;

import java.util.List;

public interface GameCategoryPagerModel extends IViewPagerModel {

    void onCategorySuccess(EntityResponseBean<List<GameCategoryBean>> entityResponseBean);

    void onCategoryError(EntityResponseBean<List<GameCategoryBean>> entityResponseBean);
}

/*
 * Pager view contract that can also switch to a given page position.
 */
package cn.jaldenex.model.game.category;

import cn.jaldenex.model.pager.IViewPagerModel;

public interface GameCategoryNewPagerModel extends IViewPagerModel {

    void selectPage(int position);
}

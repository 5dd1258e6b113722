/*
 * Adds nothing to the shared pager contract; it only gives this view its own type.
 */
package cn.jaldenex.model.home;

import cn.jaldenex.model.pager.IViewPagerModel;

public interface HomeGameRankingModel extends IViewPagerModel {
}

/*
 * Pager view contract with no members beyond the shared pager contract.
 */
package cn.jaldenex.model.game.speed;

import cn.jaldenex.model.pager.IViewPagerModel;

public interface GameSpeedPagerModel extends IViewPagerModel {
}

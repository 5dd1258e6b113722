/*
 * Has the same shape as GameInfoAndTagCallback: a GameInfoAndTagBean list view with no members of
 * its own.
 */
package app.ui.speed;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public interface GameInfoAndTagSubCallback extends ListDataView<GameInfoAndTagBean> {
}

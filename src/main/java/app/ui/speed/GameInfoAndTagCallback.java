/*
 * Declares no members of its own; it is ListDataView specialised to GameInfoAndTagBean.
 */
package app.ui.speed;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public interface GameInfoAndTagCallback extends ListDataView<GameInfoAndTagBean> {
}

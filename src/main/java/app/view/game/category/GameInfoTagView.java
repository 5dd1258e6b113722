/*
 * A second list view type over GameInfoAndTagBean entries, also adding no members.
 */
package app.view.game.category;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public interface GameInfoTagView extends ListDataView<GameInfoAndTagBean> {
}

/*
 * List view over GameInfoAndTagBean entries that declares no extra members.
 */
package app.view.game.category;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public interface GameInfoTagListView
        extends ListDataView<GameInfoAndTagBean> {
}

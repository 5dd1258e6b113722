/*
 * List view of GameInfoAndTagBean items that also takes game info listener events.
 */
package app.view.game;

import app.view.base.ListDataView;

import app.main.listener.game.GameInfoListener;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public interface GameInfoView
        extends ListDataView<GameInfoAndTagBean>, GameInfoListener {
}

/*
 * Declares one callback that receives a selected game info and tag bean.
 */
package app.main.listener.game;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public interface GameInfoListener {

    void onGameInfoSelected(GameInfoAndTagBean infoBean);
}

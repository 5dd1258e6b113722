/*
 * Declares one callback that receives the selected game speed bean.
 */
package app.main.listener.game;

import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

public interface SpeedListener {

    void onSpeedSelected(GameSpeedCCBean speedBean);
}

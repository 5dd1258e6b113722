/*
 * Delivers game info with its tags, plus one of three mode constants (0 to 2).
 */
package app.common.listener;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public interface GameInfoListener {
    int MODE_NONE = 0;
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;

    void onGameInfo(GameInfoAndTagBean info, int mode);
}

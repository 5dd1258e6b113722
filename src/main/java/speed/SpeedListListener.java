/*
 * Delivers a message with a list of speed items, or a single speed item.
 */
package speed;

import cn.jaldenex.bean.game.speed.GameSpeedItemBean;

import java.util.List;

public interface SpeedListListener {
    void onSpeedList(String message, List<GameSpeedItemBean> data);

    void onSpeedItem(GameSpeedItemBean isBinder);
}

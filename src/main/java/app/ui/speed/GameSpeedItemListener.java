/*
 * A GameSpeedItemBean list view joined with MessageListener and SpeedListListener, adding a click
 * callback and an int progress callback.
 */
package app.ui.speed;

import app.common.listener.MessageListener;
import speed.SpeedListListener;
import app.view.base.ListDataView;

import cn.jaldenex.bean.game.speed.GameSpeedItemBean;

public interface GameSpeedItemListener extends ListDataView<GameSpeedItemBean>, MessageListener, SpeedListListener {
    void onSpeedItemClick();

    void onSpeedItemProgress(int progress);
}

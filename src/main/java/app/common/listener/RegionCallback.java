package app.common.listener;

/**
 * 加速游戏与区服选择的回调，即 app.main.listener.game 中的各个监听
 */
public interface RegionCallback {

    interface SpeedListener extends app.main.listener.game.SpeedListener {
    }

    interface RegionListener extends app.main.listener.game.RegionListener {
    }

    interface StringListener extends app.main.listener.game.StringListener {
    }

    interface GameInfoListener extends app.main.listener.game.GameInfoListener {
    }
}

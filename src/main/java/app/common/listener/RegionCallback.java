package app.common.listener;

import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

/**
 * 加速游戏与区服选择的回调
 */
public interface RegionCallback {

    /**
     * 加速列表中选中的游戏
     */
    interface SpeedListener {
        void onSpeedSelected(GameSpeedCCBean bean);
    }

    /**
     * 选中的区服
     */
    interface RegionListener {
        void onRegionSelected(RegionInfo regionInfo);
    }

    /**
     * 按游戏id或包名的通知
     */
    interface StringListener {
        void onStringSelected(String value);
    }

    interface GameInfoListener extends app.common.listener.GameInfoListener {
    }
}

/*
 * A BaseView that extends OnGameSpeedStatusListener with stop, start-success and start-failure
 * signals, plus a callback delivering a GameSpeedTopBean.
 */
package app.ui.speed;

import app.view.BaseView;

import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedTopBean;

import com.ss.android.listener.OnGameSpeedStatusListener;

import java.util.List;

public interface GameSpeedStatusListener extends BaseView, OnGameSpeedStatusListener {

    void onSpeedStop();

    void onStartSuccess();

    void onSpeedStartFailed();

    void onSpeedTopLoaded(GameSpeedTopBean bean);

    /**
     * Delivers the helper type list together with a separate URL string in a single call.
     */
    void onHelperTypesLoaded(List<GameHelperTypeItemBean> helperTypes, String topUrl);
}

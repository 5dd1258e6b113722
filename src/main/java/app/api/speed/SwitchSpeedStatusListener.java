package app.api.speed;

import app.view.BaseView;

import com.ss.android.listener.OnSwitchSpeedStatusListener;

/**
 * 主机加速配置页：接收主机加速状态
 */
public interface SwitchSpeedStatusListener extends BaseView, OnSwitchSpeedStatusListener {
}

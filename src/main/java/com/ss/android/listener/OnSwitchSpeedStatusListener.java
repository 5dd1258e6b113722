package com.ss.android.listener;

/**
 * 主机(Switch)加速状态回调。
 */
public interface OnSwitchSpeedStatusListener {
    void onSwitchSpeedStatus(int status);
}

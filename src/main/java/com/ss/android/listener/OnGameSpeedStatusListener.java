package com.ss.android.listener;

import com.ss.android.bean.VPNNetStatusBean;

/**
 * 加速状态回调：网络状态、运行状态、加速时长、断网停止。
 */
public interface OnGameSpeedStatusListener {
    void onGameSpeedNetStatus(VPNNetStatusBean netStatusBean);

    void onGameSpeedRunning(int status);

    void onGameSpeedTime(long time);

    void onStopNetConnectFail();
}

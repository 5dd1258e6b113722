package com.ss.android.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 主机(Switch)加速服务：随 LocalVpnService 在 VPN 进程中启动，主机的流量由原生代理经 6.6.6.6 转发，
 * 连上后原生层回调 type 8(SWITCH_VPN_CONNECTED)。本服务只保持 VPN 进程存活。
 */
public class SwitchService extends Service {

    public static boolean isRunning = false;

    public static void startSwitchService(Context context) {
        context.startService(new Intent(context, SwitchService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

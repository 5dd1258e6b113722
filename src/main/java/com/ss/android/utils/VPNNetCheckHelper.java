package com.ss.android.utils;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.listener.OnVpnNetCheckStatusListener;

/**
 * VPN 进程的线路检测：加速连上后检测一次，同一时间只保留一个检测线程。
 */
public class VPNNetCheckHelper {

    public static final VPNNetCheckHelper INS = new VPNNetCheckHelper();

    public MyThread thread = null;

    public static VPNNetCheckHelper getIns() {
        return INS;
    }

    public synchronized void checkNet(VPNDataBean bean, long delayMs, OnVpnNetCheckStatusListener listener) {
        stop();
        thread = new MyThread();
        thread.delayMs = delayMs;
        thread.mVPNDataBean = bean;
        thread.mOnVpnNetCheckStatusListener = listener;
        thread.start();
    }

    public synchronized void stop() {
        if (thread != null) {
            thread.callbackEnabled = false;
            thread.interrupt();
            thread = null;
        }
    }
}

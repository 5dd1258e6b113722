package com.ss.android.listener;

import android.content.Intent;

import com.ss.android.IVPNStatusListener;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.ui.LocalVpnService;
import com.ss.android.ui.VPNApplication;

/**
 * VPN 进程一侧的状态接口实现，由 VPNBinderProvider 交给 App 进程。
 */
public class IVPNStatusListenerImpl extends IVPNStatusListener.Stub {

    @Override
    public VPNDataBean getVPNDataBean() {
        return VPNApplication.mApplication.getVPNDataBean();
    }

    @Override
    public boolean isRunning() {
        return LocalVpnService.isRunning;
    }

    /**
     * 通知 LocalVpnService 停止：关闭隧道与代理，停止状态由服务广播出去。
     */
    @Override
    public void stopVPN() {
        Intent intent = new Intent(VPNApplication.mApplication, LocalVpnService.class);
        intent.putExtra(LocalVpnService.KEY_TYPE, LocalVpnService.KEY_STOP);
        LocalVpnService.startService(VPNApplication.mApplication, intent);
    }
}

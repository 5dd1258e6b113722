package com.ss.android.binder;

import android.os.IBinder;

import com.garnorio.binder.BinderProvider;
import com.ss.android.ui.VPNApplication;

/**
 * VPN 进程的 Binder 提供者(authority cn.jaldenex.hw.binder.VPNBinderProvider)：把 IVPNStatusListener
 * 的实现交给 App 进程的 VPNTempHelper。
 */
public class VPNBinderProvider extends BinderProvider {

    public static final String SERVER_BINDER_KEY = "server_binder";

    @Override
    public IBinder getBinder() {
        return VPNApplication.mApplication.getIVPNStatusListener();
    }

    @Override
    public String getBinderKey() {
        return SERVER_BINDER_KEY;
    }
}

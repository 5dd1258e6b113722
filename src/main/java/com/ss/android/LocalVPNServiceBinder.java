package com.ss.android;

import android.os.Binder;

/**
 * LocalVpnService 绑定时返回的 Binder：App 进程只用它感知 VPN 进程是否存活(linkToDeath)。
 */
public class LocalVPNServiceBinder extends Binder {
}

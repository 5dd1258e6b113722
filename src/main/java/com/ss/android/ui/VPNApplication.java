/*
 * Keeps process-wide VPN state: the bean stored by VPNActivity, a lazily built status listener,
 * and network checks whose results are written into the bean and broadcast. The static
 * mApplication lets other code reach the instance.
 */
package com.ss.android.ui;

import android.content.res.Configuration;

import com.garnorio.application.ProcessApplication;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.IVPNStatusListenerImpl;
import com.ss.android.listener.OnVpnNetCheckStatusListener;
import com.ss.android.utils.VPNNetCheckHelper;

public class VPNApplication extends ProcessApplication {
    public static final String TAG = "VPNApplication";

    /**
     * Set in the constructor, so it exists before onCreate runs.
     */
    public static VPNApplication mApplication;
    public VPNDataBean mVPNDataBean;
    public IVPNStatusListenerImpl mIVPNStatusListener;

    public VPNApplication() {
        mApplication = this;
    }

    public static void setMainClass(Class mainClass) {
        mMainClass = mainClass;
    }

    public static Class mMainClass;

    public void setVPNDataBean(VPNDataBean vpnDataBean) {
        mVPNDataBean = vpnDataBean;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public String getCurrentProcessName() {
        return "cn.jaldenex.hw:cn_jaldenex_hw";
    }


    /**
     * Created on the first call and reused afterwards.
     */
    public IVPNStatusListenerImpl getIVPNStatusListener() {
        if (mIVPNStatusListener == null) {
            mIVPNStatusListener = new IVPNStatusListenerImpl();
        }
        return mIVPNStatusListener;
    }

    /**
     * Prefers the bean held by LocalVpnService and falls back to the one set through
     * setVPNDataBean.
     */
    public VPNDataBean getVPNDataBean() {
        VPNDataBean vpnDataBean = LocalVpnService.mVPNDataBean;
        if (vpnDataBean == null)
            vpnDataBean = mVPNDataBean;
        return vpnDataBean;
    }

    public void checkNet(VPNDataBean bean) {
        VPNNetCheckHelper.getIns().checkNet(bean, 0L, new OnVpnNetCheckStatusListener() {
            @Override
            public void onNetCheckStatusResult(boolean result, VPNDataBean bean) {
                // A null bean sends nothing; otherwise the check result is stored in domainResult
                // before the status broadcast.
                if (bean != null) {
                    bean.domainResult = result;
                    VPNStatusHelper.sendVPNConnectStatus(mApplication, bean);
                }
            }
        });
    }

    public void stop() {
        VPNNetCheckHelper.getIns().stop();
    }
}

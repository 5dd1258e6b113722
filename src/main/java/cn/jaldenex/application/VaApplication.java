package cn.jaldenex.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garnorio.application.ProcessApplication;
import com.ss.android.ui.VPNApplication;

/**
 * Hosts the VPN module: registers its ProcessApplication and hands it the application's
 * lifecycle, so the VPN service process gets its own setup.
 */
public class VaApplication extends NetApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ProcessApplication.setCurrentProcessName(Application.getProcessName());
        VPNApplication vpnApplication = new VPNApplication();
        ProcessApplication.addApplication(vpnApplication.getCurrentProcessName(), vpnApplication);
        ProcessApplication.attachBaseContextStatic(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessApplication.setMainProcess(mainProcess);
        ProcessApplication.onCreateStatic();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ProcessApplication.onConfigurationChangedStatic(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ProcessApplication.onLowMemoryStatic();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ProcessApplication.onTerminateStatic();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ProcessApplication.onTrimMemoryStatic(level);
    }
}

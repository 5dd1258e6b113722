/*
 * Orders application startup. onCreate hands onAsyncInit to a cached worker thread, initializes
 * VpnIpManager on the calling thread, runs the parent's onCreate, and continues with initDeferred
 * only in the main process. initDeferred sets up DownloadNotifyHub synchronously and then runs
 * onPostInit on a worker thread, so onPostInit overrides run off the calling thread. onAsyncInit
 * and onPostInit are empty here. registerReceivers registers the broadcast receivers at runtime,
 * one filter per receiver.
 */
package cn.jaldenex.application;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.download.notify.DownloadNotifyHub;
import ocr.broadcast.OcrBroadcastSender;

import cn.jaldenex.receiver.ArchiveReceiver;
import cn.jaldenex.receiver.MinuteTimeTickReceiver;
import cn.jaldenex.receiver.NetworkChangeReceiver;
import cn.jaldenex.receiver.OcrLinkReceiver;
import cn.jaldenex.receiver.PackageInstalledReceiver;
import cn.jaldenex.receiver.VpnReceiver;

import com.ss.android.helper.VPNStatusHelper;

import app.util.ThreadPoolManager;
import app.network.vpn.VpnIpManager;

public class InitApplication extends BaseApplication {

    public int initStep = 0;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // 耗时操作放到子线程
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                onAsyncInit();
            }
        });
        VpnIpManager.getInstance().init();
        super.onCreate();
        // mainProcess is read after super.onCreate; other processes skip the notification hub and
        // onPostInit.
        if (mainProcess) {
            initDeferred();
        }
    }

    private void onIdleInit() {
    }

    @Override
    public void onPostInit() {

    }

    public void initDeferred() {
        DownloadNotifyHub.getInstance().init(this);
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                onPostInit();
            }
        });
    }

    public void onAsyncInit() {

    }

    public void registerReceivers() {
        IntentFilter ocrFilter = new IntentFilter();
        for (String str : OcrBroadcastSender.ACTIONS) {
            ocrFilter.addAction(str);
        }
        registerReceiver(new OcrLinkReceiver(), ocrFilter);
        // 监听VPN
        IntentFilter vpnFilter = new IntentFilter();
        for (String action : VPNStatusHelper.ACTION_LIST) {
            vpnFilter.addAction(action);
        }
        registerReceiver(new VpnReceiver(), vpnFilter);
        // 监听安装
        IntentFilter pkgFilter = new IntentFilter();
        for (String action : PackageInstalledReceiver.PACKAGE_ACTIONS) {
            pkgFilter.addAction(action);
        }
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        pkgFilter.addDataScheme("package");
        registerReceiver(new PackageInstalledReceiver(), pkgFilter);
        IntentFilter archiveFilter = new IntentFilter();
        for (String action : ArchiveReceiver.ACTIONS) {
            archiveFilter.addAction(action);
        }
        registerReceiver(new ArchiveReceiver(), archiveFilter);
        // 网络状态变化
        IntentFilter netFilter = new IntentFilter();
        for (String action : NetworkChangeReceiver.ACTIONS) {
            netFilter.addAction(action);
        }
        registerReceiver(new NetworkChangeReceiver(), netFilter);
        IntentFilter minuteFilter = new IntentFilter();
        // ACTION_TIME_TICK reaches only receivers registered in code, once per minute.
        minuteFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(new MinuteTimeTickReceiver(), minuteFilter);
    }

}

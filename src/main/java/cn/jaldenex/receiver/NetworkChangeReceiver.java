package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.emoji.SettingsHelper;
import app.util.NetworkUtils;

import cn.jaldenex.services.DownloadServer;

/**
 * Network changes: when the phone leaves Wi-Fi for mobile data while "download on Wi-Fi only" is
 * on, the running game downloads are paused, as a new download would ask first.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final String[] ACTIONS = {ConnectivityManager.CONNECTIVITY_ACTION};

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.getInstance().isNetworkConnected()
                && !NetworkUtils.getInstance().isWifiConnected()
                && SettingsHelper.getInstance().isDownByWifi()) {
            DownloadServer.pauseAll(context);
        }
    }
}

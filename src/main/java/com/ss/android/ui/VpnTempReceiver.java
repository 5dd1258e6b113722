/*
 * Decodes the app's VPN broadcasts by action string and hands each to a hook that a subclass
 * supplies, some of which have empty defaults. It also keeps one session-time record in the
 * default shared preferences. Each time-change broadcast overwrites that record, and the
 * collect-data action reports it once through onEventValue and then clears it. The ping start and
 * stop actions drive PingService, whose results come back here as the VPN_PING action.
 */
package com.ss.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;

import app.util.AppLogger;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class VpnTempReceiver extends BroadcastReceiver {
    public static final String TAG = VpnTempReceiver.class.getSimpleName();
    /**
     * onAckTime fires when the received time is a multiple of this, for example 15 or 45 but not
     * 44; a time of 0 also matches.
     */
    public static final int ACK_TIME = 15;


    /**
     * Removes all four keys that writeUmengVpnTimeLog sets; apply writes in the background.
     */
    public static void clearUmengVpnTimeLog(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit()
                .remove("time")
                .remove("game_id")
                .remove("game_name")
                .remove("pkg")
                .apply();
    }

    /**
     * The long time is cast to int, so only its low 32 bits are stored.
     */
    public static void writeUmengVpnTimeLog(Context context, VPNDataBean bean, long time) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit()
                .putInt("time", (int) time)
                .putString("game_id", bean.gameId)
                .putString("game_name", bean.name)
                .putString("pkg", bean.packageName)
                .apply();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "cn.jaldenex.hw_VPN_COLLECT_DATA": {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                // Defaults of 0 and empty strings make the check below fail when no record is
                // stored.
                int time = sp.getInt("time", 0);
                String gameId = sp.getString("game_id", "");
                String gameName = sp.getString("game_name", "");
                String pkg = sp.getString("pkg", "");
                if (time > 0 && !TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(gameName)) {
                    // TreeMap gives the three keys a sorted iteration order.
                    Map<String, String> map = new TreeMap<>();
                    map.put("game_id", gameId);
                    map.put("game_name", gameName);
                    map.put("pkg", pkg);
                    onEventValue(context, map, time);
                }
                // The record is cleared whether or not it was reported, so it is sent at most
                // once.
                clearUmengVpnTimeLog(context);
            }
            break;
            case "cn.jaldenex.hw_VPN_TIME_CHANGE": {
                long time = intent.getLongExtra("time", 0);
                VPNDataBean bean = intent.getParcelableExtra("data");
                if (bean != null) {
                    writeUmengVpnTimeLog(context, bean, time);
                }
                // Runs even when the bean is missing; only the preference write and the ack need
                // the bean.
                onGameSpeedTime(time);
                if (time % ACK_TIME == 0) {
                    // The ack also needs a positive port and a non-empty server id.
                    if (bean != null && bean.port > 0 && !TextUtils.isEmpty(bean.serverId)) {
                        onAckTime(context, bean.port, bean.serverId);
                    }
                }
            }
            break;
            case "cn.jaldenex.hw_VPN_STATUS_CHANGE": {
                int status = intent.getIntExtra("status", 0);
                VPNDataBean bean = intent.getParcelableExtra("data");
                // Only statuses 1, 3 and 5 are handled; any other value, including the default 0,
                // is ignored. Status 5 calls onVPNStart before onVPNStatusChange.
                if (1 == status) {
                    onVPNRunning(context, status);
                } else if (3 == status) {
                    onVPNStop(context, status, bean);
                } else if (5 == status) {
                    onVPNStart(context, bean);
                    onVPNStatusChange(context, status);
                }
            }
            break;
            case "cn.jaldenex.hw_VPN_STOP_NET_CONNECT_FAIL":
                AppLogger.logInfo(TAG, "ACTION_VPN_STOP_NET_CONNECT_FAIL");
                onStopNetConnectFail();
                break;
            case "cn.jaldenex.hw_VPN_CHANGE_SERVER": {
                AppLogger.logInfo(TAG, "ACTION_VPN_CHANGE_SERVER");
                // Both extras may be null and are passed on unchecked.
                List<VPNDataBean> servers = intent.getParcelableArrayListExtra("data_list");
                VPNDataBean bean = intent.getParcelableExtra("data");
                onUpdateVpnServer(servers, bean);
            }
            break;
            case "cn.jaldenex.hw_VPN_PING": {
                VPNNetStatusBean statusBean = intent.getParcelableExtra("data");
                if (statusBean != null) {
                    onGameSpeedNetStatus(statusBean);
                }
            }
            break;
            // Both actions share one handler, and the action is passed on so the subclass can tell
            // them apart.
            case "cn.jaldenex.hw_VPN_LOG":
            case "cn.jaldenex.hw_VPN_DOWNLOAD_FAILED": {
                AppLogger.logInfoTag("VPNStatusHelper.ACTION_VPN_FAILED");
                String msg = intent.getStringExtra("data");
                onVpnConnectLog(context, action, msg);
            }
            break;
            case "cn.jaldenex.hw_VPN_REPORT": {
                AppLogger.logInfoTag("VPNStatusHelper.ACTION_VPN_REPORT");
                VPNDataBean dataBean = intent.getParcelableExtra("data");
                onVpnConnectReport(context, dataBean);
            }
            break;
            case "cn.jaldenex.hw_VPN_PING_SERVER_START": {
                VPNDataBean vpnDataBean = intent.getParcelableExtra("data");
                if (vpnDataBean != null) {
                    // startPingService also drops a bean with an empty ip.
                    PingService.startPingService(context, vpnDataBean);
                }
            }
            break;
            case "cn.jaldenex.hw_VPN_PING_SERVER_STOP": {
                PingService.stopPingService(context);
            }
            break;
            case "cn.jaldenex.hw_VPN_NOTIFICATION": {
                AppLogger.logDebugTag("ACTION_VPN_NOTIFICATION");
                onVpnNotification(context);
            }
            break;
            case "cn.jaldenex.hw_VPN_STOP_NOW": {
                stopVPNNow();
            }
            break;
            case "cn.jaldenex.hw_VPN_CONNECT_FAILED": {
                VPNDataBean vpnDataBean = intent.getParcelableExtra("data");
                onVpnConnectFailed(context, vpnDataBean);
            }
            break;
            case "cn.jaldenex.hw_VPN_APP_CLOSE": {
                String packageName = intent.getStringExtra("package_name");
                AppLogger.logDebugTag("ACTION_VPN_APP_CLOSE " + packageName);
                onAppClose(packageName);
            }
            break;
            case "cn.jaldenex.hw_VPN_APP_ACCOUNT_IS_LOGGED": {
                String reason = intent.getStringExtra("data");
                onAppAccountIsLoggedIn(reason);
            }
            break;
            case "cn.jaldenex.hw_VPN_FORCED_STOPPED":
                String reason = intent.getStringExtra("data");
                onVpnForcedStopped(reason);
                break;
            case "cn.jaldenex.hw_SWITCH_VPN_CONNECTED":
                String data = intent.getStringExtra("data");
                onSwitchVpnConnected(data);
            // The switch-connected case has no break and falls into default, which only breaks.
            default:
                break;
        }
    }

    /**
     * Empty default, called for status 5 with a bean that may be null.
     */
    public void onVPNStart(Context context, VPNDataBean vpnDataBean) {
    }

    public void onAppClose(String packageName) {

    }

    public abstract void stopVPNNow();

    public abstract void onVpnNotification(Context context);

    /**
     * onReceive passes game_id, game_name and pkg, all non-empty, and a positive time.
     */
    public abstract void onEventValue(Context context, Map<String, String> map, int time);

    /**
     * onReceive calls this only with a positive port and a non-empty server id.
     */
    public abstract void onAckTime(Context context, int port, String serverId);

    /**
     * onReceive calls this only with a non-null bean.
     */
    public abstract void onGameSpeedNetStatus(VPNNetStatusBean value);

    public abstract void onGameSpeedTime(long time);

    public abstract void onVPNStatusChange(Context context, int status);

    public void onVpnNetStatusCheck(Context context, VPNDataBean connectionVpnNetStatusBean, long time) {

    }

    public void onVpnConnectReport(Context context, VPNDataBean dataBean) {

    }

    /**
     * msg may be null when the broadcast has no data extra.
     */
    public abstract void onVpnConnectLog(Context context, String action, String msg);

    public void reportConnectToUm(Context context, boolean success, VPNDataBean dataBean) {

    }

    public abstract void onVPNRunning(Context context, int status);

    /**
     * bean may be null when the broadcast carries no data.
     */
    public abstract void onVPNStop(Context context, int status, VPNDataBean bean);

    public abstract void onStopNetConnectFail();

    public abstract void onUpdateVpnServer(List<VPNDataBean> servers, VPNDataBean selectBean);

    public abstract void onVpnConnectFailed(Context context, VPNDataBean dataBean);

    public abstract void onAppAccountIsLoggedIn(String reason);

    public abstract void onVpnForcedStopped(String reason);

    public abstract void onSwitchVpnConnected(String reason);
}

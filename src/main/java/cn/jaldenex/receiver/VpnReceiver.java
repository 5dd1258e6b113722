/*
 * Handles the VPN service's callbacks for the game accelerator, mostly passing them to VpnStarter,
 * reporting connection results to the server and to Umeng analytics, and sending connection logs.
 * It also runs a free-time countdown. onVPNRunning seeds it from the user's remaining speed time
 * on the first running callback of a session, each onGameSpeedTime recomputes what is left from
 * the total run time, and onVPNStop resets it. The countdown fields and vpnRunning are shared by
 * these callbacks, so they rely on the order running, then time ticks, then stop.
 */
package cn.jaldenex.receiver;

import android.content.Context;
import android.text.TextUtils;

import app.api.BoosterServerApi;
import app.net.request.callback.CallbackDispatcher;
import app.server.request.BaseServerRequest;
import app.server.request.ServerUploadConnectedStatusRequest;
import app.server.request.UnavailableNodesByIdRequest;
import app.server.request.UnavailableNodesRequest;
import app.image.ApkManager;
import app.speed.launch.SwitchSpeedStatusNotifier;
import app.speed.launch.VpnStarter;
import app.navigation.IntentNavigator;
import app.download.notify.SpeedNotificationManager;
import app.pay.huawei.UserManager;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.services.LogService;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.ui.VpnTempReceiver;
import com.umeng.analytics.MobclickAgent;

import app.util.AppLogger;
import app.util.DialogMapFactory;
import app.util.ToastUtils;
import app.network.vpn.VpnIpManager;

import java.util.List;
import java.util.Map;

public class VpnReceiver extends VpnTempReceiver {

    public static final String TAG = VpnReceiver.class.getSimpleName();

    /**
     * Mark on remainingTime's scale: going from above it to at or below it, while still above
     * zero, fires the single free-time notification.
     */
    public static final int FREE_TIME_THRESHOLD = 900;

    /**
     * Remaining time read when the session is seeded; it stays fixed, because ticks subtract the
     * total run time from it rather than decrementing it.
     */
    public int remainingTime;
    /**
     * Value computed at the previous tick; it is -1 until a session is seeded, so no crossing can
     * be detected before that.
     */
    public int lastRemaining = -1;
    /**
     * Set once the notification has fired; it blocks every later tick of the session.
     */
    public boolean limitReached;
    public boolean timerEnabled;
    /**
     * True from the first onVPNRunning until an onVPNStop made while logged in; it keeps later
     * running callbacks from reseeding the countdown.
     */
    public boolean vpnRunning;

    /**
     * Returns the countdown to its idle values and cancels notification 16.
     */
    private void resetState() {
        remainingTime = 0;
        lastRemaining = -1;
        limitReached = false;
        timerEnabled = false;
        SpeedNotificationManager.getInstance().cancelNotification(16);
    }

    @Override
    public void onAckTime(Context context, int type, String key) {
        OnAckReceiver.sendAck(context, type, key, "vpn");
    }

    @Override
    public void onUpdateVpnServer(List<VPNDataBean> server, VPNDataBean oldBean) {
    }

    @Override
    public void onAppAccountIsLoggedIn(String uid) {
        if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().reLogin(true, uid);
        }
    }

    @Override
    public void onAppClose(String packageName) {
        super.onAppClose(packageName);
        // Stops the VPN only when the closed app is the one being accelerated; an empty name or a
        // VPN that is not running is ignored.
        if (!TextUtils.isEmpty(packageName) && VpnStarter.getInstance().isRunning()) {
            VPNDataBean vpn = VpnStarter.getInstance().getVPNDataBean();
            if (vpn != null && packageName.equals(vpn.packageName)) {
                stopVPNNow();
            }
        }
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean vpnNetStatusBean) {
        VpnStarter.getInstance().onGameSpeedNetStatus(vpnNetStatusBean);
    }

    /**
     * Example: remainingTime 1000, previous tick 950, duration 120 gives current 880. Since 950 >
     * 900 and 0 < 880 <= 900, the notification fires and limitReached ends the countdown. A tick
     * that jumps straight to 0 crosses the mark without firing, and later ticks cannot fire it
     * either.
     */
    private void tickCountdown(long duration) {
        if (!timerEnabled || limitReached) {
            return;
        }
        // duration is the total run time so far, not a delta, so it is subtracted from the fixed
        // starting value; max keeps the result from going below zero.
        int elapsed = (int) duration;
        int current = Math.max(0, remainingTime - elapsed);
        if (lastRemaining > FREE_TIME_THRESHOLD
                && current <= FREE_TIME_THRESHOLD) {
            if (current > 0) {
                limitReached = true;
                SpeedNotificationManager.getInstance().notifyFreeSpeedTime();
            }
        }
        lastRemaining = current;
    }

    @Override
    public void onGameSpeedTime(long totalRunTime) {
        // The countdown is updated before the time is handed to VpnStarter.
        tickCountdown(totalRunTime);

        VpnStarter.getInstance().onGameSpeedTime(totalRunTime);
    }

    @Override
    public void onStopNetConnectFail() {
        VpnStarter.getInstance().onStopNetConnectFail();
    }

    @Override
    public void onSwitchVpnConnected(String mappingId) {
        SwitchSpeedStatusNotifier.getInstance().onSwitchSpeedStatus(10);
    }

    @Override
    public void onVPNStart(Context context, VPNDataBean bean) {
        // Sends an Umeng event named after the server with status "start", e.g. serverId 12 gives
        // "speed_server_12"; reportConnectToUm sends the same event with "success" or "fail".
        Map<String, String> value = DialogMapFactory.bindViews();
        value.put("game_id", bean.gameId);
        value.put("ip", bean.ip);
        value.put("serverId", bean.serverId);
        value.put("status", "start");
        MobclickAgent.onEvent(context, "speed_server_" + bean.serverId, value);
    }

    /**
     * Always sets the countdown values, but enables ticks only for a non-VIP user in a session
     * that is not a switch, whose parsed game exists and is not an assist-plugin, limit-free or
     * fake-speed game.
     */
    private void initSpeedState() {
        int total = UserManager.getInstance().getRemainSpeedTime();
        remainingTime = total;
        lastRemaining = total;
        limitReached = false;
        timerEnabled = false;
        if (UserManager.getInstance().isVipNow()) {
            return;
        }
        if (VpnStarter.getInstance().isSwitchGameSpeed()) {
            return;
        }
        GameSpeedCCBean game = VpnStarter.getInstance().parseSpeedGame();
        if (game == null || game.isAssistPlugGame || game.isLimitFree || game.isFakeSpeed()) {
            return;
        }
        timerEnabled = true;
    }

    @Override
    public void onVPNRunning(Context context, int status) {
        // Only the first running callback of a session seeds the countdown; later ones just
        // refresh the IP and pass on the status.
        if (!vpnRunning) {
            initSpeedState();
        }
        vpnRunning = true;
        VpnIpManager.getInstance().updateIp(VpnStarter.getInstance().getIP());
        VpnStarter.getInstance().onVPNStatusChange(status);
    }

    @Override
    public void onVPNStatusChange(Context context, int status) {
        VpnStarter.getInstance().onGameSpeedRunning(5);
    }

    @Override
    public void onVPNStop(Context context, int status, VPNDataBean bean) {
        // Regions are requested once per running session and only for a logged-in user; vpnRunning
        // is cleared only on this path.
        if (UserManager.getInstance().isLogin()) {
            if (vpnRunning) {
                vpnRunning = false;
                BoosterServerApi.requestRegions();
            }
        }
        VpnStarter.getInstance().onVPNStatusChange(status);
        // The countdown is reset on every stop, after VpnStarter has received the new status.
        resetState();

        // A stop that carries no bean also shows a long toast.
        if (bean == null) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.yr);
        }
    }

    @Override
    public void onVpnConnectFailed(Context context, VPNDataBean vpnDataBean) {
        // The toast shows even for a null bean; the unavailable-node report needs both the bean
        // and a logged-in user.
        ToastUtils.getInstance().showLongImmediate(context.getString(R.string.xr));
        if (vpnDataBean == null) return;
        if (UserManager.getInstance().isLogin()) {
            new UnavailableNodesRequest()
                    .setUserId(vpnDataBean.userId)
                    .setMappingId(vpnDataBean.mappingId)
                    .execute();
        }
    }

    @Override
    public void onVpnConnectLog(Context context, String msg, String providerSuffix) {
        try {
            UnavailableNodesByIdRequest request = new UnavailableNodesByIdRequest(providerSuffix);
            // The message picks the request path, and any other message keeps the path the request
            // was built with. Any exception while building or sending is printed and swallowed.
            if ("cn.jaldenex.hw_VPN_LOG".equals(msg)) {
                request.setPath("mu/ccNodes/appClientLog");
            } else if ("cn.jaldenex.hw_VPN_DOWNLOAD_FAILED".equals(msg)) {
                request.setPath("#");
            }
            request.attach(context).setListener(new CallbackDispatcher<String>() {
                @Override
                public void onSuccess(EntityResponseBean<String> responseBean) {
                    AppLogger.logDebugTag("bean=" + responseBean.data);
                }

                @Override
                public void onFailure(EntityResponseBean<String> responseBean) {
                    AppLogger.logDebugTag("bean=" + responseBean.msg);
                }
            }).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEventValue(Context context, Map<String, String> map, int duration) {
    }

    @Override
    public void onVpnForcedStopped(String reason) {
        stopVPNNow();
    }

    @Override
    public void onVpnConnectReport(Context context, VPNDataBean bean) {
        // Reports status 1 or 0 from domainResult when logged in. A failed result records the
        // server id with BaseServerRequest whatever the login state, and the local log is always
        // sent.
        if (bean == null) return;
        if (UserManager.getInstance().isLogin()) {
            new ServerUploadConnectedStatusRequest()
                    .setStatus(bean.domainResult ? 1 : 0)
                    .setGameId(bean.mappingId)
                    .setServerId(bean.serverId)
                    .execute();
        }
        if (!bean.domainResult) {
            BaseServerRequest.addServerId(bean.serverId);
        }
        logVpnResult(context, bean, bean.domainResult);
    }

    @Override
    public void reportConnectToUm(Context context, boolean status, VPNDataBean bean) {
        // The try means a null bean or an analytics failure is printed instead of escaping the
        // callback.
        try {
            Map<String, String> value = DialogMapFactory.bindViews();
            value.put("game_id", bean.gameId);
            value.put("ip", bean.ip);
            value.put("serverId", bean.serverId);
            value.put("status", status ? "success" : "fail");
            MobclickAgent.onEvent(context, "speed_server_" + bean.serverId, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopVPNNow() {
        // Cancels notification 7 before asking VpnStarter to stop; both app close and a forced
        // stop arrive here.
        SpeedNotificationManager.getInstance().cancelNotification(7);
        VpnStarter.getInstance().stopVPN();
    }

    public static void logVpnResult(Context context, VPNDataBean vpbn, boolean result) {
        // the server password is masked so it never reaches the log
        String vpnInfo = String.format("%s=%s,%s=%s,%s=%s\n",
                "ip", vpbn.ip,
                "port", vpbn.port,
                "password", "******");
        // Example: "ip=a,port=b,password=******\n" followed by testResult and then "isSuccess >>>>
        // true".
        vpnInfo += vpbn.testResult;
        vpnInfo += String.format("%s >>>> %s", "isSuccess", result);
        LogService.sendLog(context, LogService.createEntry(vpnInfo));
    }

    @Override
    public void onVpnNotification(Context context) {
        try {
            // Opens the game's detail page when the parsed game has an id and launches the plugin
            // otherwise. Any exception, including one from a missing game, is printed and nothing
            // opens.
            GameSpeedCCBean game = VpnStarter.getInstance().parseSpeedGame();
            if (game.gameId != null) {
                IntentNavigator.openSpeedDetail(context, game, 0);
            } else {
                ApkManager.launchPlugin(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

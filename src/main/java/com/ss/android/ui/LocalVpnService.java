/*
 * Runs an Android VpnService that builds a TUN interface for selected apps and hands its
 * descriptor, with JSON settings, to a native proxy from the proxyjni library. Start, stop and
 * open-package requests arrive as intents in onStartCommand. Start builds the interface in
 * startVPN and calls startProxy; stop goes through closeVpn. The native side calls the static
 * methods onConnectState, protectfd and set4gSockFd, which reach the instance through the static
 * localVpnService field, so they depend on onCreate having run. changeState turns those reports
 * into the shared isRunning flag, a one-second timer and VPNStatusHelper broadcasts.
 */
package com.ss.android.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import cn.jaldenex.R;
import com.ss.android.LocalVPNServiceBinder;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;

import app.util.NetworkUtils;
import app.util.FileUtils;
import app.util.AppLogger;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LocalVpnService extends VpnService {
    public static final String TAG = LocalVpnService.class.getSimpleName();

    static {
        // Runs once when the class loads; startProxy, stopProxy and closeProxy bind to this
        // library, and calling them without it throws UnsatisfiedLinkError.
        System.loadLibrary("proxyjni");
    }



    /**
     * Set in onCreate; changeState and the timer pass it to VPNStatusHelper, so both need onCreate
     * to have run first.
     */
    public Context mContext;
    /**
     * Seconds counter that the timer task increments, and that onVpnTimeSchedule resets to 0 when
     * the timer stops.
     */
    public long mRunningTime;
    public Timer mTimer;
    /**
     * Intent extra read in onStartCommand. KEY_START and KEY_STOP values are matched
     * case-insensitively, and KEY_OPEN_PACKAGE_NAME is matched exactly.
     */
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_START = "start";
    public static final String KEY_STOP = "stop";
    public static final String KEY_DATA = "data";
    public static final String KEY_OPEN_PACKAGE_NAME = "open_package_name";
    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String CHANNEL_ID = "channelId";

    /**
     * startVPN gives VPN_ADDRESS a /24 prefix and SWITCH_VPN_ADDRESS a /32 prefix. VPN_ROUTE uses
     * prefix 0, so the route covers all IPv4 traffic.
     */
    public static final String VPN_ADDRESS = "10.179.21.5";
    public static final String VPN_DNS = "10.179.21.6";
    public static final String VPN_ROUTE = "0.0.0.0";
    public static final String SWITCH_VPN_ADDRESS = "6.6.6.6";

    /**
     * While true, changeState ignores STOPPED, FORCE_STOPPED and STOPPING, and a first CONNECTED
     * skips the checkNet and has-running broadcast. A start intent, onDestroy and a first connect
     * each set it back to false.
     */
    public boolean mChangeServer;
    /**
     * Set in onCreate so the static native callbacks can reach the service instance.
     */
    public static LocalVpnService localVpnService;


    /**
     * Static and shared. It becomes true on CONNECTED and false on stop or destroy. onStartCommand
     * ignores a start while it is true, and onDestroy reports a stop only when it is true.
     */
    public static boolean isRunning = false;
    /**
     * startVPN builds a new interface only while this is null, so a repeated start reuses the open
     * one. closeVpn nulls it so the next start builds a fresh interface.
     */
    public ParcelFileDescriptor vpnInterface = null;
    /**
     * Set from a start intent. It is read for the notification title, timer broadcasts, the stop
     * decision and the open-package update.
     */
    public static VPNDataBean mVPNDataBean;

    public LocalVpnService() {

    }

    /**
     * Removes the notification, then calls stopProxy on a new thread, so that call is not ordered
     * against the interface close below. Closing and nulling vpnInterface makes the next startVPN
     * establish a new interface. A close failure is only logged.
     */
    private void closeVpn() {
        stopForeground(true);
        AppLogger.logDebugTag("closeVpn isRunning=" + isRunning);
        new Thread(new Runnable() {
            @Override
            public void run() {
                stopProxy();
            }
        }).start();
        onRevoke();
        try {
            if (vpnInterface != null) {
                vpnInterface.close();
                vpnInterface = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // The instance is published before anything else so native callbacks arriving later can
        // reach it.
        localVpnService = this;
        createNotificationChannel(this);
        try {
            // A failure here is only logged, so the VPN service still finishes creating.
            SwitchService.startSwitchService(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void createNotificationChannel(Context context) {
        // Channels exist only from API 26. On older versions nothing is created, and
        // startForegroundService sets the channel id only on the same versions. Creating a channel
        // with an existing id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID, "jaldeNex", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);

        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Lazily creates the binder, so every bind gets the same instance.
        if (mLocalVPNServiceBinder == null) {
            mLocalVPNServiceBinder = new LocalVPNServiceBinder();
        }
        return mLocalVPNServiceBinder;
    }

    public LocalVPNServiceBinder mLocalVPNServiceBinder;

    @Override
    public void onDestroy() {
        Log.e("LocalVpnSerivce", "onDestroy");
        stopForeground(true);
        super.onDestroy();
        mChangeServer = false;

        // Stop is reported only if a connection was live; isRunning is cleared last so this check
        // still sees the state from before destruction.
        if (isRunning) {
            VPNApplication.mApplication.stop();
            VPNStatusHelper.sendVPNStop(mContext, mVPNDataBean);
        }

        // The native stop runs off the main thread, as in closeVpn.
        new Thread(new Runnable() {
            @Override
            public void run() {
                stopProxy();
            }
        }).start();

        if (mTimer != null) {
            mTimer.cancel();
        }
        isRunning = false;

    }

    /**
     * native 层回调，上报代理连接状态
     *
     * @param type  回调类型
     * @param paras 回调内容
     */
    public static void onConnectState(int type, String paras) {
        // Native reports use type 1 for connection state, 2 for download failure, 6 for server
        // notices and 8 for switch success. The other types only log.
        AppLogger.logError("hhhhh", "type=" + type + ",onConnectState " + paras);
        if (TextUtils.isEmpty(paras)) {
            return;
        }
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(paras);
                // optInt turns a missing key into 0, so a report without "code" counts as
                // connected. For example, {"code":0,"delay":35,"loss":2} gives CONNECTED, then
                // changeNetState(35, 2) shows 35ms in the notification.
                int code = jsonObject.optInt("code");
                int delay = jsonObject.optInt("delay");
                int loss = jsonObject.optInt("loss");

                if (localVpnService != null) {
                    if (code == 0) {
                        localVpnService.changeState(BaseService.CONNECTED, "");
                        localVpnService.changeNetState(delay, loss);
                    } else if (code == 4 || code == -1) {
                        // For code -1, the failure is sent with the raw JSON and the proxy is
                        // stopped on the calling thread before STOPPED. Code 4 goes straight to
                        // STOPPED.
                        if (code == -1) {
                            localVpnService.changeState(BaseService.FAILED_CONNECT, paras);
                            localVpnService.stopProxy();
                        }
                        localVpnService.changeState(BaseService.STOPPED, "");
                    } else if (code == 3) {
                        localVpnService.changeState(BaseService.STOPPING, "");
                    } else if (code == 100) {

                    } else if (code == 7) {
                        localVpnService.changeState(BaseService.FAILED_CONNECT_BLOCK, "");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            if (TextUtils.isEmpty(paras)) {
                return;
            }
            // The raw text becomes the error that changeState passes to sendDownloadFailedLog.
            localVpnService.changeState(BaseService.FAILED_DOWNLOAD, paras);
        } else if (type == 5) {
            if (TextUtils.isEmpty(paras)) {
                return;
            }
        } else if (type == 6) {
            try {
                JSONObject jsonObject = new JSONObject(paras);
                // "data" holds JSON as a string and is parsed a second time. For example,
                // {"upThrow":1,"data":"{\"code\":2}"} gives VPN_FORCED_STOPPED. If "data" is
                // missing, optString returns "", new JSONObject("") throws, and the catch logs it.
                int upThrow = jsonObject.optInt("upThrow");
                if (upThrow == 1) {
                    String data = jsonObject.optString("data");
                    jsonObject = new JSONObject(data);
                    String time = jsonObject.optString("time");
                    int code = jsonObject.optInt("code");
                    if (localVpnService != null) {
                        if (code == 1) {
                            localVpnService.changeState(BaseService.FAILED_APP_ACCOUNT_IS_LOGGED, time);
                        } else if (code == 2) {
                            localVpnService.changeState(BaseService.VPN_FORCED_STOPPED, "");
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 8) {
            AppLogger.logError("hhhhh", "switch加速成功");
            if (localVpnService != null) {
                // The switch status is recorded on the shared bean before the broadcast, so
                // receivers reading the bean see SUCCESS.
                if (mVPNDataBean != null) {
                    mVPNDataBean.mSwitchSpeedStatus = VPNStatusHelper.SWITCH_STATUS_SUCCESS;
                }
                localVpnService.changeState(BaseService.SWITCH_VPN_CONNECTED, "");
            }
        }
    }

    public static void onClose() {
    }

    /**
     * 设置套接字走数流
     */
    public static void set4gSockFd(int fd) {
        AppLogger.logDebug(TAG, "set4gSockFd fd1111=" + fd);
        // Only logs and forwards the raw descriptor; NetworkUtils chooses the network to bind it
        // to.
        NetworkUtils.getInstance().bindSocketToNetwork(fd);
    }


    public static void protectfd(int fd) {
        AppLogger.logDebug(TAG, "protect fd1111=" + fd);
        boolean ret = localVpnService.protect(fd);
        AppLogger.logDebug(TAG, "protect fd2222=" + fd + " ret=" + ret);

    }


    /**
     * State codes for changeState; onConnectState maps native codes onto them.
     */
    public class BaseService {
        public static final int CONNECTED = 0;
        public static final int STOPPED = 1;
        public static final int STOPPING = 2;
        public static final int FORCE_STOPPED = 3;//强制停止
        public static final int UPLOAD = 4;
        public static final int FAILED_DOWNLOAD = 5;
        public static final int FAILED_CONNECT = 6;
        public static final int FAILED_CONNECT_BLOCK = 7;
        public static final int FAILED_APP_ACCOUNT_IS_LOGGED = 8;
        public static final int VPN_FORCED_STOPPED = 9;
        public static final int SWITCH_VPN_CONNECTED = 10;

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logInfo(TAG, "onStartCommand intent=" + intent);

        if (intent != null) {
            String type = intent.getStringExtra(KEY_TYPE);
            AppLogger.logInfo(TAG, "KEY_TYPE =" + type);
            // A start only acts when not already running and needs a bean with a proxy URL and
            // packageName. When needVPN is false, no tunnel is built and CONNECTED is reported
            // directly.
            if (KEY_START.equalsIgnoreCase(type)) {
                mChangeServer = false;
                AppLogger.logInfo(TAG, "isRunning =" + isRunning);
                if (!isRunning) {
                    mVPNDataBean = intent.getParcelableExtra(KEY_DATA);
                    AppLogger.logInfo(TAG, "mVPNDataBean =" + mVPNDataBean);
                    if (mVPNDataBean != null && !TextUtils.isEmpty(mVPNDataBean.getProxyUrl()) && !TextUtils.isEmpty(mVPNDataBean.packageName)) {
                        NetworkUtils.getInstance().requestNetwork();
                        if (mVPNDataBean.needVPN) {
                            // A failed start tears down whatever was built, then reports that the
                            // VPN has stopped.
                            if (!startVPN(mVPNDataBean)) {
                                closeVpn();
                                VPNStatusHelper.sendVPNHasStopNow(this);
                            }
                        } else {
                            changeState(BaseService.CONNECTED, "");
                        }
                    } else {
                        VPNStatusHelper.sendVPNHasStopNow(this);
                    }
                }
            } else if (KEY_STOP.equalsIgnoreCase(type)) {
                // With a tunnel, closing goes through closeVpn. Otherwise STOPPED is applied
                // directly, because no native proxy will report it.
                if (mVPNDataBean != null && mVPNDataBean.needVPN) {
                    closeVpn();
                } else {
                    changeState(BaseService.STOPPED, "");
                }
            } else if (KEY_OPEN_PACKAGE_NAME.equals(type)) {
                String packageName = intent.getStringExtra(KEY_PACKAGE_NAME);
                if (mVPNDataBean != null) {
                    mVPNDataBean.openPackageName = packageName;
                }

            }
        }

        // START_STICKY asks the system to recreate the service after it is killed; such a restart
        // delivers a null intent, which the check above skips.
        return START_STICKY;

    }


    public static void startService(Context context, Intent intent) {
        // From API 26, a background service must be started with startForegroundService and must
        // then call startForeground; startVPN does this through startForegroundService(this, 0).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void startForegroundService(Service service, long ms) {
        // Reads the static bean, so it needs a start intent to have set mVPNDataBean. For example,
        // ms=35 gives the text "网络延迟：35ms".
        startForegroundService(service, "CC正在加速" + mVPNDataBean.name, "网络延迟：" + ms + "ms");
    }

    public static void startForegroundService(Service service, String title, String info) {
        Notification.Builder builder = new Notification.Builder(service);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title);
        // No default sound, vibration or lights, because this notification is refreshed on every
        // ping report.
        builder.setDefaults(0);
        builder.setContentText(info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }

        Notification build = builder.build();
        Intent intent = VPNStatusHelper.getNotificationIntent();
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across refreshes.
        // Tapping the notification sends a broadcast, not an activity start.
        build.contentIntent = PendingIntent.getBroadcast(service.getApplicationContext(), 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Notification id 1 is fixed, so each call replaces the same notification.
        service.startForeground(1, build);
    }


    public void onVpnTimeSchedule(final Context context, boolean isStart) {
        if (isStart) {
            // Cancelling first keeps a repeated start from leaving two timers counting into the
            // same field.
            if (mTimer != null) {
                mTimer.cancel();
                mRunningTime = 0;
            }
            mTimer = new Timer();
            // The task runs at once and then every 1000 ms on the Timer's own thread. The first
            // broadcast carries 1, and after a minute it carries 60.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mRunningTime++;
                    VPNStatusHelper.sendVPNTime(context, mVPNDataBean, mRunningTime);
                }
            }, 0, 1000);
        } else {
            // Collected data is sent before the counter is reset.
            VPNStatusHelper.sendVPNCollectDATA(context);
            if (mTimer != null) {
                mTimer.cancel();
            }
            mRunningTime = 0;
        }
    }

    private String getStartProxyJson(VPNDataBean vpnDataBean) {
        // Returns "" when the bean is null or when building the JSON throws, so the native side
        // can receive an empty string.
        String proxyJson = "";
        if (vpnDataBean == null) {
            return proxyJson;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dns1", "114.114.114.114");
            jsonObject.put("serverHost", vpnDataBean.clientSocketIpAddress);

            jsonObject.put("serverPort", vpnDataBean.clientSocketPort);
            jsonObject.put("verifyClientConnect", vpnDataBean.getVerifyClientConnect());
            jsonObject.put("token", vpnDataBean.getToken());
            jsonObject.put("speedLimit", vpnDataBean.getSpeedLimit());
            jsonObject.put("enable2Channel", vpnDataBean.getChannelMode());
            proxyJson = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return proxyJson;
    }


    /**
     * The notification is shown first with 0ms; delay updates replace it later. Any exception
     * returns false, and the caller then runs closeVpn.
     */
    private boolean startVPN(VPNDataBean vpnDataBean) {
        AppLogger.logInfo(TAG, "serverCfg", vpnDataBean.serverCfg);
        AppLogger.logInfo(TAG, "downloadCfg", vpnDataBean.downloadCfg);
        try {
            startForegroundService(this, 0);
            AppLogger.logInfo(TAG, "vpnInterface", vpnInterface);

            if (vpnInterface == null) {
                Builder builder = new Builder();
                builder.addAddress(VPN_ADDRESS, 24);
                builder.addAddress(SWITCH_VPN_ADDRESS, 32);
                builder.addRoute(VPN_ROUTE, 0);
                builder.addDnsServer(VPN_DNS);
                builder.addDnsServer("114.114.114.114");
                // Runs before establish because the allow-list must be on the builder when the
                // interface is created.
                addAllowedApplication(builder, vpnDataBean);

                builder.setConfigureIntent(PendingIntent.getActivity(this, 0, new Intent(this, VPNActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                // establish returns null if the app has not been prepared for VPN. getFd below
                // then throws, and the catch turns that into false.
                vpnInterface = builder.setSession("CC").establish();
            }
            String defCfg = "{}";
            // The config text is inserted as-is, so it must already be valid JSON. Empty values
            // become {"downloadCfg": {}} and {"serverCfg": []}. A serverCfg of [{"a":1}] becomes
            // {"serverCfg": [{"a":1}]}.
            String downloadCfg = TextUtils.isEmpty(vpnDataBean.downloadCfg) ? defCfg : vpnDataBean.downloadCfg;
            downloadCfg = String.format("{\"downloadCfg\": %s}", downloadCfg);
            String serverCfg = "[]";
            serverCfg = TextUtils.isEmpty(vpnDataBean.serverCfg) ? serverCfg : vpnDataBean.serverCfg;
            serverCfg = String.format("{\"serverCfg\": %s}", serverCfg);
            AppLogger.logInfo(TAG, "serverCfg after", serverCfg);
            AppLogger.logInfo(TAG, "downloadCfg after", downloadCfg);
            // A null or non-numeric mappingId throws NumberFormatException here, which makes the
            // start fail.
            int id = Integer.parseInt(vpnDataBean.mappingId);
            String proxyJson = getStartProxyJson(vpnDataBean);

            // proxyJson carries the token, so only its length is logged
            AppLogger.logError("hhhhh", "proxyJson length = " + proxyJson.length());

            // The native proxy gets the TUN descriptor, an MTU of 1500, and the cache directory
            // for its files.
            startProxy(proxyJson, vpnInterface.getFd(), 1500, vpnDataBean.userId, id, serverCfg, downloadCfg, vpnDataBean.customConf, FileUtils.getCacheDirPath(mContext));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void addAllowedApplication(Builder builder, VPNDataBean vpnDataBean) {
        try {
            // In fake mode the target packageName is left off the allow-list, so only its
            // companion packages are tunnelled. Otherwise every listed package is added.
            boolean isFake = vpnDataBean.isFakeSpeed();
            AppLogger.logInfoTag("addAllowedApplication: isFake = " + isFake);
            for (String packageName : vpnDataBean.packageNames) {
                try {
                    if (isFake) {
                        if (packageName.equals(vpnDataBean.packageName)) {
                            continue;
                        }
                        builder.addAllowedApplication(packageName);
                        AppLogger.logInfoTag("addAllowedApplication:" + packageName);
                    } else {
                        builder.addAllowedApplication(packageName);
                        AppLogger.logInfoTag("addAllowedApplication:" + packageName);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void changeState(int state, String error) {
        switch (state) {
            // A stop during a server change is ignored. Otherwise the timer stops, the application
            // and receivers are told, and isRunning clears.
            case BaseService.STOPPED:
            case BaseService.FORCE_STOPPED:
                AppLogger.logInfo(TAG, "changeState STOP: " + state + " isRunning " + isRunning + " mChangeServer " + mChangeServer);
                if (mChangeServer) {
                    return;
                }

                onVpnTimeSchedule(mContext, false);
                VPNApplication.mApplication.stop();
                VPNStatusHelper.sendVPNStop(mContext, mVPNDataBean);
                isRunning = false;
                break;

            case BaseService.CONNECTED:
                // The native side sends code 0 with every delay report, so only the first
                // CONNECTED after a stop starts the timer and sends broadcasts. Later ones only
                // keep isRunning true.
                if (!isRunning) {
                    if (!mChangeServer) {
                        VPNApplication.mApplication.checkNet(mVPNDataBean);
                        VPNStatusHelper.sendVPNHasRunning(mContext, mVPNDataBean);
                    }
                    mChangeServer = false;
                    onVpnTimeSchedule(mContext, true);
                }
                isRunning = true;
                break;

            case BaseService.STOPPING:
                // STOPPING has no side effect in either branch.
                if (mChangeServer) {
                    return;
                }
                break;
            case BaseService.FAILED_CONNECT:
                VPNStatusHelper.sendVPNConnectStatus(mContext, error);
                // No break here, so a connect failure also sends the download-failed log with the
                // same error text.
                VPNStatusHelper.sendConnectFailedStatus(mContext, mVPNDataBean);
            case BaseService.FAILED_DOWNLOAD:
                VPNStatusHelper.sendDownloadFailedLog(mContext, error);
                break;
            case BaseService.FAILED_CONNECT_BLOCK:
                VPNStatusHelper.sendVPNHasStopUnConnect(mContext);
                break;

            case BaseService.FAILED_APP_ACCOUNT_IS_LOGGED:
                VPNStatusHelper.sendAppAccountIsLoggedMsg(mContext, error);
                break;
            case BaseService.VPN_FORCED_STOPPED:
                VPNStatusHelper.sendForcedStop(mContext, error);
                break;
            case BaseService.SWITCH_VPN_CONNECTED:
                VPNStatusHelper.switchVpnConnected(mContext, error);
                break;
        }
    }

    public void changeNetState(int delay, int loss) {
        // Each report refreshes the foreground notification with the new delay, then broadcasts
        // delay and loss as a ping result.
        startForegroundService(this, delay);
        VPNNetStatusBean netStatusBean = new VPNNetStatusBean();
        netStatusBean.ms = delay;
        netStatusBean.lostPoint = loss;
        VPNStatusHelper.sendPingResult(mContext, netStatusBean);

    }

    /**
     * Runs the native proxy on the TUN descriptor; failures come back later through
     * onConnectState, not as a return value.
     */
    public final native void startProxy(String proxyUrl, int tunFd, int mtu, String userId, int id, String serverCfg, String downloadCfg, String customConf, String cacheDir);

    /**
     * Called from background threads in closeVpn and onDestroy, and on the callback thread for
     * code -1.
     */
    public final native void stopProxy();

    public final native void closeProxy();


}

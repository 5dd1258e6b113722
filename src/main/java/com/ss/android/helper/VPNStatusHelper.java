/*
 * Defines the broadcast contract between the VPN side and the app side: action strings, the status
 * codes sent under KEY_STATUS, and the extra keys that receivers read. Each send method builds a
 * fresh Intent, sets one action and its extras, limits it to the caller's own package with
 * setPackage, and calls sendBroadcast. Receivers must read KEY_DATA with the getter that matches
 * the action, because it holds a VPNDataBean, a VPNNetStatusBean or a String depending on the
 * sender. ACTION_LIST gathers every declared action so that one receiver can register for all of
 * them. One method sends an explicit Intent to LocalVpnService, and one only writes to the log.
 */
package com.ss.android.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.ui.LocalVpnService;

import java.util.ArrayList;

public class VPNStatusHelper {

    public static final String TAG = VPNStatusHelper.class.getSimpleName();

    /**
     * These ints travel under KEY_STATUS on ACTION_VPN_STATUS_CHANGE: sendVPNHasRunning sends 1,
     * sendVPNStop sends 3 and sendVPNHasStart sends 5. VPNTempHelper.onVPNStatusChange clears its
     * fallback bean on 3. Value 4 is not assigned here, so a receiver should match on these names
     * rather than on ranges.
     */
    public static final int STATUS_IDE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_STOP = 3;
    public static final int SWITCH_STATUS_SUCCESS = 10;
    public static final int STATUS_START = 5;

    //VPN 状态变更
    public static final String ACTION_VPN_STATUS_CHANGE = "cn.jaldenex.hw" + "_VPN_STATUS_CHANGE";

    //VPN 同步时间
    public static final String ACTION_VPN_TIME_CHANGE = "cn.jaldenex.hw" + "_VPN_TIME_CHANGE";

    //通知变更线路选择
    public static final String ACTION_VPN_CHANGE_SERVER = "cn.jaldenex.hw" + "_VPN_CHANGE_SERVER";

    //确认接收到 VPN 线路, 稳定性保持
    public static final String ACTION_VPN_ACK = "cn.jaldenex.hw" + "_VPN_ACK";

    /**
     * Carries no extras; sendVPNHasStopNow is the sender in this class.
     */
    public static final String ACTION_VPN_STOP_NOW = "cn.jaldenex.hw" + "_VPN_STOP_NOW";

    //网络链接失败, 链接不上网络
    public static final String ACTION_VPN_STOP_NET_CONNECT_FAIL = "cn.jaldenex.hw" + "_VPN_STOP_NET_CONNECT_FAIL";


    /**
     * Sent by sendPingResult, with a VPNNetStatusBean under KEY_DATA.
     */
    public static final String ACTION_VPN_PING = "cn.jaldenex.hw" + "_VPN_PING";
    /**
     * VPN 请求 开始Ping
     */
    public static final String ACTION_VPN_PING_SERVER_START = "cn.jaldenex.hw" + "_VPN_PING_SERVER_START";

    /**
     * VPN 请求 结束Ping
     */
    public static final String ACTION_VPN_PING_SERVER_STOP = "cn.jaldenex.hw" + "_VPN_PING_SERVER_STOP";

    /**
     * VPN 进程线路上报
     */
    public static final String ACTION_VPN_REPORT = "cn.jaldenex.hw" + "_VPN_REPORT";

    /**
     * VPN 进程日志
     */
    public static final String ACTION_VPN_LOG = "cn.jaldenex.hw" + "_VPN_LOG";


    /**
     * VPN 进程下载失败
     */
    public static final String ACTION_VPN_DOWNLOAD_FAILED = "cn.jaldenex.hw" + "_VPN_DOWNLOAD_FAILED";

    /**
     * VPN 进程在连接线路并且线路不可用时
     */
    public static final String ACTION_VPN_CONNECT_FAILED = "cn.jaldenex.hw" + "_VPN_CONNECT_FAILED";

    /**
     * 启动通知栏点击事件
     */
    public static final String ACTION_VPN_NOTIFICATION = "cn.jaldenex.hw" + "_VPN_NOTIFICATION";


    /**
     * Carries no extras; sendVPNCollectDATA is the sender in this class.
     */
    public static final String ACTION_VPN_COLLECT_DATA = "cn.jaldenex.hw" + "_VPN_COLLECT_DATA";



    /**
     * No method in this class sends this action; it appears only in ACTION_LIST.
     */
    public static final String ACTION_VPN_APP_CLOSE = "cn.jaldenex.hw" + "_VPN_APP_CLOSE";


    /**
     * KEY_TIME holds a long and KEY_STATUS an int. KEY_DATA holds a different type per action, for
     * example a VPNDataBean on ACTION_VPN_REPORT but a String on ACTION_VPN_LOG. KEY_DATA_LIST
     * holds an ArrayList of VPNDataBean.
     */
    public static final String KEY_TIME = "time";
    public static final String KEY_STATUS = "status";
    public static final String KEY_DATA = "data";
    public static final String KEY_DATA_LIST = "data_list";

    /**
     * 判断账号是否登录
     */
    public static final String ACTION_VPN_APP_ACCOUNT_IS_LOGGED = "cn.jaldenex.hw" + "_VPN_APP_ACCOUNT_IS_LOGGED";


    /**
     * 强制从线程停止
     */
    public static final String ACTION_VPN_FORCED_STOPPED = "cn.jaldenex.hw" + "_VPN_FORCED_STOPPED";

    /**
     * 切换加速的包名
     */
    public static final String KEY_PKG = "pkg";

    /**
     * 切换加速的游戏名
     */
    public static final String KEY_GAME_NAME = "game_name";

    /**
     * 切换加速的游戏ID
     */
    public static final String KEY_GAME_ID = "game_id";

    /**
     * 加速中再调用加速
     */
    public static final String ACTION_SWITCH_VPN_CONNECTED = "cn.jaldenex.hw" + "_SWITCH_VPN_CONNECTED";



    /**
     * Only builds the Intent, with an action and no package or extras; it is not broadcast here,
     * so the caller decides how it is delivered.
     */
    public static Intent getNotificationIntent(){
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_NOTIFICATION);
        return intent;
    }

    public static void sendAppAccountIsLoggedMsg(Context context, String json){
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_APP_ACCOUNT_IS_LOGGED);
        intent.putExtra(KEY_DATA, json);
        // setPackage keeps the broadcast within the app's own package, so receivers declared in
        // other apps do not get it; every broadcast in this class does the same.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 连接状态
     * @param context
     * @param vpnDataBean
     */
    public static void sendVPNConnectStatus(Context context, VPNDataBean vpnDataBean){
        // Sent under ACTION_VPN_REPORT. The String overload below shares this name, and the
        // compiler picks the overload by the static type of the second argument, so a bare null
        // literal would not compile.
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, vpnDataBean);
        intent.setAction(ACTION_VPN_REPORT);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    /**
     * 连接无法ping通
     * @param context
     * @param vpnDataBean
     */
    public static void sendConnectFailedStatus(Context context, VPNDataBean vpnDataBean){
        // Same payload shape as the report, but under ACTION_VPN_CONNECT_FAILED, so receivers can
        // tell the two apart by action alone.
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_CONNECT_FAILED);
        intent.putExtra(KEY_DATA, vpnDataBean);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 退出加速
     * @param context
     * @param msg
     */
    public static void sendForcedStop(Context context, String msg){
        // The message is a String under KEY_DATA, sent with ACTION_VPN_FORCED_STOPPED.
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_FORCED_STOPPED);
        intent.putExtra(KEY_DATA, msg);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * VPN 日志
     * @param context
     * @param msg
     */
    public static void sendVPNConnectStatus(Context context, String msg){
        // Despite the method name, this overload broadcasts a String under ACTION_VPN_LOG, not a
        // connection report.
        Log.i(TAG, "sendVPNLog" + msg);
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, msg);
        intent.setAction(ACTION_VPN_LOG);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Only writes to logcat; nothing is broadcast and the context is not used.
     */
    public static void sendDownloadFailedLog(Context context, String msg){
        Log.i(TAG, "sendDownloadFailedLog" + msg);
    }

    public static void sendVPNHasRunning(Context context, VPNDataBean vpnDataBean) {
        // Delegates to sendVPNStatus with status 1, so a null bean is simply left out of the
        // extras.
        sendVPNStatus(context, STATUS_RUNNING, vpnDataBean);
    }

    public static void sendVPNHasStart(Context context, VPNDataBean vpnDataBean) {
        // Sends the same action as sendVPNStatus with status 5. Receivers therefore tell start,
        // running and stop apart only through KEY_STATUS.
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_STATUS_CHANGE);
        if (vpnDataBean != null) {
            intent.putExtra(KEY_DATA, vpnDataBean);
        }
        intent.putExtra(KEY_STATUS, STATUS_START);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    /**
     * The String goes under KEY_DATA on ACTION_SWITCH_VPN_CONNECTED.
     */
    public static void switchVpnConnected(Context context, String msg){
        Intent intent = new Intent();
        intent.setAction(ACTION_SWITCH_VPN_CONNECTED);
        intent.putExtra(KEY_DATA, msg);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendOpenPackageName(Context context, String packageName){
        // Unlike the other senders, this is an explicit Intent addressed to LocalVpnService and
        // started through LocalVpnService.startService. The "TYPE" extra, "open_package_name", is
        // the value that the service side would compare against.
        Intent intent = new Intent(context, LocalVpnService.class);
        intent.putExtra("TYPE", "open_package_name");
        intent.putExtra("package_name", packageName);
        LocalVpnService.startService(context, intent);
    }


    public static void sendVPNStop(Context context, VPNDataBean vpnDataBean) {
        // Status 3 also makes VPNTempHelper.onVPNStatusChange drop its fallback bean.
        sendVPNStatus(context, STATUS_STOP, vpnDataBean);
    }

    public static void sendVPNStatus(Context context, int status, VPNDataBean vpnDataBean) {
        Intent intent = new Intent();

        intent.setAction(ACTION_VPN_STATUS_CHANGE);
        // The status is always written, but KEY_DATA is added only when the bean is non-null.
        // Receivers must therefore treat a missing data extra as normal.
        intent.putExtra(KEY_STATUS, status);
        if (vpnDataBean != null) {
            intent.putExtra(KEY_DATA, vpnDataBean);
        }
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendVPNTime(Context context, VPNDataBean dataBean, long time) {
        Intent intent = new Intent();

        intent.setAction(ACTION_VPN_TIME_CHANGE);
        intent.putExtra(KEY_TIME, time);
        // Unlike sendVPNStatus, there is no null check here, so the KEY_DATA extra is set even
        // when dataBean is null.
        intent.putExtra(KEY_DATA, dataBean);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendVPNChangeServer(Context context, VPNDataBean dataBean, ArrayList<VPNDataBean> dataList) {
        Intent intent = new Intent();

        intent.setAction(ACTION_VPN_CHANGE_SERVER);
        intent.putExtra(KEY_DATA, dataBean);
        // An ArrayList is Serializable, so this resolves to the Serializable overload of putExtra.
        intent.putExtra(KEY_DATA_LIST, dataList);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendVPNAck(Context context) {
        // Actions without payload, such as this one and the stop and ping-stop actions below, are
        // signals only.
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_ACK);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendVPNHasStopNow(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_STOP_NOW);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendVPNHasStopUnConnect(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_STOP_NET_CONNECT_FAIL);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendPingResult(Context context, VPNNetStatusBean vpnNetStatusBean) {
        // The getters are called before anything is sent, so a null vpnNetStatusBean throws here
        // and no broadcast goes out.
        Log.i(TAG, "sendPingResult" + vpnNetStatusBean.getLostPoint() + ", " + vpnNetStatusBean.getMs() + ", " + vpnNetStatusBean.getUpPoint());
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_PING);
        intent.putExtra(KEY_DATA, vpnNetStatusBean);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendVPNPingServerStart(Context context, VPNDataBean bean) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_PING_SERVER_START);
        // The bean names the server being pinged; ACTION_VPN_PING_SERVER_STOP, sent below, carries
        // no bean.
        intent.putExtra(KEY_DATA, bean);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendVPNPingServerStop(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_PING_SERVER_STOP);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    public static void sendVPNCollectDATA(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VPN_COLLECT_DATA);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }






    /**
     * Lists each of the 19 action constants declared above exactly once. A new action added to the
     * class must be added here too, or a receiver built from this array will not receive it.
     */
    public static final String[] ACTION_LIST = {
            ACTION_VPN_STATUS_CHANGE,
            ACTION_VPN_TIME_CHANGE,
            ACTION_VPN_CHANGE_SERVER,
            ACTION_VPN_ACK,
            ACTION_VPN_STOP_NOW,
            ACTION_VPN_STOP_NET_CONNECT_FAIL,

            ACTION_VPN_PING,
            ACTION_VPN_PING_SERVER_START,
            ACTION_VPN_PING_SERVER_STOP,
            ACTION_VPN_REPORT,
            ACTION_VPN_LOG,
            ACTION_VPN_DOWNLOAD_FAILED,
            ACTION_VPN_CONNECT_FAILED,
            ACTION_VPN_NOTIFICATION,
            ACTION_VPN_COLLECT_DATA,
            ACTION_VPN_APP_CLOSE,
            ACTION_VPN_APP_ACCOUNT_IS_LOGGED,
            ACTION_VPN_FORCED_STOPPED,

            ACTION_SWITCH_VPN_CONNECTED,
    };
}

/*
 * Logs events from the JPush message receiver and keeps no state. Each callback first calls the
 * superclass handler, then writes the event to the error log under TAG. onCommandResult also reads
 * a push token and platform code from the extras of command 10000 and logs the token with a label
 * chosen from that code.
 */
package cn.jaldenex.receiver;

import android.content.Context;
import android.os.Bundle;

import app.util.AppLogger;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光 推送消息接收器
 */
public class PushNewReceiver extends JPushMessageReceiver {

    /**
     * Every log line from this receiver uses this tag.
     */
    public static final String TAG = "JIGUANG";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Custom messages are only logged here; no parsing or notification happens in this class.
        AppLogger.logError(TAG, "PushNewReceiver自定义消息onMessage:" + customMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        AppLogger.logError(TAG, "PushNewReceiver推送通知：" + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        AppLogger.logError(TAG, "PushNewReceiver打开通知：" + notificationMessage.toString());
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        AppLogger.logError(TAG, "[onCommandResult] " + cmdMessage);
        // Only command 10000 is examined further; any other command is just logged above.
        if (cmdMessage != null && cmdMessage.cmd == 10000) {
            Bundle bundle = cmdMessage.extra;
            if (bundle != null) {
                String token = cmdMessage.extra.getString("token");
                // Bundle.getInt returns 0 for an absent key, which matches no case.
                int platform = cmdMessage.extra.getInt("platform");
                // Codes without a case, such as 0, 7 or anything above 8, keep this default label.
                String platformStr = "unkown";
                switch (platform) {
                    case 1:
                        platformStr = "小米";
                        break;
                    case 2:
                        platformStr = "华为";
                        break;
                    case 3:
                        platformStr = "魅族";
                        break;
                    case 4:
                        platformStr = "OPPO";
                        break;
                    case 5:
                        platformStr = "VIVO";
                        break;
                    case 6:
                        platformStr = "ASUS";
                        break;
                    case 8:
                        platformStr = "FCM";
                        break;
                }
                AppLogger.logError(TAG, "获取到 " + platformStr + " 的token:" + token);
            }
        }

    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Alias set and unset results are logged without checking their status.
        AppLogger.logError(TAG, "注册以及解除注册别名时回调:" + jPushMessage.toString());
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        AppLogger.logError(TAG, "连接极光服务器onConnected:" + isConnected);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        // The registration id is logged as received, with no separator after the text.
        AppLogger.logError(TAG, "注册极光时的回调onRegister" + registrationId);
    }
}

/*
 * Turns JPush custom-message broadcasts into app notifications. The JSON message becomes a
 * PushBean, is counted as a system or user message, gets a notification id from its content type,
 * and is handed to SpeedNotificationManager. Types with a fixed id are shown to any logged-in
 * user. Other types are shown only when the push's user id matches the logged-in user.
 * Opened-notification broadcasts are only logged.
 */
package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.download.notify.SpeedNotificationManager;
import app.message.counter.SystemMsgCounter;
import app.message.counter.UserMsgCounter;
import app.pay.huawei.UserManager;
import app.util.AppLogger;
import app.view.ripple.JsonUtils;

import cn.jaldenex.bean.common.PushBean;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent data) {
        Bundle bundle = data.getExtras();

        // A broadcast without extras is ignored entirely.
        if (bundle == null) {
            return;
        }

        String mJgPushId = data.getStringExtra("cn.jpush.android.MSG_ID");

        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(data.getAction())) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            AppLogger.logErrorTag("PushReceiver 接收自定义消息  =" + message);
            PushBean pushBean = JsonUtils.getInstance().fromJson(message, PushBean.class);
            pushBean.pushMsgId = mJgPushId;

            // "notice" counts toward the system counter and every other type, including null,
            // toward the user counter; counting happens before any check, so pushes that are never
            // shown still count.
            if ("notice".equals(pushBean.messageType)) {
                SystemMsgCounter.getInstance().recordMessage(pushBean.userId);
            } else {
                UserMsgCounter.getInstance().recordMessage(pushBean.userId);
            }

            if (100000 == pushBean.contentType) {
                // The millisecond clock cast to int gives these two types a changing id, so
                // successive pushes of them do not share one id; the types below use fixed ids.
                pushBean.noticeId = (int) (System.currentTimeMillis());
            } else if (100001 == pushBean.contentType) {
                pushBean.noticeId = (int) (System.currentTimeMillis());
            } else if (2 == pushBean.contentType) {
                pushBean.noticeId = 3;
            } else if (21 == pushBean.contentType) {
                pushBean.noticeId = 4;
            } else if (22 == pushBean.contentType) {
                pushBean.noticeId = 13;
            } else if (20 == pushBean.contentType) {
                pushBean.noticeId = 12;
            } else if (24 == pushBean.contentType) {
                pushBean.noticeId = 15;
            } else if (5 == pushBean.contentType) {
                pushBean.noticeId = 8;
            } else if (23 == pushBean.contentType) {
                pushBean.noticeId = 14;
            } else {
                // Unlisted types need a logged-in user whose id matches the push's, ignoring case;
                // types 1, 3, 6 and 7 get fixed ids, and other types keep the noticeId parsed from
                // the JSON.
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserId().equalsIgnoreCase(pushBean.userId)) {
                    if (1 == pushBean.contentType) {
                        pushBean.noticeId = 5;
                    } else if (3 == pushBean.contentType) {
                        pushBean.noticeId = 6;
                    } else if (6 == pushBean.contentType) {
                        pushBean.noticeId = 9;
                    } else if (7 == pushBean.contentType) {
                        pushBean.noticeId = 10;
                    }
                    SpeedNotificationManager.getInstance().notifyPush(pushBean);
                }
                // Returning here keeps the login-only notify below from running for these types.
                return;
            }
            // Types given an id above need only a login, whatever user the push names.
            if (UserManager.getInstance().isLogin()) {
                SpeedNotificationManager.getInstance().notifyPush(pushBean);
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(data.getAction())) {
            AppLogger.logErrorTag("PushReceiver 打开通知消息 =" + bundle.getString("cn.jpush.android.MESSAGE"));
        }
    }
}

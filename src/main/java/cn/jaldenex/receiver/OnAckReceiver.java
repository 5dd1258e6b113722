/*
 * Checks whether a boost server is still alive when asked to. sendAck packs a port, a server id
 * and a type into an explicit broadcast to this receiver. onReceive reads them back and has
 * BoosterServerApi ping that server. If the server reports it is not online and the type is "vpn",
 * VPNStatusHelper is told the VPN has stopped; any other outcome, including a failed request, does
 * nothing.
 */
package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.api.BoosterServerApi;
import app.net.request.callback.CallbackDispatcher;

import cn.jaldenex.bean.game.speed.GameSpeedAckBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import com.ss.android.helper.VPNStatusHelper;

public class OnAckReceiver extends BroadcastReceiver {

    public static final String TYPE_KEY = "type";
    public static final String PORT_KEY = "port";
    public static final String SERVER_ID_KEY = "serverId";

    /**
     * Values for the type extra that onReceive compares against.
     */
    public static final String VPN_KEY = "vpn";
    public static final String VA_KEY = "va";

    public static void sendAck(Context context, int port, String serverId, String type) {
        Intent intent = new Intent(context, OnAckReceiver.class);
        intent.putExtra(PORT_KEY, port);
        intent.putExtra(SERVER_ID_KEY, serverId);
        intent.putExtra(TYPE_KEY, type);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A missing port reads as 0, and a missing server id or type reads as null.
        int port = intent.getIntExtra(PORT_KEY, 0);
        String serverId = intent.getStringExtra(SERVER_ID_KEY);
        final String type = intent.getStringExtra(TYPE_KEY);

        BoosterServerApi.requestPingServerByPackageName(port, serverId, new CallbackDispatcher<GameSpeedAckBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameSpeedAckBean> result) {
                super.onSuccess(result);
                // Only an offline answer leads to action, and only the "vpn" type has an effect;
                // "va" and unknown types do nothing.
                if (!result.data.online) {
                    if (VPN_KEY.equals(type)) {
                        VPNStatusHelper.sendVPNHasStopNow(context);
                    } else if (VA_KEY.equals(type)) {

                    }
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameSpeedAckBean> result) {
            }
        });
    }
}

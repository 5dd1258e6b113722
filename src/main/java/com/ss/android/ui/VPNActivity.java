/*
 * Gets the user's VPN consent when the system requires it, then starts LocalVpnService on a worker
 * thread and closes. onCreate either launches the consent screen, whose answer comes back in
 * onActivityResult, or calls startVPNService directly.
 */
package com.ss.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Log;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.helper.VPNStatusHelper;

import app.util.NetworkUtils;
import app.util.ThreadPoolManager;

public class VPNActivity extends Activity {

    public static final String KEY_DATA = "data";

    public static final int START_VPN_SERVICE_REQUEST_CODE = 6227;

    public VPNDataBean mVPNDataBean;

    /**
     * Stores the bean on the application and sends the has-start status first. With no network it
     * then sends the stop-unconnected status instead of starting the service, so both broadcasts
     * go out.
     */
    private void startVPNService() {
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                VPNDataBean bean = mVPNDataBean;
                Context context = getApplicationContext();
                VPNApplication.mApplication.setVPNDataBean(bean);
                VPNStatusHelper.sendVPNHasStart(context, bean);
                if (!NetworkUtils.getInstance().isNetworkConnected()) {
                    VPNStatusHelper.sendVPNHasStopUnConnect(context);
                    return;
                }
                Log.e("VPNActivity", "startVPNService");
                Intent intent = new Intent(context, LocalVpnService.class);
                intent.putExtra("TYPE", "start");
                intent.putExtra("data", bean);
                LocalVpnService.startService(context, intent);
            }
        });
        // finish runs at once without waiting for the worker, which only uses the application
        // context.
        finish();
    }

    public static void startVpnActivity(Context context, VPNDataBean vpnDataBean) {
        Intent intent = new Intent(context, VPNActivity.class);
        intent.putExtra(KEY_DATA, vpnDataBean);
        // Needed when context is not an Activity, such as a receiver or the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_VPN_SERVICE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                startVPNService();
            } else {
                // Refused consent is reported as a stop with no bean.
                VPNStatusHelper.sendVPNStop(this, null);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            mVPNDataBean = intent.getParcelableExtra(KEY_DATA);
            // A missing bean throws here and the catch finishes the activity; needVPN false
            // returns without finishing.
            if (!mVPNDataBean.needVPN) {
                return;
            }
            // prepare returns null when consent is already granted.
            intent = VpnService.prepare(this);
            if (intent != null) {
                startActivityForResult(intent, START_VPN_SERVICE_REQUEST_CODE);
                return;
            }
            startVPNService();

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}

/*
 * Probes one host once per second on a background thread and broadcasts latency and a weighted
 * loss score within the app's package. Start and stop commands arrive through startPingService and
 * stopPingService. onStartCommand passes a start to pingTest and treats any other type as a stop.
 * Each loop pass records a sample through checkNetLost, which updates the shared mNetStatusBean,
 * then sends that bean with sendPingResult.
 */
package com.ss.android.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class PingService extends Service {
    public static final String TAG = PingService.class.getSimpleName();
    public static final String DEFAULT_IP = "203.0.113.52";
    public static final int MAX = 100;

    public static final String TYPE = "type";
    public static final String DATA = "data";

    public static final String TYPE_PING_START = "ping_start";
    public static final String TYPE_PING_STOP = "ping_stop";

    public VPNDataBean bean;
    public String ip = null;
    public Process mProcess = null;
    /**
     * Probe results, newest first: milliseconds, or -1 for a failed probe; at most MAX entries,
     * with the oldest dropped.
     */
    public List<Long> mMsList = new ArrayList<>();
    public VPNNetStatusBean mNetStatusBean = new VPNNetStatusBean();
    public Context mContext = this;
    /**
     * Cleared by a stop command or by onDestroy; pingTest reads it to ignore a repeated start.
     */
    public boolean mReadRunning = false;
    public boolean mSendRunning = false;
    public Thread mPingThread = null;

    /**
     * Weights the sample at index i by 1/((i+1)(i+2)), giving 1/2, 1/6, 1/12 and so on; over 100
     * samples these sum to 100/101, so all-failed scores 99. If only the newest failed the sum is
     * 0.5 and lostPoint is 50; if the newest two failed it is 0.667 and lostPoint is 66.
     */
    private void checkNetLost(long msSend) {
        mMsList.add(0, msSend);
        if (mMsList.size() > MAX) {
            mMsList.remove(MAX);
        }
        long size = Math.min(MAX, mMsList.size());
        float upCount = 0;
        for (int i = 0; i < size; i++) {
            long ms = mMsList.get(i);
            if (ms == -1) {
                upCount += (1 / (double) ((i + 1) * (i + 2)));
            }
        }
        int upPoint = (int) (upCount * 100);
        mNetStatusBean.lostPoint = upPoint;
    }

    /**
     * Returns the text after txt up to the next space, or an empty string when either is missing.
     * For "time=12 ms" and "time=", the space at 7 gives substring(5, 7), which is "12".
     */
    private String getPingData(String result, String txt) {
        int index = result.indexOf(txt);
        if (index == -1) {
            return "";
        }
        int end = result.indexOf(" ", index);
        if (end == -1 || end <= index) {
            return "";
        }
        return result.substring(index + txt.length(), end);
    }


    /**
     * Ignores a start for the same non-empty test domain, compared without case, while the loop
     * runs. The field keeps the first bean, but the thread pings the ip of the argument.
     */
    private void pingTest(VPNDataBean bean) {
        if (PingService.this.bean == null) {
            PingService.this.bean = bean;
        } else if (!TextUtils.isEmpty(PingService.this.bean.testDomain) &&
                PingService.this.bean.testDomain.equalsIgnoreCase(bean.testDomain) &&
                mReadRunning) {
            return;
        }
        // Only a loop that is being replaced is interrupted; a dropped start leaves it running.
        try {
            if (mPingThread != null) {
                mPingThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Resolved once per thread; a failure ends the thread through the outer catch
                    // before mReadRunning is set.
                    InetAddress address = InetAddress.getByName(bean.ip);
                    mReadRunning = true;
                    // The loop ends when mReadRunning turns false or when the thread is
                    // interrupted, as a newer start request does.
                    while (mReadRunning) {
                        long time = System.currentTimeMillis();
                        long msSend = -1;
                        // On timeout msSend stays -1 and mNetStatusBean.ms keeps the last
                        // successful time.
                        if (address.isReachable(null, 100, 1000)) {
                            msSend = (int) (System.currentTimeMillis() - time);
                            mNetStatusBean.ms = (int) msSend;
                        }
                        checkNetLost(msSend);
                        sendPingResult(mContext, mNetStatusBean);
                        try {
                            // An interrupt during isReachable leaves the flag set, so this sleep
                            // throws at once and the loop still ends.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mPingThread.start();
    }

    /**
     * setPackage keeps delivery inside this app, for example to the VPN_PING case of
     * VpnTempReceiver.
     */
    public static void sendPingResult(Context context, VPNNetStatusBean mNetStatusBean) {
        Log.i(TAG, "sendPingResult" + mNetStatusBean.getLostPoint() + ", " + mNetStatusBean.getMs() + ", " + mNetStatusBean.getUpPoint());
        Intent intent = new Intent();
        intent.setAction("cn.jaldenex.hw_VPN_PING");
        intent.setPackage(context.getPackageName());
        intent.putExtra(DATA, mNetStatusBean);
        context.sendBroadcast(intent);
    }

    public static void startPingService(Context context, VPNDataBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.ip)) {
            Intent intent = new Intent(context, PingService.class);
            intent.putExtra(TYPE, TYPE_PING_START);
            intent.putExtra(DATA, bean);
            context.startService(intent);
        }
    }

    /**
     * Only sends a stop command; the loop ends but the service stays started.
     */
    public static void stopPingService(Context context) {
        Intent intent = new Intent(context, PingService.class);
        intent.putExtra(TYPE, TYPE_PING_STOP);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bean = null;
        mReadRunning = false;
        if (mProcess != null) {
            mProcess.destroy();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored. A missing or other type counts as a stop and empties the
        // history, so the next score starts fresh.
        if (intent != null) {
            String type = intent.getStringExtra(TYPE);
            if (TYPE_PING_START.equalsIgnoreCase(type)) {
                VPNDataBean bean = intent.getParcelableExtra(DATA);
                if (bean == null || TextUtils.isEmpty(bean.ip)) {
                    return super.onStartCommand(intent, flags, startId);
                }
                pingTest(bean);
            } else {
                mReadRunning = false;
                mSendRunning = false;
                mMsList.clear();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}

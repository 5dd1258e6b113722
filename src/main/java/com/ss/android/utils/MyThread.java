package com.ss.android.utils;

import android.text.TextUtils;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.listener.OnVpnNetCheckStatusListener;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 线路检测线程：等待 delayMs 后经加速隧道请求一次测试域名(testDomain)，把结果写入 testResult 并回调一次。
 * callbackEnabled 置 false 后不再回调。
 */
public class MyThread extends Thread {
    public static final int TIMEOUT_MS = 5000;

    public volatile boolean callbackEnabled = true;
    public long delayMs = 0L;
    public VPNDataBean mVPNDataBean;
    public OnVpnNetCheckStatusListener mOnVpnNetCheckStatusListener;

    @Override
    public void run() {
        try {
            if (delayMs > 0) {
                Thread.sleep(delayMs);
            }
        } catch (InterruptedException e) {
            return;
        }
        boolean result = false;
        VPNDataBean bean = mVPNDataBean;
        if (bean != null && !TextUtils.isEmpty(bean.testDomain)) {
            HttpURLConnection connection = null;
            try {
                String url = bean.testDomain.startsWith("http") ? bean.testDomain : "http://" + bean.testDomain;
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int code = connection.getResponseCode();
                result = code > 0;
                bean.testResult = "testDomain=" + bean.testDomain + ",code=" + code + "\n";
            } catch (Exception e) {
                bean.testResult = "testDomain=" + bean.testDomain + ",error=" + e + "\n";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        if (callbackEnabled && mOnVpnNetCheckStatusListener != null) {
            mOnVpnNetCheckStatusListener.onNetCheckStatusResult(result, bean);
        }
    }
}

/*
 * Reads connectivity and SIM state from Android system services. The active network type uses
 * TYPE_NONE when nothing is connected. isWifiConnected is built on getNetworkType.
 * isMobileDataEnabled first checks isSimReady, then calls a hidden ConnectivityManager method
 * through reflection, and returns false on any failure.
 */
package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * 网络状态检测工具类
 */
public class NetworkStateUtils {

    /**
     * Sentinel returned by getNetworkType when there is no active network; it does not match any
     * ConnectivityManager type constant checked here.
     */
    public static final int TYPE_NONE = -1231545315;

    /**
     * 判断SIM状态是否已加载
     *
     * @param context 应用上下文
     * @return SIM 卡状态是否就绪
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager is treated as state 0, which equals SIM_STATE_UNKNOWN, so the
        // method then returns false.
        int state = (telManager != null) ? telManager.getSimState() : 0;
        return (state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN);
    }

    /**
     * 获取当前网络类型
     *
     * @param context 应用上下文
     * @return 网络类型常量，如 ConnectivityManager.TYPE_MOBILE
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network, such as airplane mode or no connection, maps to TYPE_NONE.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null) ? networkInfo.getType() : TYPE_NONE;
    }

    /**
     * 判断当前 Wi-Fi 是否连接
     *
     * @param context 应用上下文
     * @return 是否连接到 WIFI 网络
     */
    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 获取移动数据开关状态
     *
     * @param context 应用上下文
     * @param args    可选参数传入方法调用
     * @return 移动数据是否开启
     */
    public static boolean isMobileDataEnabled(Context context, Object[] args) {
        boolean state = false;
        try {
            if (isSimReady(context)) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // With null args the lookup is for a no-argument getMobileDataEnabled. The result
                // is unboxed from the reflective call, and any lookup, access or cast failure
                // lands in the catch below.
                Method method = cm.getClass().getMethod("getMobileDataEnabled",
                        args != null ? new Class[]{args.getClass()} : null);
                state = (Boolean) method.invoke(cm, args);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are logged and the method reports mobile data as off, the initial value of
            // state.
            Logger.warn("ExceptionFenroNiaTask", "getMobileDataState  Exception_e=", e);
        }
        return state;
    }
}

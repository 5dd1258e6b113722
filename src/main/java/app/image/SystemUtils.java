/*
 * Reads device details the public SDK does not expose, through reflection on system classes and a
 * secure setting, and opens the system settings screen. Each reflective or settings read catches
 * its failure and falls back to false, a default value or -1.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public class SystemUtils {

    public static final String PURE_MODE_STATE_KEY = "pure_mode_state"; //纯净模式key
    public static final int MODE_OFF = 1; //纯净模式关闭
    public static final int MODE_ON = 0; //纯净模式开启

    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            // Any Throwable, including the class being absent on the device, gives false.
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getSystemProperty(String propName, String defVal) {
        String value = defVal;
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method getMethod = props.getDeclaredMethod("get", String.class);
            // Empty results and failures both give defVal, so the version lookup below returns an
            // empty string when the property is unset.
            value = (String) getMethod.invoke(props, propName);
            value = (TextUtils.isEmpty(value)) ? defVal : value;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 是否开启纯净模式
     */
    public static boolean isPureModeOn(Context context) {
        return getPureModeState(context) == MODE_ON; //判断是否纯净模式状态开启
    }

    /**
     * 是否支持纯净模式
     */
    public static boolean isPureModeSupported(Context context) {
        return getPureModeState(context) != -1; //判断是否支持纯净模式
    }

    /**
     * Returns the setting's value, or -1 when it is unset or can't be read. A null context returns
     * MODE_OFF, so it counts as supported but off.
     */
    public static int getPureModeState(Context context) {
        if (context != null) {
            try {
                int state = Settings.Secure.getInt(context.getContentResolver(), PURE_MODE_STATE_KEY, -1);//获取纯净模式状态
                Log.i("readState", "state >>> " + state);
                return state;
            } catch (Exception e) {
                return -1;
            }
        } else {
            return MODE_OFF;
        }
    }

    /**
     * 显示系统设置页面
     */
    public static void openSettings(Context context) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            // Failures such as no matching settings activity are ignored.
            context.startActivity(intent);
        } catch (Exception e) {
            //ignore
        }
    }

    public static String getDisplayVersion(){
        return Build.DISPLAY;
    }

    /**
     * 0-2.x  是 true   2.x 之后都是false
     */
    public static boolean isLegacyHarmonyVersion(){
        String versionName = getHarmonyVersion();
        if(TextUtils.isEmpty(versionName)){
            return false;
        }
        // Only the first character is compared: "2.0.0" gives true and "3.0.0" gives false.
        return versionName.startsWith("2") || versionName.startsWith("1") || versionName.startsWith("0");
    }

    public static String getHarmonyVersion(){
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

}

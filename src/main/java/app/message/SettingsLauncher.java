/*
 * Static helpers that start system settings screens from a given Context. The tethering screen is
 * reached through an explicit component in the settings app, and a failure there ends in a toast.
 * The general and Wi-Fi screens use standard Settings actions and let exceptions reach the caller.
 */
package app.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.util.BaseUtils;
import app.util.ToastUtils;

/**
 * 描述: 打开系统设置页面的工具类
 */
public class SettingsLauncher extends BaseUtils {


    /**
     * 打开系统设置页面
     *
     * @param context 上下文
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 打开热点设置页面
     *
     * @param context 上下文
     */
    public static void openTetheringSettings(Context context) {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets a non-Activity context start this screen. Any failure, such as the
            // component not existing on the device, is caught, and the user is asked to enable the
            // hotspot by hand.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.getInstance().showShortImmediate("开启失败，请手动开启热点");
        }
    }

    /**
     * 打开Wifi设置页面
     *
     * @param context 上下文
     */
    public static void openWifiSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(intent);
    }

}

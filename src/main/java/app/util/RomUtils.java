/*
 * Identifies the device's ROM family by reading system properties through the getprop shell
 * command, and caches the answer in two static fields. isRom runs the detection on its first call,
 * probing property keys in a fixed order and storing the family name and the matched version
 * string. Every later call only compares against the cached name. getRomName and getRomVersion
 * trigger detection with an empty type when nothing is cached. The display-id version check and
 * setStatusBarDarkIcon stand apart, using Build.DISPLAY and window flags.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    public static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    public static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    public static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    public static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    public static final String PROP_VIVO_VERSION = "ro.vivo.os.version";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SUFFIX = "Rom";
    public static final String ROM_QIKU = "QIKU";
    public static String romName = null;

    /** ROM版本 */
    public static String lastPropValue = null;


    /** 获取ROM名称 */
    public static String getRomName() {
        if (null == romName) {
            // The empty type only runs detection for its side effect; the boolean result is
            // discarded.
            isRom("");
        }
        return romName;
    }

    /** 获取ROM版本 */
    public static String getRomVersion() {
        if (null == lastPropValue) {
            isRom("");
        }
        return lastPropValue;
    }

    public static boolean isMiui() {
        return isRom(ROM_MIUI);
    }

    public static boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    public static boolean isSmartisan() {
        return isRom(ROM_SMARTISAN);
    }

    public static boolean isFlyme() {
        return isRom(ROM_FLYME);
    }

    public static boolean isOppo() {
        return isRom(ROM_OPPO);
    }

    public static boolean isQiku() {
        // The second test relies on isRom's fallback storing the upper-cased manufacturer, so a
        // maker string of 360 yields a romName of 360.
        return isRom(ROM_QIKU) || isRom("360");
    }

    public static boolean isVivo() {
        return isRom(ROM_VIVO);
    }


    /** 判断是否是魅族4及以上版本 */
    public static boolean isFlymeAboveV4() {
        String displayId = Build.DISPLAY;
        if (!TextUtils.isEmpty(displayId) && displayId.contains("Flyme")) {
            String[] displayIdArray = displayId.split(" ");
            for (String temp : displayIdArray) {
                // Each space-separated token must match whole. For example, 4.5.3A passes: a lead
                // digit 4 to 9, a dot, the digit group 5 with its dot, then the tail 3A. By
                // contrast, 4.5 fails for lack of a second dot, and 10.1.2 fails on its two-digit
                // lead.
                if (temp.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isRom(String romType) {
        // Once cached, the answer is fixed for the process, and the probes below run only on the
        // first call.
        if (null != romName) {
            return romName.equals(romType);
        } else if (!TextUtils.isEmpty(lastPropValue = getSystemProperty(PROP_MIUI_VERSION_NAME))) {
            romName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(lastPropValue = getSystemProperty(PROP_EMUI_VERSION))) {
            romName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(lastPropValue = getSystemProperty(PROP_OPPO_VERSION))) {
            romName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(lastPropValue = getSystemProperty(PROP_VIVO_VERSION))) {
            romName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(lastPropValue = getSystemProperty(PROP_SMARTISAN_VERSION))) {
            romName = ROM_SMARTISAN;
        } else if ((lastPropValue = Build.DISPLAY).toUpperCase().contains(ROM_FLYME)) {
            romName = ROM_FLYME;
        } else {
            lastPropValue = "unknown";
            // With no known property, the upper-cased manufacturer becomes the name that later
            // isRom calls compare against.
            romName = Build.MANUFACTURER.toUpperCase();
        }
        return romName.equals(romType);
    }

    /** 读取系统属性 */
    public static String getSystemProperty(String propName) {
        String value = execShellCommand("getprop " + propName);
        // Trimming strips the newline execShellCommand adds after each line, so empty output
        // becomes an empty string and fails the isEmpty checks in isRom.
        return value == null ? null : value.trim();
    }

    /** 执行一行命令 */
    public static String execShellCommand(String command) {
        StringBuilder output = new StringBuilder();
        BufferedReader reader = null;
        // 开始执行命令
        try {
            Process process = Runtime.getRuntime().exec(command);
            // The process is waited for before any output is read. All of stdout is then
            // collected, one line plus a newline at a time.
            process.waitFor();
            reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 8 * 1024);
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append("\n");
            }
            reader.close();
            process.destroy();
            return output.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            // An IOException falls through to return null. An interrupt instead returns whatever
            // was gathered, which is empty because reading had not begun.
            e.printStackTrace();
            return output.toString();
        } finally {
            // On the success path the reader is already closed; this covers the exception paths.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        if (dark) {
            // setSystemUiVisibility replaces the whole flag set, so passing false drops the
            // light-status-bar flag and with it the dark icons. Both branches keep
            // layout-fullscreen.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}

/*
 * Gathers device and app identity: telephony ids, serial, build properties, screen size, Wi-Fi MAC
 * address, version info and free storage. getInstance creates one instance, and its constructor
 * passes the OcrApplication instance to init, which fills most public fields once. The telephony,
 * screen and build readers all depend on the context stored there. The session id and unique id
 * are generated once and kept in the MACHINE_INFO shared preferences so they survive restarts.
 * Many failed platform lookups are caught and replaced by empty strings, "null" text, zero, random
 * UUIDs or -1 instead of throwing.
 */
package app.ocr.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.jaldenex.ocr.base.OcrApplication;

import java.io.File;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceInfo {

    public static final String TAG = "MachineInfo";
    public static final String ABI_ARMEABI = "armeabi";
    public static final String PREFS_NAME = "MACHINE_INFO";

    /**
     * Set by the first getInstance call; later calls return the same object.
     */
    public static DeviceInfo instance = null;
    /**
     * Cache for getDeviceId; it stays empty until a real id is read, so the fallback path is
     * retried on every call until then.
     */
    public String deviceId = "";
    public String imsi = "";
    public String manufacturer = "";
    public String model = "";
    public String device = "";
    public String release;
    /**
     * These defaults remain only if initBuildInfo throws before reaching their assignments.
     */
    public int sdkVersion = 3;
    public int densityDpi = 160;
    /**
     * Set by init from readWifiMac; it holds "null" text when wlan0 is missing or has no address.
     */
    public String macAddress;
    public String wifiMac = "";
    public String serial = "";
    public String hardware = "default";
    public String display = "unknown";
    public String osVersion = "unknown";
    public String board = "unknown";
    /**
     * Height comes first, e.g. "2340x1080" for a display 1080 pixels wide and 2340 high.
     */
    public String screenResolution = "";//分辨率

    public String cpuAbi = "";
    /**
     * Assigned at the start of init and used by the telephony, screen and build readers.
     */
    public Context application;
    /**
     * Overwritten by each getSessionId or getUniqueId call with the preferences of the context
     * passed in.
     */
    public SharedPreferences prefs;


    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * True only for the exact MEDIA_MOUNTED state, so read-only mounts count as not mounted.
     */
    public static boolean isSdcardMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Requires OcrApplication to exist already; all values are read eagerly here.
     */
    public DeviceInfo() {
        init(OcrApplication.getInstance());
    }


    /**
     * Returns the cached id when present. Otherwise it reads the device id or SIM serial, caches
     * only a non-empty result, and returns the zero placeholder uncached when nothing is
     * available.
     */
    public String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        String did = readDeviceId();
        if (TextUtils.isEmpty(did)) {
            did = "0000000000000000";
        } else {
            deviceId = did;
        }
        return did;
    }


    /**
     * Tries the telephony device id, then the SIM serial; permission and service errors are
     * swallowed, and the method returns whatever value was last read.
     */
    @SuppressLint("MissingPermission")
    private String readDeviceId() {
        String deviceId = "";
        try {
            TelephonyManager mTelephonyMgr = ((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE));
            deviceId = mTelephonyMgr.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = mTelephonyMgr.getSimSerialNumber();
            }
        } catch (Exception e) {
        }
        return deviceId;
    }

    /**
     * Returns the subscriber id, or an empty string when it is absent or the lookup throws; it
     * never returns null.
     */
    @SuppressLint("MissingPermission")
    public String getImsi() {
        String imsi = "";
        try {
            TelephonyManager mTelephonyMgr = ((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE));
            imsi = mTelephonyMgr.getSubscriberId();
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(imsi)) {
            return imsi;
        }
        return "";
    }

    /**
     * Reads the ro.serialno system property by reflection on SystemProperties; if reflection
     * fails, it returns a new random UUID, so the result then differs on each call.
     */
    public String getSerialNumber() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            return (String) get.invoke(null, "ro.serialno");
        } catch (Exception e) {
        }
        return UUID.randomUUID().toString();
    }

    /**
     * Free external-storage bytes as block size times available blocks, e.g. 4096 × 1000 =
     * 4,096,000; returns -1 when storage is not mounted.
     */
    public long getSdcardAvailableSize() {
        if (isSdcardMounted()) {
            File file = Environment.getExternalStorageDirectory();
            StatFs fs = new StatFs(file.getPath());
            long blockSize = fs.getBlockSize();
            long availableBlocks = fs.getAvailableBlocks();
            return blockSize * availableBlocks;
        }
        return -1;
    }

    /**
     * Returns the stored session id, or creates a random UUID and saves it with apply, which
     * writes asynchronously.
     */
    public String getSessionId(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String sessionId = prefs.getString("sessionId", "");
        if (!TextUtils.isEmpty(sessionId)) {
            return sessionId;
        }
        sessionId = String.valueOf(UUID.randomUUID());
        prefs.edit().putString("sessionId", sessionId).apply();
        return sessionId;
    }

    /**
     * On first call, hashes serial, device id and wlan0 MAC into a 32-digit MD5 hex string and
     * stores it; later calls return the stored value even if those inputs change.
     */
    public String getUniqueId(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uniqueId = prefs.getString("uniqueId", "");
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }

        String serialNum = getSerialNumber();
        String deviceId = getDeviceId();
        StringBuilder sb = new StringBuilder();
        sb.append(serialNum);
        // When both ids equal these placeholders, a random UUID replaces the device id so that
        // different devices still hash differently.
        if ("0000000000000000".equals(deviceId) && "00000000".equals(serialNum)) {
            sb.append(UUID.randomUUID());
        } else {
            sb.append(deviceId);
        }
        // readWifiMac may return null, which StringBuilder appends as the text "null".
        sb.append(readWifiMac());
        uniqueId = Md5Utils.md5OfString(sb.toString());
        prefs.edit().putString("uniqueId", uniqueId).apply();
        return uniqueId;
    }

    /**
     * Returns 0 when the package info can't be read.
     */
    public int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        int vc = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            vc = pi.versionCode;
        } catch (Exception e) {
        }
        return vc;
    }

    /**
     * Returns an empty string on lookup failure.
     */
    public String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        String vn = "";
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            vn = pi.versionName;
        } catch (Exception e) {

        }
        return vn;
    }


    public void init(Application ctx) {
        // Must come first, because getImsi, getVersionCode, readScreenResolution and initBuildInfo
        // all read this context.
        this.application = ctx;

        imsi = orNullText(getImsi());
        serial = orNullText(getSerialNumber());
        versionCode = getVersionCode(application);
        appVersionName = orNullText(getVersionName(application));
        cpuAbi = orNullText(Build.CPU_ABI);
        // A substring test, so both "armeabi" and "armeabi-v7a" match, while "arm64-v8a", "x86"
        // and the "null" placeholder do not.
        isArmeabi = cpuAbi.contains(ABI_ARMEABI);
        screenResolution = orNullText(readScreenResolution());
        initBuildInfo();
        macAddress = orNullText(readWifiMac());
    }

    /**
     * Formats the wlan0 hardware address as colon-separated uppercase hex, e.g. 0A:1B:2C:3D:4E:5F.
     * It returns an empty string when wlan0 has no address, and null when there is no wlan0 or
     * enumeration throws.
     */
    private String readWifiMac() {
        try {
            List<NetworkInterface> all;
            all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatting a Byte with %02X prints its unsigned two-digit value, so a byte
                    // of -1 becomes "FF".
                    mac.append(String.format("%02X:", b));
                }
                if (mac.length() > 0) {
                    // Removes the colon left after the last byte.
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String appVersionName; //app版本名
    public int versionCode;
    public boolean isArmeabi;

    /**
     * Returns the same constant regardless of the context argument.
     */
    public int getLibVersion(Context context) {
        return 2019011510;
    }


    /**
     * Reads the default display's metrics and reports them as height x width.
     */
    private String readScreenResolution() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE));
        wm.getDefaultDisplay().getMetrics(dm);


        return dm.heightPixels + "x" + dm.widthPixels;
    }

    /**
     * Maps null or empty input to the literal text "null", so the fields always hold printable
     * text.
     */
    private String orNullText(String string) {
        if (TextUtils.isEmpty(string)) {
            return "null";
        }
        return string;
    }

    /**
     * Copies Build values and display density into the fields, turning blanks into "null"; an
     * exception stops the copying and leaves the remaining fields at their defaults.
     */
    private void initBuildInfo() {
        try {
            densityDpi = application.getResources().getDisplayMetrics().densityDpi;
            sdkVersion = Build.VERSION.SDK_INT;
            release = Build.VERSION.RELEASE;
            orNullText(release);
            manufacturer = Build.MANUFACTURER;
            manufacturer = orNullText(manufacturer);
            model = Build.MODEL;
            model = orNullText(model);
            device = Build.DEVICE;
            device = orNullText(device);
            hardware = Build.HARDWARE;
            hardware = orNullText(hardware);
            display = Build.DISPLAY;
            display = orNullText(display);
            osVersion = Build.VERSION.RELEASE;
            osVersion = orNullText(osVersion);
            board = Build.BOARD;
            board = orNullText(board);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True whenever the sensor service exists; it doesn't check for any particular sensor.
     */
    public boolean hasSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * UTF-8 URL encoding, e.g. "a b" becomes "a+b"; null or empty input gives an empty string, and
     * the single-argument encode is used only if the first call throws.
     */
    public String urlEncode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (Exception e) {
            return URLEncoder.encode(str);
        }
    }

    /**
     * Free bytes on the internal data partition, computed like getSdcardAvailableSize but with no
     * mount check.
     */
    public long getDataSize() {
        File file = Environment.getDataDirectory();
        StatFs fs = new StatFs(file.getPath());
        long blockSize = fs.getBlockSize();
        long availableBlocks = fs.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * Returns the TelephonyManager phone type constant, or -1 if the lookup throws.
     */
    public int getPhoneType() {
        try {
            TelephonyManager tm = (TelephonyManager) application.getSystemService(Context
                    .TELEPHONY_SERVICE);
            return tm.getPhoneType();
        } catch (Exception e) {
            return -1;
        }
    }
}

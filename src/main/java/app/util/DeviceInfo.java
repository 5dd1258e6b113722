/*
 * Collects device identifiers and descriptions. Each is read on first request and then kept in
 * memory, so later calls return the stored value. Values that need phone state are read only with
 * READ_PHONE_STATE. getSubscriberId, getMacAddress and getDeviceModel return the string "null"
 * when nothing could be read, getDeviceId returns sixteen zeros instead, and getAndroidId and
 * getOaid can return an empty string. The OAID and Android ID are also saved in the preferences
 * opened by BaseUtils, so they survive restarts. As a BaseUtils subclass, getInstance must be
 * called only after BaseUtils.init.
 */
package app.util;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class DeviceInfo extends BaseUtils {

    public static volatile DeviceInfo instance;
    public static final String PREFS_NAME = "machine_info";
    public static final String KEY_OAID = "key_oaid";
    /**
     * Static caches, shared by all instances. getOaid and setOaid access cachedOaid under the
     * instance lock.
     */
    public static String cachedAndroidId;
    public static volatile String cachedOaid;
    public static final String KEY_ANDROID_ID = "key_android_id";

    /**
     * Instance caches where an empty string means "not read yet", so a value that stays empty is
     * looked up again on every call.
     */
    public String deviceId = "";
    public String subscriberId = "";
    public String reservedA = "";
    public String reservedB = "";
    public String reservedC = "";
    public String macAddress = "";
    public String deviceModel = "";

    public static String encodeUrl(String url) {
        // Empty or null input gives the literal text "null". Otherwise the trimmed text is encoded
        // with URLEncoder's default-charset overload, so " a b " becomes "a+b".
        if (TextUtils.isEmpty(url)) {
            return "null";
        } else {
            return URLEncoder.encode(url.trim());
        }
    }

    public static String formatVersion(String version) {
        // Empty input gives "V1.0". The prefix check ignores case, so "2.3" becomes "V2.3" while
        // "v2.3" is returned unchanged.
        if (TextUtils.isEmpty(version)) {
            version = "V1.0";
        } else if (!version.toUpperCase().startsWith("V")) {
            version = "V" + version;
        }
        return version;
    }

    /**
     * Double-checked lazy creation. Because instance is volatile, other threads see the fully
     * built object.
     */
    public static DeviceInfo getInstance() {
        if (null == instance) {
            synchronized (DeviceInfo.class) {
                if (null == instance) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    public String getSubscriberId() {
        if (!TextUtils.isEmpty(subscriberId)) {
            return subscriberId;
        }
        // Without the permission, the telephony query is skipped and the method falls through to
        // "null".
        if (ContextCompat.checkSelfPermission(appContext.getContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // Any exception from the query, such as a SecurityException, is swallowed and
                // leaves the cache empty.
                subscriberId = (null != telephonyManager) ? telephonyManager.getSubscriberId() : null;
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(subscriberId)) {
            return "null";
        }
        return subscriberId;
    }

    public String getMacAddress() {
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }
        try {
            List<NetworkInterface> interfaces = Collections
                    .list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface named wlan0, in any letter case, is read.
                if (!intf.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] mac = intf.getHardwareAddress();
                // A missing hardware address stops the search and leaves the cache empty.
                if (mac == null) {
                    break;
                }

                StringBuilder buf = new StringBuilder();
                // Each byte becomes two uppercase hex digits plus a colon, and the trailing colon
                // is then removed: bytes 0x0A and 0xBC give "0A:BC".
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                macAddress = buf.toString();
            }
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(macAddress)) {
            return "null";
        }
        return macAddress;
    }

    public synchronized String getOaid() {
        // An empty cache is refilled from preferences, so a value stored by setOaid in an earlier
        // run is found here.
        if (TextUtils.isEmpty(cachedOaid)) {
            cachedOaid = preferences.getString(KEY_OAID, "");
        }
        // Never returns null.
        return cachedOaid == null ? "" : cachedOaid;
    }

    public synchronized void setOaid(String oaid) {

        // Null, empty and whitespace-only values are ignored, and the previous OAID is kept.
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        oaid = oaid.trim();
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        cachedOaid = oaid;
        // apply writes asynchronously. The memory cache was updated just before, so getOaid sees
        // the new value at once.
        preferences.edit().putString(KEY_OAID, cachedOaid).apply();
    }

    public String getAndroidId() {
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }
        try {
            // The lookup order is memory, then preferences, then the system setting. A value taken
            // from the system setting is stored with commit, which writes synchronously.
            String androidId = preferences.getString(KEY_ANDROID_ID, "");
            if (TextUtils.isEmpty(androidId)) {
                androidId = Settings.Secure.getString(appContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                preferences.edit().putString(KEY_ANDROID_ID, androidId).commit();
            }
            cachedAndroidId = androidId;
            return androidId;
        } catch (Exception e) {
            // On failure this returns an empty string and caches nothing, so the next call tries
            // again.
            return "";
        }
    }

    public String getDeviceModel() {
        if (!TextUtils.isEmpty(deviceModel)) {
            return deviceModel;
        }
        try {

            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The prefix test is case-sensitive. With manufacturer "Foo" and model "Foo X1", only
            // the model is used; with model "FOO X1", the result joins both.
            if (model.startsWith(manufacturer)) {
                deviceModel = StringUtils.capitalize(model);
            } else {
                deviceModel = StringUtils.capitalize(manufacturer) + " " + model;
            }
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(deviceModel)) {
            return "null";
        }
        return deviceModel;
    }

    @SuppressWarnings("MissingPermission")
    public String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        if (ContextCompat.checkSelfPermission(appContext.getContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);

            try {

                if (null != telephonyManager) {
                    // The device ID is tried first, and the SIM serial number only when that gives
                    // nothing.
                    deviceId = telephonyManager.getDeviceId();
                }
                if (null != telephonyManager && TextUtils.isEmpty(deviceId)) {
                    deviceId = telephonyManager.getSimSerialNumber();
                }
            } catch (Exception e) {

            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            // Used when no identifier is available. It is not stored, so the next call queries
            // again.
            return "0000000000000000";
        }
        return deviceId;
    }
}

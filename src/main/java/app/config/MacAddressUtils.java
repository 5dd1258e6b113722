/*
 * Gets the device's Wi-Fi MAC address by one of three methods, chosen by SDK level. The result is
 * kept in the static macAddress field. getMacAddress calls a method only while that field still
 * holds the default "02:00:00:00:00:00", so a successful lookup runs once per process. The methods
 * return the default, an empty string or null on failure.
 */
package app.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MacAddressUtils {
    /**
     * Cache read and written by getMacAddress; any value other than the default string is returned
     * without another lookup.
     */
    public static String macAddress = "02:00:00:00:00:00";

    // MAC获取方式1：通过网络接口获取，AndroidSDK版本Android 7.0 及以上
    public static String getMacFromNetworkInterface() {
        byte[] macAddressBytes;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Only the interface named wlan0 is read, matched without regard to case; if none
                // matches, the default string is returned.
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    macAddressBytes = networkInterface.getHardwareAddress();
                    // An interface with no hardware address gives an empty string, not the
                    // default.
                    if (macAddressBytes == null) {
                        return "";
                    }

                    StringBuilder buffer = new StringBuilder();
                    for (byte b : macAddressBytes) {
                        // Byte values format as unsigned two-digit hex, so bytes {0x1A, -1} build
                        // "1A:FF:", and the step below trims it to "1A:FF".
                        buffer.append(String.format("%02X:", b));
                    }
                    if (buffer.length() > 0) {
                        buffer.deleteCharAt(buffer.length() - 1);
                    }
                    return buffer.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    // MAC获取方式2：通过WifiInfo获取，AndroidSDK版本 Android 6.0 以下
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacFromWifi(Context context) {
        if (context == null) {
            return "02:00:00:00:00:00";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return "02:00:00:00:00:00";
        }

        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed or null connection lookup returns null, not the default string that the earlier
        // checks return.
        if (info == null) {
            return null;
        }
        String macAddress = info.getMacAddress();
        if (TextUtils2.isNotNullOrEmpty(macAddress)) {
            // Upper-casing with a fixed English locale keeps hex letters the same whatever the
            // device language.
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        return macAddress;
    }

    // MAC获取方式3：通过文件/sys/class/net/wlan0/address获取，AndroidSDK版本 Android 6.0以上，7.0(不含)以下
    public static String getMacFromFile() {
        String result = null;
        String macAddress = null;
        FileReader fileReader = null;
        BufferedReader buf = null;

        String addressSys = "/sys/class/net/wlan0/address";

        try {
            fileReader = new FileReader(new File(addressSys));
            buf = new BufferedReader(fileReader);
            // Only the first line of the file is used; an empty file leaves macAddress null, so
            // null is returned.
            macAddress = buf.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            // Any read or open failure falls back to the default string.
            macAddress = "02:00:00:00:00:00";
        } finally {
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (macAddress != null) {
            result = macAddress;
        }
        return result;
    }


    /**
     * Returns the cached address, trying a lookup first if the cache still holds the default. A
     * null or empty result from a lookup is cached, and because it no longer equals the default it
     * is not looked up again. Exceptions leave the previous cached value in place.
     */
    public static String getMacAddress(Context context) {
        if ("02:00:00:00:00:00".equals(macAddress)) {
            try {
                // Below API 23 the WifiManager path is used; from 23 up to 24 (not inclusive) the
                // sysfs file; from 24 on the network interface list.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    macAddress = getMacFromWifi(context);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    macAddress = getMacFromFile();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    macAddress = getMacFromNetworkInterface();
                }
            } catch (Exception ignored) {
            }
        }
        return macAddress;
    }
}

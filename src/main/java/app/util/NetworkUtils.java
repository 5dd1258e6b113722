package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.ParcelFileDescriptor;
import android.telephony.TelephonyManager;

import app.config.NetworkStateUtils;

import cn.jaldenex.lib.application.LibApplication;

/**
 * 网络状态工具 on the application context: connection, SIM and carrier, Wi-Fi, the VPN, and the
 * mobile network the speed tunnel binds its socket to.
 */
public class NetworkUtils {

    public enum CarrierType {
        Mobile, Unicom, Telecom, Unknown
    }

    public static volatile NetworkUtils instance = null;

    public static NetworkUtils getInstance() {
        if (instance == null) {
            synchronized (NetworkUtils.class) {
                if (instance == null) {
                    instance = new NetworkUtils();
                }
            }
        }
        return instance;
    }

    public static NetworkUtils getIns() {
        return getInstance();
    }

    // 请求到的移动网络
    public Network mobileNetwork;

    public Context getContext() {
        return LibApplication.instance;
    }

    public ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = getConnectivityManager().getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks up to three times, 300 ms apart, before reporting no connection.
     */
    public boolean isConnectedWithRetry() {
        for (int i = 0; i < 3; i++) {
            if (isNetworkConnected()) {
                return true;
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    public boolean isWifiConnected() {
        return NetworkStateUtils.isWifiConnected(getContext());
    }

    public boolean isSimReady() {
        return NetworkStateUtils.isSimReady(getContext());
    }

    public boolean isWifiAndMobileDataOn() {
        return isWifiConnected() && NetworkStateUtils.isMobileDataEnabled(getContext(), null);
    }

    public static boolean isVpnRunning() {
        ConnectivityManager manager = getInstance().getConnectivityManager();
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * 运营商, from the SIM operator code (46000 and its kin: Mobile, 46001: Unicom, 46003: Telecom).
     */
    public CarrierType getCarrierType() {
        TelephonyManager manager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null) {
            return CarrierType.Unknown;
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return CarrierType.Mobile;
            case "46001": case "46006": case "46009":
                return CarrierType.Unicom;
            case "46003": case "46005": case "46011":
                return CarrierType.Telecom;
            default:
                return CarrierType.Unknown;
        }
    }

    /**
     * Asks for the mobile network, kept in mobileNetwork once it is available.
     */
    public void requestNetwork() {
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        getConnectivityManager().requestNetwork(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mobileNetwork = network;
            }

            @Override
            public void onLost(Network network) {
                mobileNetwork = null;
            }
        });
    }

    /**
     * Binds the socket with this descriptor to the requested mobile network, when there is one.
     */
    public void bindSocketToNetwork(int fd) {
        if (mobileNetwork == null) {
            return;
        }
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.fromFd(fd)) {
            mobileNetwork.bindSocket(descriptor.getFileDescriptor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WifiManager getWifiManager() {
        return (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public String getWifiSsid() {
        WifiInfo info = getWifiManager().getConnectionInfo();
        return info == null ? null : info.getSSID().replace("\"", "");
    }

    /**
     * The Wi-Fi address in dotted form; the int holds it low byte first.
     */
    public String getWifiIpAddress() {
        WifiInfo info = getWifiManager().getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * 热点是否开启, read through the hidden isWifiApEnabled.
     */
    public boolean isWifiApEnabled() {
        try {
            return (Boolean) WifiManager.class.getMethod("isWifiApEnabled").invoke(getWifiManager());
        } catch (Exception e) {
            return false;
        }
    }
}

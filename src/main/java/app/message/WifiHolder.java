/*
 * Holds the system Wi-Fi and Wi-Fi P2P managers looked up from the application. Both fields stay
 * null until init is called, and release does nothing.
 */
package app.message;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;

public class WifiHolder {

    public WifiManager wifiManager;
    public WifiP2pManager wifiP2pManager;

    public void init(Application application) {
        wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        wifiP2pManager = (WifiP2pManager) application.getSystemService(Context.WIFI_P2P_SERVICE);
    }

    public void release() {

    }

}

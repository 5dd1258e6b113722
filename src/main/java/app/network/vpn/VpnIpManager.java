package app.network.vpn;

import com.ss.android.bean.VPNDataBean;

/**
 * Keeps the data of the current speed session and the tunnel address it was given.
 */
public class VpnIpManager {

    public static final VpnIpManager INSTANCE = new VpnIpManager();

    public VPNDataBean vpnData;
    public String ip = "";

    public static VpnIpManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called once at start: no session is known yet.
     */
    public void init() {
        vpnData = null;
        ip = "";
    }

    public void bindVpnData(VPNDataBean data) {
        vpnData = data;
    }

    public void updateIp(String ip) {
        this.ip = ip == null ? "" : ip;
    }
}

/*
 * Runs a VPN network check on a background MyThread and keeps at most one check alive in the
 * shared controller. startCheck stops any previous thread, then configures a new one with the VPN
 * data and status listener and starts it. stopCheck turns off that thread's callbacks, interrupts
 * it and drops the reference.
 */
package app.speed.launch;

import android.content.Context;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.listener.OnVpnNetCheckStatusListener;
import com.ss.android.utils.MyThread;

import app.util.BaseUtils;

public class VpnNetCheckController extends BaseUtils {

    public static volatile VpnNetCheckController instance;

    public static VpnNetCheckController getInstance() {
        if (instance == null) {
            synchronized (VpnNetCheckController.class) {
                if (instance == null) {
                    instance = new VpnNetCheckController();
                }
            }
        }
        return instance;
    }

    public static final long CHECK_TIMEOUT_MS = 30 * 1000;

    public MyThread thread = null;

    public int status = 0;

    public void startCheck(Context context,VPNDataBean mVPNDataBean, long checkTimeoutMs, OnVpnNetCheckStatusListener onVpnNetCheckStatusListener) {
        // Stopping first means an older thread cannot keep reporting once a new check has started.
        stopCheck();
        thread = new MyThread();
        thread.mVPNDataBean = mVPNDataBean;
        thread.mOnVpnNetCheckStatusListener = onVpnNetCheckStatusListener;
        thread.start();
    }

    public void stopCheck() {
        if (thread != null) {
            try {
                thread.callbackEnabled = false;
                thread.interrupt();
                thread = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

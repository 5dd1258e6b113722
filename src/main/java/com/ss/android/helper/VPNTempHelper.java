/*
 * Gives app code one place to read VPN state and to hear about speed changes. State is read across
 * a binder to an IVPNStatusListener, fetched from a content provider at CONTENT_URI. getService
 * binds lazily and caches the proxy in mInterface, and most readers go through getVPNDataBean,
 * which falls back to mVPNDataBean when the remote call fails. Each getter catches its exceptions
 * and returns a default value. The OnGameSpeedStatusListener callbacks fan out to two groups:
 * every listener in mListeners, then the listeners that getList returns for the current game ID.
 * attachContext must be called before the first binding, because retryBinding passes mContext to
 * the provider lookup.
 */
package com.ss.android.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ss.android.IVPNStatusListener;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.listener.OnGameSpeedStatusListener;

import app.ui.input.ListenerList;
import app.common.binder.BinderProvider2;
import app.util.BinderUtils;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class VPNTempHelper extends ListenerList<OnGameSpeedStatusListener> implements OnGameSpeedStatusListener {

    public static final String TAG = VPNTempHelper.class.getSimpleName();
    /**
     * The provider authority is the app prefix followed by ".binder.VPNBinderProvider";
     * retryBinding asks it for the binder stored under "server_binder".
     */
    public static final Uri CONTENT_URI = BinderProvider2.toContentUri("cn.jaldenex.hw" + ".binder.VPNBinderProvider");
    public Context mContext = null;

    /**
     * 如果获得VPNDataBean错误，这里兜底处理
     */
    public VPNDataBean mVPNDataBean = null;

    /**
     * This field is volatile because getService reads it outside the lock, and retryBinding can
     * reassign it from a binder death callback.
     */
    public volatile IVPNStatusListener mInterface = null;

    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * This field is updated only by onGameSpeedTime, with the value the VPN side reports.
     */
    public long mRunningTime = 0L;

    public VPNTempHelper() {
    }

    private IVPNStatusListener getService() {
        // The lock is taken only when the proxy is not alive, and a binding is attempted only
        // while mInterface is still null. A non-null proxy is returned as is, and the
        // DeathRecipient registered in retryBinding handles rebinding. The result may be null, so
        // callers wrap their use of it in try/catch.
        if (!BinderUtils.isServiceAlive(mInterface)) {
            synchronized (this) {
                if (mInterface == null) {
                    retryBinding();
                }
            }
        }
        return mInterface;
    }

    /**
     * 从 Provider 获取 binder, 并在 binder 死亡后重新绑定
     */
    private void retryBinding() {
        IBinder binder = BinderProvider2.fetchBinder(mContext, CONTENT_URI, "server_binder");
        // asInterface turns the raw IBinder into the AIDL proxy.
        mInterface = IVPNStatusListener.Stub.asInterface(binder);
        // On binder death the recipient calls retryBinding again. That fetches a new binder,
        // replaces mInterface and links a new recipient, so each binding has its own recipient.
        BinderUtils.linkDeathRecipient(binder, new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                retryBinding();
            }
        });
    }

    public void setVpnDataBeanSwitchSpeedStatus(int status){
        // This sets the field on whatever object getVPNDataBean returns; nothing is sent back to
        // the service here.
        VPNDataBean vpnDataBean = getVPNDataBean();
        if(vpnDataBean != null){
            vpnDataBean.mSwitchSpeedStatus = status;
        }
    }

    public void attachContext(Context context) {
        mContext = context;
    }

    public void startVPN(Activity activity,  String platformId, List<String> packageNameList, String gameId, String ip){
    }

    public void startVPN(Activity activity, String platformId, List<String> packageNameList, String gameId, String ip, String openPackageName, String cpuNumber) {

    }

    public void startVPN(Activity activity, String platformId, List<String> packageNameList, String gameId, String ip, String openPackageName, boolean isSeize, String cpuNumber) {
    }

    public void startVPN(Activity activity, String platformId, List<String> packageNameList, String gameId, String ip, int port, String openPackageName, boolean isSeize, boolean remoteProcess, String cpuNumber) {
    }

    public void startVPN(Activity activity, String platformId, List<String> packageNameList, String gameId, String ip, int port, String openPackageName, boolean isSeize, String cpuNumber) {
    }

    public int getAssistId() {
        // Each getter below follows one pattern: it returns the field when a bean exists, or a
        // default (0 for ints, an empty string for Strings) when the bean is null or a call
        // throws.
        try {
            if (getVPNDataBean() != null) {
                return getVPNDataBean().assistId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getGameId() {
        try {
            if (getVPNDataBean() != null) {
                return getVPNDataBean().gameId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getIP() {
        try {
            if (getVPNDataBean() != null) {
                return getVPNDataBean().ip;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getMappingId() {
        try {
            if (getVPNDataBean() != null) {
                return getVPNDataBean().mappingId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getOpenPackageName() {
        try {
            if (getVPNDataBean() != null) {
                return getVPNDataBean().openPackageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getPackageName() {
        try {
            if (getVPNDataBean() != null) {
                return getVPNDataBean().packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public List<String> getPackageNames() {
        try {
            // The bean is read only when the service reports running; a null bean throws inside
            // the try, and that also yields the empty list.
            return isRunning() ? getVPNDataBean().packageNames : Collections.EMPTY_LIST;
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.EMPTY_LIST;
        }
    }

    public int getPort() {
        try {
            if (getVPNDataBean() != null) {
                return getVPNDataBean().port;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getRunningTime() {
        return mRunningTime;
    }

    public int getSpeedPoint() {
        // The fallback is computed before the try, and it is returned when getVPNDataBean throws
        // or returns null. nextInt(12) gives 0 to 11, so the fallback lies between 88 and 99, for
        // example 5 + 88 = 93.
        int defaultPoint = new Random().nextInt(12) + 88;
        try {
            return getVPNDataBean().speedPoint;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultPoint;
        }
    }

    public VPNDataBean getVPNDataBean() {
        try {
            // Any failure, including a null service from getService, returns the cached
            // mVPNDataBean, which onVPNStatusChange clears on status 3.
            return getService().getVPNDataBean();
        } catch (Exception e) {
            e.printStackTrace();
            return mVPNDataBean;
        }
    }

    public boolean isGameSpeedRunning(String gameId) {
        boolean running = false;
        try {
            // The game IDs are compared ignoring case. A null bean or a null gameId throws, which
            // is caught, so the method returns false.
            if (isRunning() && getVPNDataBean().gameId.equalsIgnoreCase(gameId)) {
                running = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return running;
    }

    public boolean isRunning() {
        try {
            // An unreachable service counts as not running.
            return getService().isRunning();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean bean) {
        // Each listener call has its own try/catch, so an exception in one listener does not
        // escape run. The three callbacks below use the same two-pass pattern.
        ListenerList.execuRunnable(mListeners, new ListenerList.ListenerRunnable<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedNetStatus(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The second pass goes to the listeners that getList returns for the current game ID.
        // getGameId returns an empty string when there is no bean, so that key is used in that
        // case.
        ListenerList.execuRunnable(getList(getGameId()), new ListenerList.ListenerRunnable<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedNetStatus(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onGameSpeedRunning(int status) {
        ListenerList.execuRunnable(mListeners, new ListenerList.ListenerRunnable<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedRunning(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ListenerList.execuRunnable(getList(getGameId()), new ListenerList.ListenerRunnable<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedRunning(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onGameSpeedTime(long time) {
        // Stored before notifying, so getRunningTime already returns the new time inside listener
        // callbacks.
        mRunningTime = time;
        ListenerList.execuRunnable(mListeners, new ListenerList.ListenerRunnable<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedTime(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ListenerList.execuRunnable(getList(getGameId()), new ListenerList.ListenerRunnable<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedTime(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStopNetConnectFail() {
        ListenerList.execuRunnable(mListeners, new ListenerList.ListenerRunnable<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onStopNetConnectFail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ListenerList.execuRunnable(getList(getGameId()), new ListenerList.ListenerRunnable<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onStopNetConnectFail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onVPNStatusChange(int status) {
        // Status 3 (STATUS_STOP) clears the fallback bean before the listeners run. Listeners that
        // call getVPNDataBean while the service is unreachable then get null rather than the old
        // session.
        if (VPNStatusHelper.STATUS_STOP == status) {
            mVPNDataBean = null;
        }
        onGameSpeedRunning(status);
    }

    public void stopVPN() {
        try {
            // Failures, including a null service, are printed and swallowed, so the caller gets no
            // signal that the stop did not reach the service.
            getService().stopVPN();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isConnectNoTelnet() {
        return false;
    }
}

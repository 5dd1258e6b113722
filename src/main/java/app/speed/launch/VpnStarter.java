/*
 * Starts the game-acceleration VPN and answers questions about the running session, building on
 * the mVPNDataBean that VPNTempHelper stores. The static helpers chain a ping request into server
 * authorization: startServerAuthCallback wraps the caller's callback in a ServerAuthTask, and a
 * PingResultCallback drives that task once the cc-games request returns. When the user is logged
 * in, startVPN requests the white package-name list for a mapping id. It fills the returned
 * VPNDataBean with game, user and channel details, then opens VPNActivity and binds the local VPN
 * service.
 */
package app.speed.launch;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.api.BoosterServerApi;
import app.message.ConfigManager;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.config.UrlConfig;
import app.network.vpn.VpnIpManager;
import app.pay.huawei.UserManager;
import app.process.listener.ProcessListener;
import app.util.AppLogger;
import app.util.ToastUtils;
import app.view.ripple.JsonUtils;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.widget.game.speed.GameSpeedTwoChannelLayout;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.helper.VPNTempHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;
import com.ss.android.ui.VPNActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public class VpnStarter extends VPNTempHelper {

    public static final String TAG = "super";

    public static volatile VpnStarter instance;

    /**
     * Double-checked locking on the class with a volatile field, so one VpnStarter is shared.
     */
    public static VpnStarter getInstance() {
        if (instance == null) {
            synchronized (VpnStarter.class) {
                if (instance == null) {
                    instance = new VpnStarter();
                }
            }
        }
        return instance;
    }

    /**
     * 先获取 Ping 结果，再请求服务器授权
     */
    public static void startServerAuthCallback(Context context, String speedGameId, CallbackDispatcher<VPNDataBean> callback, Runnable onFinish) {
        // The ServerAuthTask becomes the ping stage's ProcessListener, so authorization starts
        // only when the ping result reports progress with a non-zero databaseIndex; a zero index
        // runs onFinish instead.
        startPingCallback(context, speedGameId, new ServerAuthTask(speedGameId, callback, onFinish));
    }

    /**
     * Ping值 请求回调
     */
    public static void startPingCallback(Context context, String speedGameId, ProcessListener callback) {
        BoosterServerApi.requestCcGames(context, speedGameId, new PingResultCallback(callback));
    }

    @Override
    public void startVPN(Activity activity, String packageName, List<String> packageAddList, String gameId, String mappingId, int assistId, String name, boolean isAssistToolSpeed, boolean isSwitchGameSpeed, String json) {
        // When the user is not logged in, no request is made and the stored mVPNDataBean is
        // cleared.
        if (UserManager.getInstance().isLogin()) {
            WeakReference<Activity> weak = new WeakReference<>(activity);
            final CallbackDispatcher<VPNDataBean> callback = new CallbackDispatcher<VPNDataBean>() {
                @Override
                public void onSuccess(EntityResponseBean<VPNDataBean> responseBean) {
                    AppLogger.logInfoTag("startVPN onSuccess bean packageNames=" + responseBean.data.packageNames);
                    AppLogger.logInfoTag("startVPN local packageNames=" + packageAddList);
                    // The server's bean replaces the stored one; it is bound to VpnIpManager and
                    // then filled in with the local game details below.
                    mVPNDataBean = responseBean.data;
                    VpnIpManager.getInstance().bindVpnData(mVPNDataBean);
                    mVPNDataBean.packageName = packageName;
                    mVPNDataBean.assistId = assistId;
                    mVPNDataBean.mappingId = mappingId;
                    mVPNDataBean.gameId = gameId;
                    mVPNDataBean.name = name;
                    mVPNDataBean.tempJsonString = json;
                    // The locally supplied packages are appended after those returned by the
                    // server.
                    mVPNDataBean.packageNames.addAll(packageAddList);
                    // Each of the assist-tool and switch-game flags adds this app's own package
                    // name to the package list.
                    if (isAssistToolSpeed) {
                        mVPNDataBean.isAssistToolSpeed = isAssistToolSpeed;
                        mVPNDataBean.packageNames.add(mContext.getPackageName());
                    }
                    if (isSwitchGameSpeed) {
                        mVPNDataBean.isSwitchGameSpeed = isSwitchGameSpeed;
                        mVPNDataBean.packageNames.add(mContext.getPackageName());
                    }
                    // nextInt(12) yields 0 to 11, so speedPoint lands between 88 and 99; for
                    // example, 5 gives 93.
                    mVPNDataBean.speedPoint = new Random().nextInt(12) + 88;
                    mVPNDataBean.connectNoTelnet = getInstance().isConnectNoTelnet();
                    mVPNDataBean.userId = UserManager.getInstance().getUserId();
                    mVPNDataBean.token = UserManager.getInstance().getUserToken();
                    mVPNDataBean.isPrdApi = UrlConfig.isRelease();
                    mVPNDataBean.channelMode = GameSpeedTwoChannelLayout.getCurrentChannel();
                    VPNActivity.startVpnActivity(mContext, mVPNDataBean);
                    BoxApplication.instance.bindLocalVpnService();
                }

                @Override
                public void onFailure(EntityResponseBean<VPNDataBean> entityResponseBean) {
                    AppLogger.logInfo(TAG, "startVPN", "onFailure");
                    // The server's msg is shown as a long toast, and the calling activity is
                    // closed if the weak reference still holds it and it is not already finishing.
                    ToastUtils.getInstance().showLongImmediate(entityResponseBean.msg);
                    if (weak != null && weak.get() != null) {
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                }
            };
            // run is executed immediately on the caller's thread, so the white-list request for
            // mappingId is issued directly from startVPN.
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    BoosterServerApi.requestWhitePkgNameList(mappingId, callback);
                }
            };
            run.run();
        } else {
            mVPNDataBean = null;
        }
    }

    public void startVpnForGame(Activity activity, List<String> packageList, String mappingId, boolean isAssistTool, GameSpeedCCBean ccBean) {
        // ccBean is serialized to JSON and stored as tempJsonString, which parseSpeedGame later
        // turns back into a GameSpeedCCBean.
        startVPN(activity, ccBean.packageName, packageList, String.valueOf(ccBean.getGameId()), mappingId, ccBean.assistId, ccBean.name, isAssistTool,ccBean.isSwitchGame, JsonUtils.getParser().toJson(ccBean, String.class));
    }

    @Override
    public boolean isConnectNoTelnet() {
        // Returns true when ConfigManager reports that the no-telnet setting is off.
        return !ConfigManager.getInstance().isNoTelnet();
    }

    /**
     *解析加速中的游戏配置 CC配置
     */
    public GameSpeedCCBean parseSpeedGame() {
        // Any failure, including missing VPN data or JSON that cannot be parsed, is printed and
        // yields null.
        try {
            String json = getVPNDataBean().tempJsonString;
            return JsonUtils.getParser().fromJson(json, GameSpeedCCBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the flag from the current VPN data and returns false when none is stored.
     */
    public boolean isAssistToolSpeed() {
        VPNDataBean bean = getVPNDataBean();
        if (bean != null && bean.isAssistToolSpeed) {
            return true;
        }
        return false;
    }

    public boolean isRunningGame(String gameId, int assistId) {
        // True only when the shared instance reports a running session whose game id equals gameId
        // and whose assist id equals assistId.
        return getInstance().isRunning() && getInstance().getGameId().equals(gameId) && getInstance().getAssistId() == assistId;
    }

    public boolean isSwitchGameSpeed() {
        VPNDataBean bean = getVPNDataBean();
        if (bean != null && bean.isSwitchGameSpeed) {
            return true;
        }
        return false;
    }

    public void unregisterListener(GameSpeedItemBean gameSpeedItemBean, OnGameSpeedStatusListener listener) {
        // Listeners are keyed by the speed game's id; a null item, a null speedGame or an empty id
        // leaves registrations unchanged.
        if (gameSpeedItemBean != null) {
            if (gameSpeedItemBean.speedGame != null) {
                if (!TextUtils.isEmpty(gameSpeedItemBean.speedGame.getGameId())) {
                    removeListener(gameSpeedItemBean.speedGame.getGameId(), listener);
                }
            }
        }
    }

}

/*
 * Gives apps one entry object that forwards almost every call to the AuthManager singleton, so
 * lifecycle, pre-login, authorization, switches, callbacks and UI styling all end up in
 * AuthManager's state. A few methods bypass AuthManager: getOperatorType asks OperatorHelper, and
 * setLegacyLogEnabled, setFullReport, setTimeOutForPreLogin and setDebugMode write FenroNiaConfig
 * statics directly, with the last also pushing the flag into three bundled SDKs. The facade keeps
 * no state of its own apart from the lazily built singleton.
 */
package app.fenronia.sdk;

import android.content.Context;
import android.widget.CheckBox;

import com.cmic.gen.sdk.auth.c;
import com.sdk.base.module.manager.SDKManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import app.config.Logger;
import app.http.callback.DetailCallback;
import app.http.callback.ErrorCallback;
import app.http.callback.FailureCallback;
import app.http.callback.ProgressCallback;
import app.http.callback.ResponseCallback;
import app.http.callback.ResultCallback;
import app.http.callback.StatusCallback;
import app.fenronia.sdk.keyword.OperatorHelper;
import app.http.keyword.StatusBarConfig;
import app.fenronia.sdk.auth.AuthManager;

/**
 * 闪验 SDK 统一门面，将调用委托给 {@link AuthManager}。
 */
public class FenroNiaFacade {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public volatile  static FenroNiaFacade sInstance ;


    /** 静态单例。 */
    public static FenroNiaFacade getInstance() {
        // The unsynchronized first check keeps later calls lock-free; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (sInstance == null){
            synchronized (FenroNiaFacade.class) {
                if (sInstance == null) {
                    sInstance = new FenroNiaFacade();
                }
            }
        }
        return sInstance;
    }



    /* ===================== 初始化与基础生命周期 ===================== */

    /**
     * 初始化 SDK。
     */
    public void init(Context context) { AuthManager.getInstance().init(context); }

    /**
     * 初始化账号接口
     *
     * @param context  上下文
     * @param appId    应用APPID
     * @param callback 回调
     */
    public void requestAccountInit(Context context, String appId, ProgressCallback callback) {
        // Passing the application context keeps a long-lived reference from pinning an Activity.
        // The selector 0 picks this path, and 1 picks the V4 path below. A null context throws
        // here before AuthManager is reached.
        AuthManager.getInstance().requestAccountInit(0, context.getApplicationContext(), appId, callback);
    }

    /**
     * 初始化账号接口
     *
     * @param context  上下文
     * @param appId    应用APPID
     * @param callback 回调
     */
    public void requestAccountInitV4(Context context, String appId, ProgressCallback callback) {
        // Same as requestAccountInit except for the selector 1 handed to AuthManager.
        AuthManager.getInstance().requestAccountInit(1, context.getApplicationContext(), appId, callback);
    }


    public void close() { AuthManager.getInstance().close(); }

    public void clearSession() { AuthManager.getInstance().clearSession(); }

    public void reset() { AuthManager.getInstance().reset(); }

    /**
     *get operatorType
     */
    public String getOperatorType(Context context) {
        Logger.debug(FenroNiaConfig.LOGGER_PROCESS,"getOperatorType");
        // Logs the call, then returns whatever OperatorHelper reports; nothing is cached here.
        return OperatorHelper.getInstance().getOperatorType(context);
    }

    /* ===================== 预登录与授权 ===================== */

    public void requestPreLogin(ResponseCallback holder) { AuthManager.getInstance().requestAuth(0, holder); }

    /**
     * requestPreLogin above is this call with second fixed at 0; any other value is passed through
     * unchanged.
     */
    public void requestAuth(int second, ResponseCallback holder) { AuthManager.getInstance().requestAuth(second, holder); }





    /**
     * These setters keep nothing locally and only forward their flag, so their effect and timing
     * depend entirely on AuthManager.
     */
    public void setPreLoginEnabled(boolean enable) { AuthManager.getInstance().setPreLoginEnabled(enable); }
    public void setAuthEnabled(boolean enable) { AuthManager.getInstance().setAuthEnabled(enable); }

    public void setUiEnabled(boolean enable) { AuthManager.getInstance().setUiEnabled(enable); }
    public void setCheckBoxEnabled(boolean enable) { AuthManager.getInstance().setCheckBoxEnabled(enable); }

    public void setPrivacyEnabled(boolean enable) {
        AuthManager.getInstance().setPrivacyEnabled(enable);
    }

    public void setDialogEnabled(boolean enable) { AuthManager.getInstance().setDialogEnabled(enable); }

    public void setTransientEnabled(boolean enable) { AuthManager.getInstance().setTransientEnabled(enable); }
    public void setNetworkEnabled(boolean enable) { AuthManager.getInstance().setNetworkEnabled(enable); }
    public void setPrivacyCheck(boolean checked) { AuthManager.getInstance().setPrivacyCheck(checked); }

    /* ===================== 状态与调试 ===================== */

    public boolean isRunning() { return AuthManager.getInstance().isRunning(); }

    /**
     * This only delegates to AuthManager. setDebugMode below is the method that sets
     * FenroNiaConfig.sDebug.
     */
    public void setDebug(boolean debug) { AuthManager.getInstance().setDebug(debug); }

    /**
     * Writes FenroNiaConfig.sEnableLog directly, without going through AuthManager.
     */
    @Deprecated
    public void setLegacyLogEnabled(boolean enable) { FenroNiaConfig.sEnableLog = enable; }



    /**
     * This sets FenroNiaConfig.sDebug and forwards the same value to SDKManager, UniAccountHelper
     * and c, keeping all four switches in step.
     */
    public void setDebugMode(boolean debug) {
        // sDebug changes first, so if one of the following calls throws, the switches already set
        // keep the new value while the later ones keep the old one.
        FenroNiaConfig.sDebug = debug;
        SDKManager.setDebug(debug);
        UniAccountHelper.getInstance().setLogEnable(debug);
        c.setDebugMode(debug);
    }

    /* ===================== 回调与结果监听 ===================== */

    public void setPermissionCheck(ResultCallback permissionCheck) { AuthManager.getInstance().setPermissionCheck(permissionCheck); }
    @Deprecated
    public void setAuthCheckCallback(DetailCallback authCallback) { AuthManager.getInstance().setAuthCheckCallback(authCallback); }
    public void setCustomView(FailureCallback customViews) { AuthManager.getInstance().setCustomView(customViews); }
    public void requestAuthorize(boolean state, StatusCallback progress, ErrorCallback failure) {
        // Both callbacks and the state flag are handed to AuthManager unchanged.
        AuthManager.getInstance().requestAuthorize(state, progress, failure);
    }


    /**
     * 全量上报设置
     *
     * @param state true：全量上报 false：取消全量上报
     */
    public void setFullReport(boolean state) {
        // Logs the new value before storing it; FenroNiaConfig.sFullReport starts true, so passing
        // false is how full reporting is turned off.
        Logger.debug(FenroNiaConfig.LOGGER_PROCESS,"setFullReport",state);
        FenroNiaConfig.sFullReport = state;
    }



    /* ===================== 样式与 UI 配置 ===================== */

    @Deprecated
    /**
     * 设置授权页自定义样式
     *
     * @param themeConfig 界面配置
     */
    public void setThemeConfig(StatusBarConfig themeConfig) {
        // themeConfig.toString() runs before the delegation, so a null argument throws here; the
        // config goes into the third slot, with both orientation slots null.
        Logger.debug(FenroNiaConfig.TASK_UI,"setAuthThemeConfig fenroNiaUIConfig",themeConfig.toString());
        AuthManager.getInstance().applyUiConfig( null,  null,  themeConfig);
    }

    /**
     * 设置授权页自定义样式
     *
     * @param shanPortraitYanUIConfig 竖屏界面配置
     * @param shanLandscapeYanUIConfig 横屏界面配置
     */
    public void setPortraitThemeConfig(StatusBarConfig shanPortraitYanUIConfig, StatusBarConfig shanLandscapeYanUIConfig) {
        // Only the portrait config is dereferenced for logging, so it must not be null, while the
        // landscape one may be; the third slot is passed as null.
        Logger.debug(FenroNiaConfig.TASK_UI,"setAuthThemeConfig shanPortraitYanUIConfig",shanPortraitYanUIConfig.toString());
        AuthManager.getInstance().applyUiConfig( shanPortraitYanUIConfig,  shanLandscapeYanUIConfig,  null);
    }

    /**
     * 返回协议栏的 CheckBox 视图对象，可用于进一步自定义。
     *
     * @return CheckBox
     */
    public CheckBox getCheckBox() { return AuthManager.getInstance().getCheckBox(); }


    public void setTimeOutForPreLogin(int timeOutForPreLogin) {
        Logger.debug(FenroNiaConfig.LOGGER_PROCESS,"setTimeOutForPreLogin",timeOutForPreLogin);
        // Stored without any check; FenroNiaConfig.sTimeOutPreLogin holds the default of 4 until
        // this runs.
        FenroNiaConfig.sTimeOutPreLogin = timeOutForPreLogin;
    }
}

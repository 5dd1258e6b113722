package app.fenronia.sdk.auth;

import android.content.Context;
import android.widget.CheckBox;

import app.fenronia.sdk.FenroNiaConfig;
import app.http.callback.DetailCallback;
import app.http.callback.ErrorCallback;
import app.http.callback.FailureCallback;
import app.http.callback.ProgressCallback;
import app.http.callback.ResponseCallback;
import app.http.callback.ResultCallback;
import app.http.callback.StatusCallback;
import app.http.keyword.StatusBarConfig;

/**
 * Stand-in for the carrier one-key sign-in SDK's core (a sign-in service, not rebuilt here). It
 * keeps the switches and theme it is given, and answers every init, pre-login and authorize call
 * with the SDK's failure code: no carrier number can be had on this machine, so the app takes its
 * own "not available" path (the SMS login page).
 */
public class AuthManager {

    /** The SDK's failure code for init, pre-login and the authorization page. */
    public static final int CODE_UNAVAILABLE = 1023;

    public static volatile AuthManager instance;

    public boolean preLoginEnabled = true, authEnabled = true, uiEnabled = true, checkBoxEnabled = true,
            privacyEnabled = true, dialogEnabled = true, transientEnabled = true, networkEnabled = true,
            privacyChecked, debug, running;
    public StatusBarConfig portraitConfig, landscapeConfig, themeConfig;
    public ResultCallback permissionCheck;
    public DetailCallback authCheckCallback;
    public FailureCallback customView;
    public CheckBox checkBox;

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    private static String unavailable() {
        return "{\"" + FenroNiaConfig.KEY_INNER_CODE + "\":" + CODE_UNAVAILABLE + ",\"" + FenroNiaConfig.KEY_INNER_DESC
                + "\":\"本机号码一键登录不可用\"}";
    }

    public void init(Context context) {
    }

    public void requestAccountInit(int version, Context context, String appId, ProgressCallback callback) {
        if (callback != null) {
            callback.onProgress(CODE_UNAVAILABLE, unavailable());
        }
    }

    public void requestAuth(int second, ResponseCallback callback) {
        if (callback != null) {
            callback.onResponse(CODE_UNAVAILABLE, unavailable());
        }
    }

    public void requestAuthorize(boolean state, StatusCallback status, ErrorCallback failure) {
        running = false;
        if (status != null) {
            status.onStatus(CODE_UNAVAILABLE, unavailable());
        }
    }

    public void close() {
        running = false;
    }

    public void clearSession() {
    }

    public void reset() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void setPreLoginEnabled(boolean enable) {
        preLoginEnabled = enable;
    }

    public void setAuthEnabled(boolean enable) {
        authEnabled = enable;
    }

    public void setUiEnabled(boolean enable) {
        uiEnabled = enable;
    }

    public void setCheckBoxEnabled(boolean enable) {
        checkBoxEnabled = enable;
    }

    public void setPrivacyEnabled(boolean enable) {
        privacyEnabled = enable;
    }

    public void setDialogEnabled(boolean enable) {
        dialogEnabled = enable;
    }

    public void setTransientEnabled(boolean enable) {
        transientEnabled = enable;
    }

    public void setNetworkEnabled(boolean enable) {
        networkEnabled = enable;
    }

    public void setPrivacyCheck(boolean checked) {
        privacyChecked = checked;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setPermissionCheck(ResultCallback permissionCheck) {
        this.permissionCheck = permissionCheck;
    }

    public void setAuthCheckCallback(DetailCallback authCallback) {
        this.authCheckCallback = authCallback;
    }

    public void setCustomView(FailureCallback customViews) {
        this.customView = customViews;
    }

    public void applyUiConfig(StatusBarConfig portrait, StatusBarConfig landscape, StatusBarConfig theme) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
        themeConfig = theme;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }
}

/*
 * Runs a login flow through FenroNiaFacade. init requests account initialization, and its progress
 * callback issues a pre-login request whose result is only logged. loginWithOneKey applies the
 * styled config from LoginDialogBuilder and requests authorization. Results reach the
 * LoginFlowListener through two callbacks. In the status callback, code 1000 leads to onLogout and
 * other codes to onLoginCancel. In the error callback, the code chooses between closing the facade
 * and calling onLoginError, showing a resource toast, or showing a toast from the result JSON.
 */
package app.login;

import android.content.Context;

import app.common.listener.LoginFlowListener;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.user.LoginConfigBean;

import app.fenronia.sdk.FenroNiaFacade;
import app.http.callback.ErrorCallback;
import app.http.callback.ProgressCallback;
import app.http.callback.ResponseCallback;
import app.http.callback.StatusCallback;
import app.http.keyword.StatusBarConfig;
import app.util.AppLogger;
import app.util.ToastUtils;

import org.json.JSONObject;

public class OauthLoginHelper {
    public static final String TAG = "OauthUtils";
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built helper.
     */
    public volatile static OauthLoginHelper instance;

    public static OauthLoginHelper getInstance() {
        if (instance == null) {
            synchronized (OauthLoginHelper.class) {
                if (instance == null) {
                    instance = new OauthLoginHelper();
                }
            }
        }
        return instance;
    }

    public void loginWithOneKey(LoginConfigBean config, LoginFlowListener listener) {
        // The application context supplies resources and builds the views placed in the config.
        Context context = BoxApplication.instance;
        StatusBarConfig statusBarConfig = LoginDialogBuilder.buildLoginDialog(context, config, listener);
        FenroNiaFacade.getInstance().setPortraitThemeConfig(statusBarConfig, null);

        FenroNiaFacade.getInstance().requestAuthorize(true, new StatusCallback() {
            @Override
            public void onStatus(int code, String result) {
                // listener is used here without a null check; any exception in this block is
                // caught and printed.
                try {
                    AppLogger.logError(TAG, "getOpenLoginAuthStatus---code = " + code + ",--result =" + result);

                    if (code != 1000) {
                        listener.onLoginCancel();
                    } else {
                        listener.onLogout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    AppLogger.logError(TAG, "getOneKeyLoginStatus---code = " + code + ",--result =" + result);
                    // Only this branch resets and closes the facade, and only here is the listener
                    // null-checked before use.
                    if (code == 1000) {
                        FenroNiaFacade.getInstance().reset();
                        FenroNiaFacade.getInstance().close();
                        if (null != listener) {
                            listener.onLoginError(code, result);
                        }
                    } else if (code == 1011) {
                        ToastUtils.getInstance().showShortResIdImmediate(R.string.qq);
                    } else {
                        FenroNiaFacade.getInstance().setTransientEnabled(false);
                        // result must be JSON here: anything else makes the constructor throw into
                        // the catch after setTransientEnabled(false) has already run, and a
                        // missing innerDesc gives an empty toast.
                        ToastUtils.getInstance().showShortImmediate(new JSONObject(result).optString("innerDesc"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Pre-login is requested inside the init progress callback, so it runs each time that callback
     * fires, whatever code it reports.
     */
    public void init() {
        FenroNiaFacade.getInstance().requestAccountInit(BoxApplication.instance, "YOUR_APP_ID", new ProgressCallback() {
            @Override
            public void onProgress(int code, String result) {
                AppLogger.logError(TAG, "getInitStatus---code = " + code + ",--result =" + result);
                FenroNiaFacade.getInstance().requestPreLogin(new ResponseCallback() {
                    @Override
                    public void onResponse(int code, String result) {
                        AppLogger.logError(TAG, "getPhoneInfoStatus---code = " + code + ",--result =" + result);
                    }
                });
            }
        });
    }
}

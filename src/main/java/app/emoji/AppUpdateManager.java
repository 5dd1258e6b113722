/*
 * Checks the server for a newer build, keeps the last reply in updateBean, and shows the result as
 * a version label, a dialog or a toast. checkUpdateWithCallback asks GameUpdateManager for the
 * update record. Its success path then does one of three things: stops early for a version whose
 * prompt was already shown, flags and possibly opens the update dialog, or reports that the app is
 * current. showVersionText reads whatever updateBean holds at the moment it is called, so its
 * label depends on whether a check has succeeded before. A single shared instance carries this
 * state between calls.
 */
package app.emoji;

import android.content.Context;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.GameBoxUpdateBean;

import app.util.ToastUtils;

import app.common.listener.GameBoxUpdateListener;
import app.net.request.callback.CallbackDispatcher;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class AppUpdateManager {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    public static volatile AppUpdateManager instance = null;

    public static AppUpdateManager getInstance() {
        if (instance == null) {
            synchronized (AppUpdateManager.class) {
                if (instance == null) {
                    instance = new AppUpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts as an empty bean and is replaced by each successful reply that carries data; failures
     * and empty replies leave it unchanged.
     */
    public GameBoxUpdateBean updateBean = new GameBoxUpdateBean();
    /**
     * Set when a newer version is handled and cleared about one second later, so success callbacks
     * arriving inside that window do not flag or open a second dialog.
     */
    public boolean updateChecking = false;

    public void showVersionText(TextView textView) {
        // A null bean falls back to code 0, which never passes the threshold, so the label takes
        // the else branch.
        int versionCode = updateBean != null ? updateBean.versionCode : 0;
        String versionName = updateBean != null ? updateBean.versionName : "";
        // 2026111702 为本应用的版本号
        if (versionCode > 2026111702) {
            textView.setText(textView.getContext().getResources().getString(R.string.update_new_version, versionName));
            textView.setTextColor(textView.getResources().getColor(R.color.update_highlight));
        } else {
            textView.setText("5.1");
        }
    }

    public void checkUpdate(Context context, final boolean silent) {
        checkUpdateWithCallback(context, silent, null);
    }

    public void checkUpdateWithCallback(final Context context, final boolean silent, final GameBoxUpdateListener listener) {
        GameUpdateManager.getInstance().checkBoxUpdate(context, new CallbackDispatcher<GameBoxUpdateBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameBoxUpdateBean> response) {
                super.onSuccess(response);
                boolean showDialog = false;
                if (response.data != null) {
                    updateBean = response.data;
                    int versionCode = updateBean.versionCode;
                    // In silent mode a version whose prompt was already shown ends here: the
                    // listener gets (null, false) and the report at the end is skipped.
                    if (silent && SettingsHelper.getInstance().isPromptShown(versionCode)) {
                        if (listener != null) {
                            listener.onUpdate(null, false);
                        }
                        return;
                    }
                    if (versionCode > 2026111702) {
                        if (!updateChecking) {
                            updateChecking = true;
                            // Set to true even in silent mode, where no dialog is opened here, so
                            // the listener still learns that a newer version exists.
                            showDialog = true;
                            if (!silent) {
                                showUpdateDialog(context, response.data, silent);
                            }
                            // Clears the guard after 1000 ms whether or not a dialog is still on
                            // screen.
                            Observable.just("").delay(1000L, TimeUnit.MILLISECONDS).subscribe(s -> updateChecking = false);
                        }
                    } else {
                        if (!silent) {
                            ToastUtils.getInstance().showLongResIdImmediate(R.string.update_latest_version);
                        }
                    }
                }
                if (listener != null) {
                    listener.onUpdate(response.data, showDialog);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameBoxUpdateBean> response) {
                super.onFailure(response);
                if (listener != null) {
                    listener.onUpdate(null, false);
                }
            }
        });
    }

    public void showUpdateDialog(Context context, GameBoxUpdateBean bean, boolean _silent) {
        // The dialog flag is the inverse of silent; called from the non-silent branch above it is
        // always true.
        DialogManager.getInstance().showUpdateDialog(context, bean, !_silent);
    }
}

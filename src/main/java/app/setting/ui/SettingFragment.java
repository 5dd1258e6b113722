/*
 * Builds the settings page: onContentViewCreated loads each switch from SettingsHelper, fills the
 * account, version, install and upload-status views, and only then makes the fragment each
 * switch's check listener, so later flips go through onCheckedChanged back to SettingsHelper.
 * Click handlers tied to layout ids by @ViewClick drive logout, the server reset, cache clearing,
 * the article lookup and page navigation. The two flows that end the session share one rule: while
 * VpnStarter reports running, the action waits behind a confirm dialog. onResume refreshes the
 * install and notification-channel state each time the page returns, and the inherited presenter
 * sends the upload and reset requests.
 */
package app.setting.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui.face.ToggleCallback;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog2;
import app.dialog.MessageDialog3;
import app.image.ApkManager;
import app.image.ChannelManager;
import app.pay.huawei.UserManager;
import app.message.FileCacheManager;
import app.emoji.AppUpdateManager;
import app.emoji.DialogManager;
import app.emoji.SettingsHelper;
import app.speed.launch.VpnStarter;
import app.navigation.IntentNavigator;
import app.navigation.LoginNavigator;
import app.navigation.PermissionNavigator;
import app.navigation.WebPageNavigator;
import app.download.notify.SpeedNotificationManager;
import app.common.listener.ViewBinder;
import app.api.BoosterServerApi;
import app.download.speed.action.DownloadManager;
import app.net.request.callback.CallbackDispatcher;
import app.prefs.CommonPreferences;
import app.media.pick.VideoUploadPage;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameDisConnectBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.custom.CheckView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.util.FileUtils;
import app.util.RomUtils;
import app.util.ThreadPoolManager;
import app.util.ToastUtils;

/**
 * Settings screen. Switches are persisted through SettingsHelper, and the screen also handles
 * logout, data reset, cache cleanup, and notification and install status. As a ToggleCallback,
 * onToggleComplete marks the log as uploaded.
 */
public class SettingFragment extends BaseToolbarFragment<VideoUploadPage> implements ToggleCallback {

    @FindView(R.id.En)
    public CheckView wifiSwitch;

    @FindView(R.id.Kn)
    public CheckView downloadSwitch;

    @FindView(R.id.Ln)
    public TextView cacheSizeText;

    @FindView(R.id.Bn)
    public CheckView autoUpdateSwitch;

    @FindView(R.id.jn)
    public CheckView pushSwitch;

    @FindView(R.id.mM)
    public TextView uploadStatusText;

    /**
     * Read from CommonPreferences in onContentViewCreated; onBindPhoneClick reads the account id
     * afresh and does not use this copy.
     */
    public String accountId;
    /**
     * Text from FileUtils.readRecordText, loaded once when the page is built and not reloaded on
     * resume; onBindPhoneClick sends nothing while it is null or empty.
     */
    public String bindPhone;

    @FindView(R.id.on)
    public TextView statusText;

    @FindView(R.id.nn)
    public TextView badgeText;

    @FindView(R.id.Nn)
    public TextView accountItem;

    @FindView(R.id.bn)
    public TextView bindItem;

    @FindView(R.id.On)
    public View loginOnlyView;

    @FindView(R.id.tn)
    public TextView debugText;

    /**
     * Tap counter shared by onVersionTapped and onTitleClick, which forwards to it, so taps on
     * either view add up; it lives as long as this fragment instance.
     */
    public int debugClickCount;

    @FindView(R.id.sn)
    public TextView installStatusText;
    @FindView(R.id.QL)
    public TextView unbindButton;

    @FindView(R.id.RL)
    public TextView unbindHint;

    @ViewClick(R.id.Nn)
    public void onAccountItemClick(View view) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        // The logout steps sit in one Runnable so the dialog path and the direct path run the same
        // code: log out, toast, hide the item, then finish the activity.
        final Runnable action = new Runnable() {
            @Override
            public void run() {
                UserManager.getInstance().logout();
                ToastUtils.getInstance().showLongResIdImmediate(R.string.sq);
                accountItem.setVisibility(View.GONE);
                activity.finish();
            }
        };

        // While VpnStarter reports running, logout runs only from this dialog's right button, and
        // the left button is hidden; otherwise it runs at once.
        if (VpnStarter.getInstance().isRunning()) {
            MessageDialog3 dialog = new MessageDialog3(activity);
            dialog.setHideLeftButton(true);
            dialog.setLeftTextRes(R.string.H1);
            dialog.setContent(LibApplication.instance.getString(R.string.f1));

            dialog.setRightListener(new ViewBinder() {
                @Override
                public void onViewBound(View view, BaseDialog dialog) {
                    action.run();
                }
            });
            DialogManager.getInstance().showDialogFor(dialog);
        } else {
            action.run();
        }
    }
     /**
      * Stored as the personalized-recommendation setting by onCheckedChanged; unlike the other
      * switches, no click handler in this class flips it.
      */
     @FindView(R.id.Qn)
     public CheckView reminderSwitch;

     /**
      * Flips pushSwitch; the stored value is written by onCheckedChanged, this switch's listener,
      * as the app-update notice flag.
      */
     @ViewClick(R.id.in)
     public void onPushSwitchClick(View view) {
         pushSwitch.setChecked(!pushSwitch.isChecked());
     }

    @ViewClick(R.id.mn)
    public void onNotificationTipClick(View view) {
        // Runs AppUpdateManager.checkUpdate for the activity with false as the second argument.
        AppUpdateManager.getInstance().checkUpdate(activity, false);
    }
    @ViewClick(R.id.wn)
    public void onNotificationPermissionClick(View view){
        // With every channel already enabled, only a toast pointing to the system's notification
        // management is shown; otherwise the system notification settings are opened.
        if (SpeedNotificationManager.getInstance().areAllChannelsEnabled(activity)) {
            ToastUtils.getInstance().showLongImmediate("可在手机系统设置-通知权限管理中关闭");
            return;
        }
        SpeedNotificationManager.getInstance().openNotificationSettings(activity);
    }
    /**
     * Resets CommonPreferences, then calls updateUploadStatus(true, true), which takes the first
     * branch and shows the uploaded text in color S whatever emptyRecord says.
     */
    @Override
    public void onToggleComplete() {
        CommonPreferences.getInstance().reset();
        updateUploadStatus(true, true);
    }

    @ViewClick(R.id.Rn)
    public void onBindPhoneClick(View view) {
        // Needs both a stored account id and the bindPhone text loaded in onContentViewCreated; if
        // either is null or empty the tap does nothing, otherwise the presenter uploads the pair.
        String accoutId = CommonPreferences.getInstance().getAccountId();
        if (TextUtils.isEmpty(accoutId)) {
            return;
        }
        if (TextUtils.isEmpty(bindPhone)) {
            return;
        }
        presenter.uploadWithSpeedLog(accoutId, bindPhone);
    }

    /**
     * hasUploadData wins over emptyRecord. Color S is set first and replaced by p0 only in the
     * last branch: (false, false) shows the tap-to-upload text in p0, while (false, true) shows
     * the no-log text in S.
     */
    private void updateUploadStatus(boolean hasUploadData, boolean emptyRecord) {
        uploadStatusText.setTextColor(LibApplication.instance.getResources().getColor(R.color.S));
        if (hasUploadData) {
            uploadStatusText.setText("已上传");
        } else if (emptyRecord) {
            uploadStatusText.setText("暂无日志");
        } else {
            uploadStatusText.setTextColor(LibApplication.instance.getResources().getColor(R.color.p0));
            uploadStatusText.setText("点击上传");
        }
    }

    @ViewClick(R.id.bn)
    public void onResetDataClick(View view) {
        // Type 1 and an empty string go to showIdTextDialog as given; everything below runs only
        // after its confirm.
        DialogManager.getInstance().showIdTextDialog(activity, 1, "", new BaseDialog.AppDialogCallback() {
            @Override
            public void onConfirm() {
                final Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        // On success the account is logged out and the page closed; on failure
                        // bean.msg is shown, and the user stays on the page and logged in.
                        presenter.uploadText(new CallbackDispatcher<String>() {
                            @Override
                            public void onSuccess(EntityResponseBean<String> bean) {
                                super.onSuccess(bean);
                                UserManager.getInstance().logout();

                                ToastUtils.getInstance().showLongResIdImmediate(R.string.tp);
                                activity.finish();
                            }

                            @Override
                            public void onFailure(EntityResponseBean<String> bean) {
                                super.onFailure(bean);
                                ToastUtils.getInstance().showLongImmediate(bean.msg);
                            }
                        });
                    }
                };

                // Same VPN gate as in onAccountItemClick: with VpnStarter running, the request is
                // sent only from the dialog's right button.
                if (VpnStarter.getInstance().isRunning()) {
                    MessageDialog3 dialog = new MessageDialog3(activity);
                    dialog.setHideLeftButton(true);
                    dialog.setLeftTextRes(R.string.H1);
                    dialog.setContent(LibApplication.instance.getString(R.string.f1));

                    dialog.setRightListener(new ViewBinder() {
                        @Override
                        public void onViewBound(View view, BaseDialog dialog) {
                            action.run();
                        }
                    });
                    DialogManager.getInstance().showDialogFor(dialog);
                } else {
                    action.run();
                }
            }
        });
    }

    @ViewClick(R.id.rn)
    public void onArticleClick(View view) {
        requestDisconnectInfo();
    }

    /**
     * Sends the ROM name from RomUtils to BoosterServerApi.requestFeedback; on success it opens
     * the article whose id is bean.data.articleId, turned into a String by concatenation. Failure
     * adds nothing beyond the base callback's handling.
     */
    public void requestDisconnectInfo() {
        BoosterServerApi.requestFeedback(activity, RomUtils.getRomName(), new CallbackDispatcher<GameDisConnectBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameDisConnectBean> bean) {
                super.onSuccess(bean);
                IntentNavigator.openArticleDetail(activity, bean.data.articleId + "");
            }

            @Override
            public void onFailure(EntityResponseBean<GameDisConnectBean> bean) {
                super.onFailure(bean);
            }
        });
    }

    /**
     * Forwards to onVersionTapped, so title taps count toward the same threshold.
     */
    @ViewClick(R.id.Fn)
    public void onTitleClick(View view) {
        onVersionTapped(view);
    }

    // Opens a hidden page once tapped more than 10 times
    @ViewClick(R.id.dn)
    public void onVersionTapped(View view) {
        // Example: the eleventh tap takes the counter to 11, the check passes, it drops to 0 and
        // the page opens; a twelfth tap starts again at 1.
        debugClickCount++;
        if (debugClickCount > 10) {
            debugClickCount = 0;
            PermissionNavigator.openAppNamePage(activity);
        }
    }

    @ViewClick(R.id.pn)
    public void onClearCacheClick(View view) {

        // While DownloadManager reports any pending item, clearing is refused and only a dialog
        // titled W1 is shown.
        int activeCount = DownloadManager.getInstance().getPendingCount();
        if (activeCount != 0) {
            MessageDialog3 dialog = new MessageDialog3(activity).setTitleRes(R.string.W1);

            DialogManager.getInstance().showDialogFor(dialog);
            return;
        }
        setProgress(R.string.i3);

        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                // Runs on a cached pool thread; the result is held in a final local so the delayed
                // Runnable can read it.
                final boolean success = FileCacheManager.getInstance().isArchiveDirReady();
                // The toast and the dismissal run 1000 ms later through postDelayed, so the
                // progress set above stays up at least one second after the check; then the
                // activity's MessageDialog2 dialogs are dismissed.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            ToastUtils.getInstance().showLongImmediate("清理成功");
                        } else {
                            ToastUtils.getInstance().showLongImmediate("清理失败");
                        }
                        DialogManager.getInstance().dismissDialogsOfClass(activity, MessageDialog2.class);

                    }
                }, 1000L);
            }
        });
    }

    @ViewClick(R.id.Gn)
    public void onFeedbackClick(View view) {
        // Opens accessibility settings through WebPageNavigator.
        WebPageNavigator.openAccessibilitySettings(activity);
    }

    @ViewClick(R.id.Dn)
    public void onWifiSwitchClick(View view) {
        // Flips wifiSwitch; onCheckedChanged stores it as the download-by-Wi-Fi setting.
        wifiSwitch.setChecked(!wifiSwitch.isChecked());
    }

    /**
     * R.id.tn is also the debugText view, which onContentViewCreated hides unless the buy option
     * shows and its own text is not a market channel; a tap opens the VIP page.
     */
    @ViewClick(R.id.tn)
    public void onDebugClick(View view) {
        LoginNavigator.openVipPage(activity);
    }

    @ViewClick(R.id.Jn)
    public void onDownloadSwitchClick(View view) {
        // Flips downloadSwitch, which onCheckedChanged stores as the delete-after-install setting.
        downloadSwitch.setChecked(!downloadSwitch.isChecked());
    }

    @ViewClick(R.id.An)
    public void onAutoUpdateClick(View view) {
        // Flips autoUpdateSwitch, which onCheckedChanged stores as the play-video-on-Wi-Fi
        // setting.
        autoUpdateSwitch.setChecked(!autoUpdateSwitch.isChecked());
    }

    /**
     * Maps each of the five switches to one SettingsHelper setter by comparing views with equals;
     * any other view matches no branch and nothing is saved.
     */
    @Override
    public void onCheckedChanged(View checkView, boolean isChecked) {
        if (checkView.equals(wifiSwitch)) {
            SettingsHelper.getInstance().setDownByWifi(isChecked);
        } else if (checkView.equals(downloadSwitch)) {
            SettingsHelper.getInstance().setInstallEndToDel(isChecked);
        } else if (checkView.equals(autoUpdateSwitch)) {
            SettingsHelper.getInstance().setVideoPlayInWifi(isChecked);
        } else if (checkView.equals(pushSwitch)) {
            SettingsHelper.getInstance().setAppUpdateNotice(isChecked);
        } else if (checkView.equals(reminderSwitch)) {
            SettingsHelper.getInstance().setPersonalizedRecommendation(isChecked);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.p6;
    }

    @Override
    public String getPageName() {
        return "SettingFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // In a market channel the Pn row is hidden.
        if (ChannelManager.checkMarketChannel()) {
            findView(R.id.Pn).setVisibility(View.GONE);
        }

        // Values are loaded before the fragment becomes each switch's listener below, so these
        // setChecked calls have no listener to reach and write nothing back.
        wifiSwitch.setChecked(SettingsHelper.getInstance().isDownByWifi());
        downloadSwitch.setChecked(SettingsHelper.getInstance().isInstallEndToDel());
        cacheSizeText.setText(LibApplication.instance.getResources().getString(R.string.bm, FileCacheManager.getInstance().getApkDirPath()));
        autoUpdateSwitch.setChecked(SettingsHelper.getInstance().isVideoPlayInWifi());
        pushSwitch.setChecked(SettingsHelper.getInstance().isAppUpdateNotice());
        reminderSwitch.setChecked(SettingsHelper.getInstance().isPersonalizedRecommendation());
        wifiSwitch.setOnCheckChangeListener(this);
        downloadSwitch.setOnCheckChangeListener(this);
        autoUpdateSwitch.setOnCheckChangeListener(this);
        pushSwitch.setOnCheckChangeListener(this);
        reminderSwitch.setOnCheckChangeListener(this);

        // Logged-out users don't see the account, reset and login-only views; the Nn handler also
        // returns early in that state.
        if (!UserManager.getInstance().isLogin()) {
            accountItem.setVisibility(View.GONE);
            bindItem.setVisibility(View.GONE);
            loginOnlyView.setVisibility(View.GONE);
        }

        AppUpdateManager.getInstance().showVersionText(badgeText);
        // Reflects ApkManager.isPlugInstalled at creation; onResume sets it again.
        installStatusText.setText(ApkManager.isPlugInstalled(activity) ? "已安装" : "未安装");
        if (!ChannelManager.isShowBuy()
                || ChannelManager.isChannelInMarket(debugText.getText().toString())) {
            debugText.setVisibility(View.GONE);
        }

        accountId = CommonPreferences.getInstance().getAccountId();
        bindPhone = FileUtils.readRecordText(activity);
        // True when either value is null or empty: an account id with no record text gives (false,
        // true) and the no-log text, and only with both present does the tap-to-upload text
        // appear.
        boolean emptyRecord = TextUtils.isEmpty(accountId) || TextUtils.isEmpty(bindPhone);
        updateUploadStatus(false, emptyRecord);

        // The yn row is wired here by hand and opens a bundled asset page through
        // WebPageNavigator.openUrl with the given title.
        View view = contentView.findViewById(R.id.yn);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageNavigator.openUrl(activity, "file:///android_asset/html/threepart_info.html", "第三方信息共享清单");
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on each return to the page, so install and channel state follow changes made
        // elsewhere, such as in the settings opened by onNotificationPermissionClick. With every
        // channel enabled QL is hidden and RL shows jm; otherwise QL is shown and RL shows im.
        super.onResume();

        installStatusText.setText(ApkManager.isPlugInstalled(activity) ? "已安装" : "未安装");
        if (SpeedNotificationManager.getInstance().areAllChannelsEnabled(activity)) {
            unbindButton.setVisibility(View.GONE);
            unbindHint.setText(LibApplication.instance.getResources().getString(R.string.jm));
        } else {
            unbindButton.setVisibility(View.VISIBLE);
            unbindHint.setText(LibApplication.instance.getResources().getString(R.string.im));
        }
    }
}

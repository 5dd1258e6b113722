/*
 * A settings screen that loads stored switch values into CheckViews, persists each later change,
 * and binds row clicks to account, log, cache, notification and plug-in actions. The @ViewClick
 * handlers for the switches only flip a CheckView, and the fragment, registered as its listener,
 * writes the new state to SettingPrefs. Logout and account cancellation share one guard: while
 * TaskManager reports a running task, the user must first confirm in an ActionSheet. initView
 * fills the screen once, onResume refreshes the plug-in and notification rows on each return, and
 * updateUploadState picks the log-upload label from two flags.
 */
package cn.jaldenex.fragment.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import base.util.tools.FileHelper;
import base.util.tools.ThreadRunner;
import base.util.tools.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.speed.GameDisConnectBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.custom.CheckView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.dialog.ActionSheet;
import app.core.dialog.ConfirmDialog;
import app.core.dialog.GameUpdateDialog;
import app.core.helper.AppConfig;
import app.core.helper.AssistPlugUtils;
import app.core.helper.account.AccountManager;
import app.core.helper.app.AppHelper;
import app.core.helper.app.CurrentGame;
import app.core.helper.control.DialogManager;
import app.core.helper.control.SettingPrefs;
import app.core.helper.control.ViewStyleHelper;
import app.core.helper.control.task.TaskManager;
import app.core.helper.notice.NotificationHelper;
import app.core.helper.route.ActionRouter;
import app.core.helper.route.LoginNavigator;
import app.core.helper.route.PermissionHelper;
import app.core.helper.route.WebPageLauncher;
import app.core.listener.OnDialogClickListener;
import app.core.model.settings.SettingPresenter;
import app.core.network.callback.base.SimpleRequestCallback;
import app.core.network.download.DownloadTaskManager;
import app.core.network.request.DisconnectRequest;
import app.core.user.UserCenter;
import app.core.widget.listener.OnCheckedChangeListener;

/**
 * 设置主界面
 */
public class SettingFragment extends TitleFragment<SettingPresenter> implements OnCheckedChangeListener {

    @FindView(R.id.hm)
    public TextView accountView;
    @FindView(R.id.im)
    public View accountLayout;
    @FindView(R.id.vl)
    public TextView userInfoView;
    @FindView(R.id.Dl)
    public CheckView statusCheck;
    @FindView(R.id.Vl)
    public CheckView accelCheck;
    @FindView(R.id.em)
    public CheckView floatCheck;
    @FindView(R.id.Yl)
    public CheckView noticeCheck;
    @FindView(R.id.km)
    public CheckView soundCheck;
    @FindView(R.id.Hl)
    public TextView styledView;
    @FindView(R.id.Il)
    public TextView labelView;
    @FindView(R.id.Nl)
    public TextView extraView;
    @FindView(R.id.Ml)
    public TextView assistStateView;

    @FindView(R.id.ZQ)
    public TextView notifyPermissionView;
    @FindView(R.id.aR)
    public TextView notifyStateView;

    // 版本号
    @FindView(R.id.fm)
    public TextView versionView;


    @FindView(R.id.xR)
    public TextView uploadStateView;

    /**
     * Counts taps on the version row and, through onLogClick, the log row; onVersionClick resets
     * it to 0 when it opens the debug entry.
     */
    public int clickCount;
    /**
     * Set in initView from FileHelper.getUploadDir; onUploadClick does nothing while it is empty
     * or not yet set.
     */
    public String uploadDir;
    /**
     * Captured in initView only to choose the first upload label; onUploadClick reads a fresh id
     * through a local variable of the same name.
     */
    public String accountId;

    /**
     * success takes priority over local, so (true, anything) shows "已上传"; (false, true) means
     * there is nothing to send and shows "暂无日志"; only (false, false) shows "点击上传" in colour Y.
     */
    private void updateUploadState(boolean success, boolean local) {

        // The colour is reset to B first so that a Y colour from an earlier call does not remain
        // on the other two labels.
        uploadStateView.setTextColor(LibApplication.context.getResources().getColor(R.color.B));

        if (success) {
            uploadStateView.setText("已上传");
        } else if (local) {
            uploadStateView.setText("暂无日志");
        } else {
            uploadStateView.setTextColor(LibApplication.context.getResources().getColor(R.color.Y));
            uploadStateView.setText("点击上传");
        }

    }

    @ViewClick(2131297475)
    public void onLoginClick(View view) {
        LoginNavigator.start(activity);
    }

    @ViewClick(2131297491)
    public void onSwitchFloatClick(View view) {
        floatCheck.setChecked(!floatCheck.isChecked());
    }

    @ViewClick(2131297495)
    public void onClearLogClick(View view) {
        // Does nothing for a guest, so the logout below only ever runs for a logged-in account.
        if (AccountManager.getInstance().isLogin() == false) {
            return;
        }

        // The same Runnable serves both branches, so logout either runs at once or only after the
        // user confirms.
        final Runnable clearTask = new Runnable() {
            @Override
            public void run() {
                AccountManager.getInstance().logout();
                ToastHelper.getInstance().show(R.string.dm);

                accountView.setVisibility(View.GONE);
                activity.finish();
            }
        };

        // With a running task, dismissing the cancelable sheet leaves the account logged in; only
        // onConfirm runs the logout.
        if (TaskManager.getInstance().isRunning()) {

            // 弹框提示
            ActionSheet actionSheet = new ActionSheet(activity);
            actionSheet.setCancelable(true);
            actionSheet.setTitle(R.string.U);
            actionSheet.setMessage(LibApplication.context.getString(R.string.s));
            actionSheet.setConfirmListener(new OnDialogClickListener() {
                @Override
                public void onConfirm(View view, ConfirmDialog dialog) {
                    clearTask.run();
                }
            });

            DialogManager.getInstance().show(actionSheet);
        } else {
            clearTask.run();
        }

    }

    @ViewClick(2131297478)
    public void onNotifyPermissionClick(View view) {
        // Once notifications are enabled the app cannot turn them off itself, so it only points
        // the user to the system settings.
        if (NotificationHelper.getInstance().isEnabled(activity)) {
            ToastHelper.getInstance().show("可在手机系统设置-通知权限管理中关闭");
        } else {
            NotificationHelper.getInstance().openSettings(activity);
        }
    }

    @ViewClick(2131297499)
    public void onUploadClick(View view) {
        String accountId = UserCenter.getUser().getUserId();
        // The user id and the upload directory must both be non-empty, otherwise the tap is
        // ignored without any message.
        if (TextUtils.isEmpty(accountId)) {
            return;
        }

        if (TextUtils.isEmpty(uploadDir)) {
            return;
        }

        presenter.submitLog(accountId, uploadDir);
    }

    /**
     * Switches are identified by comparing the view with each field; a view that matches none of
     * the five is ignored.
     */
    @Override
    public void onCheckedChanged(View view, boolean checked) {
        if (view.equals(noticeCheck)) {
            SettingPrefs.getInstance().setNotice(checked);
        } else if (view.equals(floatCheck)) {
            SettingPrefs.getInstance().setFloat(checked);
        } else if (view.equals(accelCheck)) {
            SettingPrefs.getInstance().setAccel(checked);
        } else if (view.equals(statusCheck)) {
            SettingPrefs.getInstance().setStatus(checked);
        } else if (view.equals(soundCheck)) {
            SettingPrefs.getInstance().setSound(checked);
        }
    }

    @ViewClick(2131297482)
    public void onSwitchAccelClick(View view) {
        accelCheck.setChecked(!accelCheck.isChecked());
    }

    public void uploadLog() {
        // The current game id is sent, and on success the game is opened with articleId turned
        // into a String by concatenation; failure gets only the base callback's handling.
        DisconnectRequest.requestDisconnect(activity, CurrentGame.getGameId(), new SimpleRequestCallback<GameDisConnectBean>() {

            @Override
            public void onSuccess(EntityResponseBean<GameDisConnectBean> responseBean) {
                super.onSuccess(responseBean);
                ActionRouter.openGame(activity, "" + responseBean.data.articleId);

            }

            @Override
            public void onFailure(EntityResponseBean<GameDisConnectBean> responseBean) {
                super.onFailure(responseBean);

            }
        });
    }

    /**
     * Clears the stored user data and, because success is true, sets the upload label to "已上传".
     */
    @Override
    public void onRetry() {
        UserCenter.getUser().clear();
        updateUploadState(true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so plug-in installs and permission changes made outside the
        // app show up on return.
        if (AssistPlugUtils.isInstalled(activity)) {
            DialogManager.getInstance().showFor(activity, GameUpdateDialog.class);
        }

        assistStateView.setText(AssistPlugUtils.isInstalled(activity) ? "已安装" : "未安装");

        // The "open permission" row is shown only while notifications are disabled.
        if (NotificationHelper.getInstance().isEnabled(activity)) {
            notifyPermissionView.setVisibility(View.GONE);
            notifyStateView.setText(LibApplication.context.getResources().getString(R.string.Zh));
        } else {
            notifyPermissionView.setVisibility(View.VISIBLE);
            notifyStateView.setText(LibApplication.context.getResources().getString(R.string.Yh));
        }
    }

    @ViewClick(2131297457)
    public void onCleanClick(View view) {

        // Account cancellation needs two confirmations when a task is running: this dialog first,
        // then the ActionSheet below.
        DialogManager.getInstance().showConfirm(activity, 1, "", new ConfirmDialog.Callback() {

            @Override
            public void onClick() {


                final Runnable clearTask = new Runnable() {
                    @Override
                    public void run() {
                        // Logout and finishing wait for server success; on failure the server's
                        // msg is shown as a toast and the user stays logged in.
                        presenter.cancelAccount(new SimpleRequestCallback<String>() {

                            @Override
                            public void onSuccess(EntityResponseBean<String> responseBean) {
                                super.onSuccess(responseBean);
                                AccountManager.getInstance().logout();
                                ToastHelper.getInstance().show(R.string.el);
                                activity.finish();
                            }

                            @Override
                            public void onFailure(EntityResponseBean<String> responseBean) {
                                super.onFailure(responseBean);
                                // 失败
                                ToastHelper.getInstance().show(responseBean.msg);
                            }
                        });
                    }
                };

                if (TaskManager.getInstance().isRunning()) {

                    // 弹框提示
                    ActionSheet actionSheet = new ActionSheet(activity);
                    actionSheet.setCancelable(true);
                    actionSheet.setTitle(R.string.U);
                    actionSheet.setMessage(LibApplication.context.getString(R.string.s));
                    actionSheet.setConfirmListener(new OnDialogClickListener() {
                        @Override
                        public void onConfirm(View view, ConfirmDialog dialog) {
                            clearTask.run();
                        }
                    });

                    DialogManager.getInstance().show(actionSheet);
                } else {
                    clearTask.run();
                }

            }
        });
    }

    @ViewClick(2131297487)
    public void onLogClick(View view) {
        // Taps on this row also count toward the hidden debug trigger in onVersionClick.
        onVersionClick(view);
    }

    @ViewClick(2131297488)
    public void onHelpClick(View view) {
        WebPageLauncher.launch(activity);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The jm view is hidden when AppConfig reports ads as hidden.
        if (AppConfig.isHideAd()) {
            findView(R.id.jm).setVisibility(View.GONE);
        }
        // Stored values are applied before the listeners are registered below, so loading them
        // does not pass back through onCheckedChanged into SettingPrefs.
        boolean notice = SettingPrefs.getInstance().isNotice();
        boolean isFloat = SettingPrefs.getInstance().isFloat();
        noticeCheck.setChecked(notice);
        floatCheck.setChecked(isFloat);

        versionView.setText(LibApplication.context.getResources().getString(R.string.Rh, AppHelper.getInstance().getVersionName()));

        accelCheck.setChecked(SettingPrefs.getInstance().isAccel());

        statusCheck.setChecked(SettingPrefs.getInstance().isStatus());

        soundCheck.setChecked(SettingPrefs.getInstance().isSound());

        // 开关状态修改监听
        noticeCheck.setOnCheckedListener(this);
        floatCheck.setOnCheckedListener(this);
        accelCheck.setOnCheckedListener(this);
        statusCheck.setOnCheckedListener(this);
        soundCheck.setOnCheckedListener(this);

        // Guests do not see the account view, the user info view or the account layout.
        if (AccountManager.getInstance().isLogin() == false) {
            accountView.setVisibility(View.GONE);
            userInfoView.setVisibility(View.GONE);
            accountLayout.setVisibility(View.GONE);
        }

        ViewStyleHelper.getInstance().applyStyle(styledView);
        assistStateView.setText(AssistPlugUtils.isInstalled(activity) ? "已安装" : "未安装");

        // extraView stays visible only when an update is in progress and AppConfig.isValid rejects
        // the view's current text.
        if (!AppConfig.isUpdating() || AppConfig.isValid(extraView.getText().toString())) {
            extraView.setVisibility(View.GONE);
        }

        accountId = UserCenter.getUser().getUserId();
        uploadDir = FileHelper.getUploadDir(activity);
        // success is false here, so the first label is either "暂无日志" (id or directory empty) or
        // "点击上传", never "已上传".
        updateUploadState(false, TextUtils.isEmpty(accountId) || TextUtils.isEmpty(uploadDir));

        // This row gets a plain listener instead of @ViewClick and opens a page bundled in the
        // app's assets.
        view.findViewById(R.id.Sl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageLauncher.launch(activity, "file:///android_asset/html/threepart_info.html", "第三方信息共享清单");
            }
        });
    }

    @ViewClick(2131297464)
    public void onSwitchStatusClick(View view) {
        statusCheck.setChecked(!statusCheck.isChecked());
    }

    @ViewClick(2131297468)
    public void onSoundClick(View view) {
        ViewStyleHelper.getInstance().showLoading(activity, false);
    }


    @ViewClick(2131297459)
    public void onVersionClick(View view) {
        // Taps 1 to 10 only count. On the 11th tap the count exceeds 10, resets to 0 and opens the
        // debug page, so the next trigger again needs 11 taps.
        ++clickCount;
        if (clickCount > 10) {
            clickCount = 0;
            PermissionHelper.openDebug(activity);
        }
    }

    @ViewClick(2131297471)
    public void onClearCacheClick(View view) {
        // Cleaning is refused while any download task exists; only an ActionSheet with a message
        // is shown.
        if (DownloadTaskManager.getInstance().getCount() != 0) {
            ActionSheet actionSheet = new ActionSheet(activity)
                    .setContent(R.string.j0);

            DialogManager.getInstance().show(actionSheet);
        } else {
            showToast(R.string.i3);
            // The clean check runs on the ThreadRunner handler, and its result is kept in a final
            // local for the result toast, which is posted 1000 ms later and followed by
            // showAuthHint.
            ThreadRunner.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final boolean cleanStatus = AppHelper.getInstance().isCleared();
                    postRunnableDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (cleanStatus) {
                                ToastHelper.getInstance().show("清理成功");
                            } else {
                                ToastHelper.getInstance().show("清理失败");
                            }
                            showAuthHint();
                        }
                    }, 1000);
                }
            });
        }
    }

    @ViewClick(2131297473)
    public void onUpgradeClick(View view) {
        uploadLog();
    }

    @ViewClick(2131297485)
    public void onSwitchNoticeClick(View view) {
        noticeCheck.setChecked(!noticeCheck.isChecked());
    }

    @ViewClick(2131297462)
    public void onAssistClick(View view) {
        // An installed plug-in makes this a no-op, so a request is sent only when it is missing.
        if (AssistPlugUtils.isInstalled(activity)) {
            return;
        }

        presenter.requestAssistPlug(new SimpleRequestCallback<ArrayDataBean<AssistPlugItemBean>>() {

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<AssistPlugItemBean>> responseBean) {
                super.onSuccess(responseBean);

                ArrayDataBean<AssistPlugItemBean> data = responseBean.data;
                // Each guard stops without any message; only the first list item is offered, and
                // only if it is non-null.
                if (data == null) return;
                if (data.list == null) return;
                if (data.list.isEmpty()) return;
                if (data.list.get(0) == null) return;
                // gameId is concatenated with an empty string to pass it as a String.
                GameUpdateDialog updateGameDialog = new GameUpdateDialog(SettingFragment.this.getContext())
                        .setGameVersion(responseBean.data.list.get(0).gameVersion)
                        .setGameId(responseBean.data.list.get(0).gameId + "")
                        .setPackageName(responseBean.data.list.get(0).packageName);

                DialogManager.getInstance().show(updateGameDialog);

            }

        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.x5;
    }

    @Override
    public String getFragmentName() {
        return "SettingFragment";
    }

}

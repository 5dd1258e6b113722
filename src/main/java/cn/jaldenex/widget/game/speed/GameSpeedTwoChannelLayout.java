/*
 * Shows which of two speed-up lines, basic or smart, is active, and lets the user toggle between
 * them with a button. On inflation it reads the saved line and falls back to basic when the smart
 * line fails the access check, then paints the status text. A tap checks the OS level and login,
 * picks the other line, and switches either directly or, while the VPN runs, after a confirm
 * dialog that also restarts the running speed-up once the switch completes. The active line lives
 * in a static field shared by every instance and is saved to CommonPreferences on each repaint.
 * While attached, the view listens to UserManager, and mode 3 resets it to basic.
 */
package cn.jaldenex.widget.game.speed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.common.listener.ViewBinder;
import app.common.listener.ModeListener;
import app.navigation.LoginNavigator;
import app.message.SettingsLauncher;
import app.emoji.DialogManager;
import app.speed.launch.SpeedLauncher;
import app.speed.launch.VpnStarter;
import app.pay.huawei.UserManager;
import app.prefs.CommonPreferences;

import app.view.ripple.HandlerUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

import com.ss.android.helper.VPNStatusHelper;

/**
 * 游戏加速双重线路信息
 */
public class GameSpeedTwoChannelLayout extends ConstraintLayout implements ModeListener {

    //普通线路
    public static final int CHANNEL_BASIC = 0;
    //优化线路
    public static final int CHANNEL_SMART = 1;

    /**
     * Static, so getCurrentChannel can read it without an instance. It is written only by
     * resolveChannel and by the delayed step in switchChannel.
     */
    public static int currentChannel;

    /**
     * getAccessState returns one of these three codes. Membership is checked before the network,
     * so a non-member with no network reports STATUS_NOT_LOGIN.
     */
    public static final int STATUS_NOT_LOGIN = 5;

    public static final int STATUS_READY = 3;

    public static final int STATUS_NEED_PERMISSION = 4;

    public TextView statusText, switchButton;

    /**
     * Bound to the main looper, so the delayed switch steps run on the UI thread and may touch
     * views.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public GameSpeedTwoChannelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With switchEffect, the status text fades out over 1000 ms and fades back in over 1000 ms,
     * and the label and icon change at the start of the fade-in, followed by a success toast.
     * Without it, the change is immediate and silent.
     */
    private void updateChannelView(final int channel, boolean switchEffect) {
        Runnable onFinished = new Runnable() {
            @Override
            public void run() {
                String channelName;
                if (CHANNEL_SMART == channel) {
                    channelName = getResources().getString(R.string.qn);
                    statusText.setText(getResources().getString(R.string.pn));
                    statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.S4, 0, 0, 0);
                } else {
                    channelName = getResources().getString(R.string.on);
                    statusText.setText(getResources().getString(R.string.nn));
                    statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.R4, 0, 0, 0);
                }
                if (switchEffect) {
                    ToastUtils.getInstance().showShortImmediate(channelName + "切换成功");
                }
            }
        };
        if (switchEffect) {
            ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(statusText, "alpha", 1.0f, 0.0f).setDuration(1000);
            ObjectAnimator showAnimator = ObjectAnimator.ofFloat(statusText, "alpha", 0.0f, 1.0f).setDuration(1000);
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Runs at the start of the fade-in, while alpha is 0, so the new text never
                    // shows before it is visible again.
                    onFinished.run();
                }
            });
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(hideAnimator).before(showAnimator);
            animatorSet.start();
        } else {
            onFinished.run();
        }
        // Saves at once, before any animation ends, so the stored line is already the new one
        // while the text still fades.
        CommonPreferences.getInstance().saveChannel(channel);
    }

    /**
     * vpnListen=true always forces basic. Otherwise the saved line is used, but a saved smart line
     * is checked. For example, a saved smart line with a non-member gives STATUS_NOT_LOGIN (5),
     * which is not STATUS_READY (3), so the result is basic. The result is also written to
     * currentChannel and repainted without the effect.
     */
    private int resolveChannel(boolean vpnListen) {
        int channel;
        if (vpnListen) {
            channel = CHANNEL_BASIC;
        } else {
            channel = CommonPreferences.getInstance().getChannel();
            if (CHANNEL_SMART == channel) {
                //优化线路需满足可用条件，否则回退到普通线路
                if (STATUS_READY != getAccessState()) {
                    channel = CHANNEL_BASIC;
                }
            }
        }
        currentChannel = channel;
        updateChannelView(channel, false);
        return channel;
    }

    /**
     * Needs only membership and isWifiAndMobileDataOn. Login alone is not enough to return
     * STATUS_READY.
     */
    private int getAccessState() {
        if (!UserManager.getInstance().isVipNow()) {
            return STATUS_NOT_LOGIN;
        }
        if (!NetworkUtils.getInstance().isWifiAndMobileDataOn()) {
            return STATUS_NEED_PERMISSION;
        }
        return STATUS_READY;
    }

    /**
     * The basic line runs task at once. The smart line must pass the access check and, if
     * needConfirm, a confirm dialog. task shows a loading dialog and, 2000 ms later, dismisses it,
     * commits the line with the animated repaint, and then runs onFinished.
     */
    private void switchChannel(int channel, Runnable onFinished) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                DialogManager.getInstance().showLoadingDialog(getContext(), channel);
                HandlerUtils.postDelayed(mainHandler, new Runnable() {
                    @Override
                    public void run() {
                        //切换成功的延时消息
                        DialogManager.getInstance().dismissDialogs(getContext());
                        // currentChannel changes only when the 2000 ms delay ends, not when the
                        // loading dialog opens.
                        currentChannel = channel;
                        updateChannelView(channel, true);
                        // Null for direct toggles. showSwitchConfirm passes its restart step here.
                        if (null != onFinished) {
                            onFinished.run();
                        }
                    }
                }, 2000);
            }
        };

        if (CHANNEL_SMART == channel) {
            //优化线路
            if (STATUS_NOT_LOGIN == getAccessState()) {
                DialogManager.getInstance().showModeBasicDialog(getContext());
                return;
            }
            if (STATUS_NEED_PERMISSION == getAccessState()) {
                showPermissionDialog();
                return;
            }
            if (CommonPreferences.getInstance().needConfirm()) {
                // task runs only from onConfirm. Nothing here reacts to other dialog outcomes, so
                // the line does not change unless the user confirms.
                DialogManager.getInstance().showModeSmartDialog(getContext(), new BaseDialog.AppDialogCallback() {
                    @Override
                    public void onConfirm() {
                        task.run();
                    }
                });
                return;
            }
            task.run();
        } else {
            //普通线路，直接切换，不用判断过多的条件
            task.run();
        }
    }

    private void showPermissionDialog() {
        MessageDialog3 dialog = new MessageDialog3(getContext());
        dialog.setTitle(getResources().getString(R.string.W3));
        dialog.setContent(getResources().getString(R.string.u5));
        dialog.setLeftText(getResources().getString(R.string.H1));
        dialog.setRightText(getResources().getString(R.string.U2));
        // Only the right button is offered, and it opens the system settings.
        dialog.setHideLeftButton(true);
        dialog.setRightListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog baseDialog) {
                SettingsLauncher.openSettings(GameSpeedTwoChannelLayout.this.getContext());
            }
        });
        DialogManager.getInstance().showDialogFor(dialog);
    }

    public static int getCurrentChannel() {
        return currentChannel;
    }

    /**
     * Resets to basic without animation or toast. Other mode values are ignored.
     */
    @Override
    public void onModeChanged(int mode) {
        //该模式下重置为普通线路
        if (3 == mode) {
            resolveChannel(true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so UserManager holds this view only
        // while it is attached.
        UserManager.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        statusText = findViewById(R.id.tK);
        switchButton = findViewById(R.id.kK);
        // Runs after both child views are found, because updateChannelView writes to statusText.
        resolveChannel(false);
        switchButton.setOnClickListener(v -> {
            // Below API 23 the switch is refused before any login or VPN check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ToastUtils.getInstance().showShortImmediate("当前手机系统版本无法支持该功能，请升级手机系统版本");
                return;
            }
            if(!UserManager.getInstance().isLogin()){
                ToastUtils.getInstance().showShortImmediate("只有登录账号才能使用游戏加速功能哦!");
                LoginNavigator.openLoginDefault(getContext());
                return;
            }
            int switchChannel;
            // Any value other than CHANNEL_BASIC toggles to basic.
            if (currentChannel == CHANNEL_BASIC) {
                switchChannel = CHANNEL_SMART;
            } else {
                switchChannel = CHANNEL_BASIC;
            }
            // A running VPN needs confirmation and a restart. Otherwise the switch is plain.
            if (VpnStarter.getInstance().isRunning()) {
                showSwitchConfirm(switchChannel);
            } else {
                switchChannel(switchChannel, null);
            }
        });
    }

    private void showSwitchConfirm(int channel) {
        String switchWords = channel == CHANNEL_BASIC ? "基础" : "智能";
        MessageDialog3 dialog = new MessageDialog3(getContext());
        dialog.setTitle(getResources().getString(R.string.q5));
        // switchWords is passed as the format argument of the content string.
        dialog.setContent(getResources().getString(R.string.p5, switchWords));
        dialog.setLeftText(getResources().getString(R.string.o5));
        dialog.setRightText(getResources().getString(R.string.r5));
        dialog.setHideLeftButton(true);
        dialog.setRightListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog baseDialog) {

                // Runs after the switch commits. If the VPN is still running, it stops the
                // screenshot service, takes the parsed game bean, signals the stop, and 500 ms
                // later restarts speed-up with that bean.
                Runnable switchTask = new Runnable() {
                    @Override
                    public void run() {
                        GameSpeedCCBean finalBean = null;
                        // Checked again because the VPN state may change during the 2000 ms switch
                        // delay.
                        if (VpnStarter.getInstance().isRunning()) {
                            BoxApplication.instance.stopScreenShotService();
                            finalBean = VpnStarter.getInstance().parseSpeedGame();
                            VPNStatusHelper.sendVPNHasStopNow(BoxApplication.instance);
                        }
                        // Copied into an effectively final local so the inner Runnable can capture
                        // it.
                        GameSpeedCCBean bean = finalBean;
                        HandlerUtils.postDelayed(mainHandler, new Runnable() {
                            @Override
                            public void run() {
                                // With a null bean or an empty game id, no restart happens, and
                                // the VPN stays stopped.
                                if (bean != null && !TextUtils.isEmpty(bean.getGameId())) {
                                    SpeedLauncher.startSpeedWithParams(
                                            ViewUtils.getContext(GameSpeedTwoChannelLayout.this.getContext()),
                                            bean,
                                            "",
                                            "",
                                            bean.isFakeSpeed(),
                                            bean.isNeedGoogleFrame(),
                                            1,
                                            "",
                                            0);
                                }
                            }
                        }, 500);
                    }
                };

                switchChannel(channel, switchTask);
            }
        });

        DialogManager.getInstance().showDialogFor(dialog);
    }


}

/*
 * Shows the switch-speed list page: a list of SwitchSpeedItemBean rows under a header card for the
 * game currently being sped up, with a keyword search bar and a speed-time view. On view setup the
 * fragment registers itself with the VPN starter, the user manager and the user info notifier, and
 * onDestroy removes it from all three. VPN status callbacks control the header's visibility and
 * the addiction timer, and re-sort the list by the saved package. Countdown and bandwidth
 * callbacks stop the VPN when the remaining time or the bandwidth reaches zero.
 */
package ui.speed.switchlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.ListPageAdapter;
import app.api.UserApi;
import app.api.speed.SwitchSpeedListener;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.ui.page.LinearListFragment;
import app.image.ApkManager;
import app.image.ImageLoader;
import app.message.AddictionTimer;
import app.message.RealNameAuthUtils;
import app.navigation.IntentNavigator;
import app.emoji.DialogManager;
import app.emoji.HotKeywordManager;
import app.core.manager.common.time.DateFormatter;
import app.speed.launch.SpeedLauncher;
import app.speed.launch.VpnStarter;
import app.pay.huawei.UserInfoNotifier;
import app.pay.huawei.UserManager;
import app.common.listener.ModeListener;
import app.common.listener.UserInfoListener;
import app.common.listener.ViewBinder;
import speed.BandwidthListener;
import speed.CountListener;
import app.prefs.CommonPreferences;
import app.ui.adapter.switchspeed.SwitchSpeedProvider;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.custom.SpeedTimeView;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.toolbar.ActionBarSearchLayout;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;

import app.util.AppLogger;
import app.util.ViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SwitchSpeedListFragment extends LinearListFragment<speed2.SwitchSpeedListFragment, SwitchSpeedItemBean> implements SwitchSpeedListener, OnGameSpeedStatusListener, ModeListener, UserInfoListener, CountListener, BandwidthListener {

    /**
     * The header card views are assigned in configureRecyclerView. onGameSpeedRunning uses
     * appSpeedView without a null check, so configureRecyclerView must run before that callback.
     */
    public ImageView appIconIV;
    public TextView appNameTV, appSpeedTimeTV;
    /**
     * Assigned in onContentViewCreated from the page layout, not from the header.
     */
    public ActionBarSearchLayout searchLayout;
    /**
     * Used by onGameSpeedRunning and onUserInfo without null checks, so onContentViewCreated must
     * run before either callback.
     */
    public SpeedTimeView speedTimeView;
    public View appSpeedView;

    @Override
    public int getLayoutId() {
        return R.layout.x6;
    }

    @NotNull
    @Override
    public String getPageName() {
        return "SwitchSpeedListFragment";
    }

    @NotNull
    @Override
    public ListPageAdapter<SwitchSpeedItemBean> createAdapter() {
        return new SwitchSpeedProvider();
    }

    @Override
    public void configureRecyclerView(@Nullable CustomRecyclerView pullRecyclerView) {
        super.configureRecyclerView(pullRecyclerView);

        // The header is inflated on its own and attached above the rows by addHeaderView below, so
        // its views are looked up on this inflated view rather than on the fragment root.
        View view = ViewUtils.inflateView(activity, R.layout.X6);
        appSpeedView = view.findViewById(R.id.Yj);
        appIconIV = view.findViewById(R.id.dk);
        appNameTV = view.findViewById(R.id.ek);
        appSpeedTimeTV = view.findViewById(R.id.hk);

        appSpeedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card reopens the speed screen only while the VPN runs and the parsed
                // game has a non-empty id; otherwise the tap does nothing.
                if (VpnStarter.getInstance().isRunning()) {
                    GameSpeedCCBean gameSpeedBean = VpnStarter.getInstance().parseSpeedGame();
                    if (gameSpeedBean != null && !TextUtils.isEmpty(gameSpeedBean.getGameId())) {
                        SpeedLauncher.startSpeed(ViewUtils.getContext(getContext()), gameSpeedBean);
                    }
                }
            }
        });

        // Setting any listener makes the icon clickable, so taps on it are consumed here and never
        // reach the card's listener.
        appIconIV.setOnClickListener(NoopClickListener.INSTANCE);

        view.findViewById(R.id.gk).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The stop button acts only while the VPN is running. It shows a dialog with just
                // a right button: confirming sends the stop request, and cancelling does nothing.
                if (VpnStarter.getInstance().isRunning()) {
                    MessageDialog3 dlgNotice = new MessageDialog3(activity).setHideLeftButton(true).
                                    setTitle(LibApplication.instance.getString(R.string.y2)).
                                    setContent(LibApplication.instance.getString(R.string.u2)).
                                    setRightText(LibApplication.instance.getString(R.string.x2)).
                            setRightListener(new ViewBinder() {
                                @Override
                                public void onViewBound(View view, BaseDialog dialog) {
                                    VPNStatusHelper.sendVPNHasStopNow(activity);
                                }
                            }).
                            setCancelListener(NoopDialogListener.INSTANCE);
                    DialogManager.getInstance().showDialogFor(dlgNotice);
                }
            }
        });

        view.findViewById(R.id.fk).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the other two header actions, this one does not check that the VPN is
                // running. It needs only a non-null parsed game bean.
                GameSpeedCCBean gameSpeedBean = VpnStarter.getInstance().parseSpeedGame();
                if (gameSpeedBean != null) {
                    IntentNavigator.openSwitchConfig(activity, gameSpeedBean);
                }
            }
        });

        // Each call is guarded because the parameter is nullable. With null, the header is still
        // built and wired but never attached.
        if (pullRecyclerView != null) {
            pullRecyclerView.addHeaderView(view);
        }
        if (pullRecyclerView != null) {
            pullRecyclerView.setDividerDrawable(null);
        }

        if (pullRecyclerView != null) {
            pullRecyclerView.setDecorationOffsetDp(11);
        }
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // These three registrations are paired with the three removals in onDestroy. Keep them in
        // step so no singleton calls back into a destroyed fragment.
        VpnStarter.getInstance().addListener(this);
        UserManager.getInstance().addListener(this);
        UserInfoNotifier.getInstance().addListener(this);

        // status 1 while the VPN is running, 5 otherwise
        onGameSpeedRunning(VpnStarter.getInstance().isRunning() ? 1 : 5);

        // Also requested from onModeChanged, so the speed time is refreshed again on every mode
        // change.
        UserApi.fetchSpeedTime();
    }

    @Override
    public void onContentViewCreated(@Nullable View view) {
        super.onContentViewCreated(view);

        // The same value 1 is passed here, to reportKeywordClick and to openTypedPage, so all
        // three keyword calls use one shared argument.
        HotKeywordManager.getInstance().loadKeywords(1);

        // The cast assumes the view with this id is an ActionBarSearchLayout. If the view is
        // absent, the next line fails.
        searchLayout = (ActionBarSearchLayout) findView(R.id.c0);
        searchLayout.reportKeywordClick(1);
        searchLayout.setKeywordClickListener(new ActionBarSearchLayout.OnKeywordSelectedListener() {

            @Override
            public void onKeywordSelected(int index) {
                // The tapped keyword's index is passed straight through to choose the page to
                // open.
                IntentNavigator.openTypedPage(activity, index, 1);
            }
        });

        speedTimeView = (SpeedTimeView) findView(R.id.XM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VpnStarter.getInstance().removeListener(this);
        UserManager.getInstance().removeListener(this);
        UserInfoNotifier.getInstance().removeListener(this);
    }

    @Override
    public void onModeChanged(int newMode) {
        // Any mode change re-requests the speed time. The new mode value itself is not read.
        UserApi.fetchSpeedTime();
    }

    @Override
    public void onGameSpeedRunning(int currStatus) {
        // The card needs both switch-game mode and status 1. For example, status 1 with
        // isSwitchGameSpeed false hides the card, but the rest of the running branch still runs.
        boolean visible = VpnStarter.getInstance().isSwitchGameSpeed() && 1 == currStatus;

        appSpeedView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Any status other than 1, such as 5 from onViewInitialized, takes the else branch. That
        // branch detaches the listeners and stops the addiction timer.
        if (1 == currStatus) {
            speedTimeView.setTimeListener(this);
            speedTimeView.onGameSpeedRunning(currStatus);

            // Set here and cleared in the else branch, so the timer calls back into this fragment
            // only while speeding is active.
            AddictionTimer.getInstance().setListener(this);


            GameSpeedCCBean bean = VpnStarter.getInstance().parseSpeedGame();
            // With no parsed game, the header's name and icon keep their previous values and only
            // the row buttons are refreshed.
            if (bean == null) {
                refreshChildSpeedButtons();
                return;
            }
            // An empty package name or a plugin package skips the anti-addiction check, the
            // package save and the re-sort. The name and icon are still updated.
            if (!TextUtils.isEmpty(bean.packageName) && !ApkManager.isPluginPackage(bean.packageName)) {
                // The addiction countdown starts only when the real-name limit applies to this
                // game's overseas flag and age group.
                if (RealNameAuthUtils.getInstance().isRealNameAndAntiAddictionLimit(bean.isOverSeaGame(), bean.getAgeGroup())) {
                    AddictionTimer.getInstance().start();
                }
                // 保存上次加速游戏的包名
                CommonPreferences.getSpeedPrefs().saveSpeedPackage(bean.packageName);

                // Runs after the package is saved. The whole list is then redrawn because the sort
                // can move any item.
                presenter.sortByPreference(items);
                listAdapter.notifyDataSetChanged();
            }

            appNameTV.setText(bean.name);

            ImageLoader.getInstance().loadOrSetBitmap(appIconIV, bean.icon, bean.getLocalIcon());

            refreshChildSpeedButtons();
        } else {
            // Both listeners are cleared so neither the view nor the timer calls back here, and
            // then the timer is stopped.
            speedTimeView.setTimeListener(null);

            AddictionTimer.getInstance().setListener(null);
            AddictionTimer.getInstance().stop();
        }
    }

    @Override
    public void onGameSpeedTime(long time) {
        // Ticks that arrive after the VPN has stopped are ignored, so the label keeps its last
        // value.
        if (VpnStarter.getInstance().isRunning()) {
            appSpeedTimeTV.setText(LibApplication.instance.getString(R.string.rm, DateFormatter.formatDuration(time, false)));
        }
    }

    @Override
    public void onStopNetConnectFail() {
        // Hides the card when stopping fails to reach the network. The null check covers calls
        // made before the header exists.
        if (appSpeedView != null) {
            appSpeedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserInfo(@Nullable UserInfoBean userInfoBean) {
        // Reads the current user from UserManager rather than from the passed bean. Logged-out
        // users get the speed-time view hidden.
        if (UserManager.getInstance().isLogin()) {
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            int remainTime = userInfo.remainSpeedTime;
            int finishedTask = userInfo.dayTaskAllFinish;
            boolean isVipTimeValid = UserManager.isVipActive(userInfo);
            int vipTime = UserManager.getInstance().getVipRemainingDays(userInfo);

            // Any positive dayTaskAllFinish is passed as true, and zero or negative as false.
            speedTimeView.update(isVipTimeValid, vipTime, remainTime, (finishedTask > 0));
        } else {
            speedTimeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGameSpeedNetStatus(@Nullable VPNNetStatusBean vpnStatusBean) {
    }

    @Override
    public void onPageLoadedWithMore(@Nullable EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> entityResponseBean, boolean hasMore) {
        // Sorts the incoming page before the base class receives it, so the base class sees the
        // items already ordered. A null response or null data passes null to the sort.
        presenter.sortByPreference(entityResponseBean != null ? entityResponseBean.data != null ? entityResponseBean.data.list : null : null);
        super.onPageLoadedWithMore(entityResponseBean, hasMore);
    }

    @Override
    public void onCount(int time) {
        // Counts can arrive after detach. activity and dialogs need an attached fragment.
        if (!isAdded()) {
            return;
        }
        // Every count is stored before the zero check. For example, a count of 120 only updates
        // UserManager.
        UserManager.getInstance().setRemainSpeedTime(time);
        // At zero, the VPN is stopped if it is still running, and the prompt dialog is shown in
        // both cases.
        if (time == 0) {
            if (VpnStarter.getInstance().isRunning()) {
                VPNStatusHelper.sendVPNHasStopNow(activity);
            }

            DialogManager.getInstance().showPromptDialog(activity, R.drawable.W3, LibApplication.instance.getString(R.string.U4), 0, null);
        }
    }

    @Override
    public void onBandwidth(long band) {
        // Same attach guard as onCount, since activity is needed to send the stop request.
        if (!isAdded()) {
            return;
        }
        // Only a bandwidth of exactly zero acts. The addiction timer is paused before the stop
        // request, so it does not keep counting through the disconnect.
        if (band == 0) {
            AppLogger.logError("AddictionRemainTimeUtil", "要断开了---");

            if (VpnStarter.getInstance().isRunning()) {
                AddictionTimer.getInstance().setPaused(true);
                VPNStatusHelper.sendVPNHasStopNow(activity);
            }
        }
    }

    /**
     * Resets the speed-time display to 0 on each attached row whose tag differs from the running
     * game id, so only the active game's button keeps its time. For example, with rows tagged 12
     * and 34 and game 34 running, only row 12 is reset. Rows with no tag are skipped, and rows not
     * currently laid out are not touched.
     */
    private void refreshChildSpeedButtons() {
        if (VpnStarter.getInstance().isRunning()) {

            VPNDataBean vpnDataBean = VpnStarter.getInstance().getVPNDataBean();
            int count = recyclerView.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = recyclerView.getChildAt(i);

                if (child.getTag() != null && !child.getTag().toString().equals(vpnDataBean.gameId)) {
                    GameSpeedLayoutBtn lbView = (GameSpeedLayoutBtn) child.findViewById(R.id.bb);
                    if (lbView != null) {
                        lbView.onGameSpeedTime(0);
                    }
                }
            }
        }
    }
}

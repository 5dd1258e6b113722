/*
 * Hosts the three bottom-tab pages (home, game speed, manager) in a ViewPagerFragment driven by
 * MainPresenter, and keeps the children of the tab container selected in step with the current
 * page. presenterRefresh restores the saved tab and then runs loadAll. loadAll makes the root
 * visible, registers the fragment with LoginSession and SpeedController, and initialises
 * DialogCoordinator. It then passes every startup dialog to the coordinator (package update,
 * relogin, guide, update, notice, coupons), each with a show flag worked out here. onDestroy
 * undoes those registrations, and a back press exits only when it comes within 1500 ms of the
 * previous one.
 */
package cn.jaldenex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kit.android.util.ContextInflater;
import kit.android.util.DebugLog;
import kit.android.util.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;
import cn.jaldenex.bean.data.AnnouncementNoticeBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.settings.GameBoxUpdateBean;
import cn.jaldenex.bean.user.UserReLoginBean;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.fragment.main.HomeRankPagerFragment;
import cn.jaldenex.fragment.main.ManagerFragment;
import cn.jaldenex.fragment.main.home.HomePagerFragment;
import cn.jaldenex.model.pager.IMainModel;
import cn.jaldenex.widget.home.HomeFloatFrameLayout;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import lib.box.dialog.ConfirmDialog;
import lib.box.dialog.LoginSuccessActivity;
import lib.box.login.LoginSession;
import lib.box.mvp.presenter.BasePresenter;
import lib.box.net.check.ConnectionChecker;
import lib.box.pkg.dialog.PackageDialog;
import lib.box.util.stat.HomeNavigator;
import lib.box.util.stat.StartupTracker;
import lib.box.util.speed.SpeedController;
import lib.box.util.speed.PackageUtil;
import lib.box.util.privacy.PrivacyHelper;
import lib.box.util.AccountState;
import lib.box.util.ImageLoader;
import lib.box.util.config.AppConfig;
import lib.box.util.manager.DialogCoordinator;
import lib.box.util.manager.DialogManager;
import lib.box.util.manager.ServiceLocator;
import lib.box.util.manager.VpnManager;
import lib.box.util.router.ActionRouter;
import lib.box.util.router.LoginNavigator;
import lib.box.util.router.WebPageLauncher;
import lib.box.presenter.MainPresenter;
import lib.box.presenter.report.ReportManager;
import lib.box.listener.UpdateCheckListener;
import lib.box.listener.ConfirmListener;
import lib.box.listener.SpeedTimeListener;
import lib.box.listener.page.PageChangeListener;
import lib.box.listener.speed.GameSpeedPresenter;

/**
 * 底部Tab栏的容器控制Fragment
 */

public class MainFragment extends ViewPagerFragment<MainPresenter> implements IMainModel, SpeedTimeListener, GameSpeedPresenter {

    /**
     * Tab indices index both the presenter's pages and the tab container's children, so they must
     * match the order in which initPages adds pages.
     */
    public static int savedTabIndex = 0;
    public static int speedTabIndex = 1;
    public static int rankTabIndex = 2;

    public static final int REQUEST_CODE = 119;

    /**
     * Static, so the first instance to be constructed creates it and it forwards to that
     * instance's setCurrentPage. A later instance built before onDestroy nulls it reuses the same
     * listener.
     */
    public static PageChangeListener sTabListener;

    @FindView(R.id.NF)
    public TextView titleView;
    @FindView(R.id.Dr)
    public ImageView iconView;
    @FindView(R.id.g9)
    public HomeFloatFrameLayout floatLayout;

    public HomeRankPagerFragment rankFragment;
    public boolean initialized;

    /**
     * Holds 0 until the first back press, so the first press always exceeds the 1500 ms window.
     */
    public long lastBackPressTime;

    public boolean loadedCoupons = false;
    public boolean loadedNotice = false;
    public boolean loadedUpdate = false;
    public boolean loadedAnnouncement = false;
    public boolean exitPending = false;
    public boolean loginChecked = false;

    /**
     * Its child views are assumed to follow page order: child i is marked selected when page i is
     * current.
     */
    @FindView(R.id.Kk)
    public ViewGroup tabContainer = null;

    public MainFragment() {
        BoxApplication app = BoxApplication.instance;
        // prepareMain runs on every construction of this fragment, before any view exists.
        app.prepareMain();
        if (sTabListener == null) {
            sTabListener = new PageChangeListener() {
                @Override
                public void onPageSelected(int position, int value) {
                    setCurrentPage(position);
                }
            };
        }
    }

    @Override
    public void updateArguments(Intent intent) {
        super.updateArguments(intent);
        // A value of -1 means the intent carried no tab to select.
        int defaultTab = intent.getIntExtra("index_main", -1);
        if (defaultTab != -1) {
            presenter.selectTab(defaultTab);
        }

        // 加速页面
        if (intent.getBooleanExtra("go_va_accelerate", false)) {
            ((ViewPagerFragment)presenter.getCurrentFragment()).setCurrentPage(0);
        }
        // The refresh also reruns loadAll, so every new intent re-registers listeners and
        // re-evaluates all startup dialogs.
        presenterRefresh();
    }

    @ViewClick({R.id.yd})
    public void onRankClick(View view) {
        setCurrentPage(rankTabIndex);
        HomeNavigator.trackRankOpen();
    }

    @ViewClick({R.id.yb})
    public void onHomeClick(View view) {
        tryOpenSavedTab();
    }

    private void tryOpenSavedTab() {
        // The tab is switched and tracked only when refreshIfCurrent returns true.
        if (refreshIfCurrent(savedTabIndex)) {
            setCurrentPage(savedTabIndex);
            HomeNavigator.trackTabOpen();
        }
    }

    @ViewClick({R.id.yc})
    public void onGameClick(View view) {
        if (refreshIfCurrent(speedTabIndex)) {
            setCurrentPage(speedTabIndex);
            HomeNavigator.trackGameOpen();
        }
    }

    /**
     * 加载所有数据
     */
    private void loadAll() {
        // The root starts invisible in initView and is revealed here once loading begins.
        rootView.setVisibility(View.VISIBLE);

        LoginSession.getInstance().setLoginListener(this);
        SpeedController.getInstance().addListener(this);

        // The coordinator is initialised with the activity before any of the show calls below,
        // since all of them go through it.
        DialogCoordinator.getInstance().init(activity);

        showUpdateDialog();
        showReloginDialog();
        showGuideDialog();

        observeUpdate();
        observeNotice();
        observeCoupons();

        presenter.loadData();
    }

    private void observeNotice() {
        presenter.loadNotice(new MainPresenter.NoticeListener() {
            @Override
            public void onNotice(AnnouncementNoticeBean bean, boolean show) {
                // The notice is shown only when the listener reports a bean and a true flag; a
                // null bean always gives false.
                boolean shouldShow = bean != null && show;
                DialogCoordinator.getInstance().showNotice(activity, bean, false, shouldShow);
            }
        });
    }

    private void observeUpdate() {
        VpnManager.getUpdateManager().checkUpdate(activity, true, new UpdateCheckListener() {
            @Override
            public void onResult(GameBoxUpdateBean bean, boolean show) {
                boolean shouldShow = bean != null && show;
                DialogCoordinator.getInstance().showUpdate(activity, bean, false, shouldShow);
            }
        });
    }

    private void observeCoupons() {
        presenter.loadCoupons(new MainPresenter.CouponsListener() {
            @Override
            public void onCoupons(DiscountCouponsResultBean dataBean) {
                // For example, a non-VIP user with two coupons gives true, while a VIP user or an
                // empty or null list gives false.
                boolean show = dataBean != null
                        && dataBean.userCouponVoList != null
                        && dataBean.userCouponVoList.size() > 0
                        && !AppConfig.getInstance().isVip();
                DialogCoordinator.getInstance().showCoupons(activity, dataBean, false, show, new ConfirmDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        WebPageLauncher.open(activity);
                    }
                });
            }
        });
    }

    /**
     * Also runs from onVersionCheck, so the package dialog can appear more than once in a session.
     */
    private void showUpdateDialog() {
        LoginSession session = LoginSession.getInstance();
        if (!session.isCheckEnabled()) {
            return;
        }

        // Runs after the package dialog closes, or at once if it could not be shown. The package
        // update is offered, and the session marked checked, only when no acceleration is running
        // and no login is pending.
        final Runnable finish = new Runnable() {
            @Override
            public void run() {
                boolean speeding = SpeedController.getInstance().isAccelerating();
                boolean isLogin = LoginSession.getInstance().isPending();
                boolean shouldShow = !speeding && !isLogin;
                if (shouldShow) {
                    LoginSession.getInstance().markChecked();
                }
                DialogCoordinator.getInstance().showPackageUpdate(activity, false, shouldShow);
            }
        };

        try {
            // If the lookup or the show throws (for example when the package is not installed),
            // the catch still runs finish, so the update step is never skipped.
            PackageInfo info = activity.getPackageManager().getPackageInfo("cn.jaldenex", 0);
            PackageDialog dialog = new PackageDialog(activity);
            dialog.setPackageInfo(info);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish.run();
                }
            });
            dialog.show();
        } catch (Exception e) {
            finish.run();
        }
    }

    private void showGuideDialog() {
        Context context = ContextInflater.getContext(getContext());
        // The guide is shown only when privacy terms are not yet accepted and the session says the
        // guide is needed.
        boolean shouldShow = !PrivacyHelper.getInstance().isAccepted(context)
                && LoginSession.getInstance().isGuideNeeded();
        DialogCoordinator.getInstance().showGuide(activity, false, shouldShow);
    }

    private void showReloginDialog() {
        boolean hasRelogin = false;
        UserReLoginBean dataBean = null;
        // With no arguments both values stay at their defaults, so the relogin dialog is not
        // shown.
        if (getArguments() != null) {
            hasRelogin = getArguments().getBoolean("show_relogin_dlg");
            dataBean = getArguments().getParcelable("relogin_bean");
        }
        // The flag alone is not enough; the parcelable bean must also be present.
        boolean shouldShow = hasRelogin && dataBean != null;
        DialogCoordinator.getInstance().showRelogin(activity, dataBean, false, shouldShow, new ConfirmListener() {
            @Override
            public void onConfirm(View view, ConfirmDialog dialog) {
                LoginNavigator.navigateToLogin(ContextInflater.getContext(getContext()));
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.j5;
    }

    @Override
    public void onVersionCheck(String ver) {
        showUpdateDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the static listener lets the next constructed instance create a fresh one bound
        // to itself.
        sTabListener = null;
        SpeedController.getInstance().removeListener(this);
        LoginSession.getInstance().setLoginListener(null);
        DialogCoordinator.getInstance().release();
    }

    @Override
    public String getFragmentName() {
        return "MainFragment";
    }

    @Override
    public void onLoginStatusChanged(int loginStatus) {
        DebugLog.log("loginStatus=" + loginStatus);
        // Any status other than 1 is only logged.
        if (1 == loginStatus) {
            Class<?> clazz = LoginSuccessActivity.class;
            DialogManager.getInstance().startActivity(ContextInflater.getContext(getContext()), clazz);

            // The reward dialog is shown in addition to the LoginSuccessActivity just started, and
            // only when the speed controller reports a gift.
            if (SpeedController.getInstance().hasGift()) {
                // 有reward的话，显示reward dialog
                String title = "恭喜你已获得";
                String speed = "1天VIP会员";
                String desc = "每日不限加速时长";
                String ps = "P.S.后续通过完成任务可延长会员到期时间哦~";
                DialogManager.getInstance().showReward(ContextInflater.getContext(getContext()),
                        R.drawable.w3, title, speed, desc, ps);
            }
        }
    }

    @Override
    public void initPages() {
        // Pages are added in the order home, game speed, manager, which fixes their indices at 0,
        // 1 and 2. Each page gets its own Bundle with title_linear set to false.
        HomePagerFragment homeFragment = new HomePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("title_linear", false);
        homeFragment.setArguments(bundle);
        presenter.addPage(homeFragment);

        GameSpeedPagerFragment gameSpeedPagerFragment = new GameSpeedPagerFragment();
        bundle = new Bundle();
        bundle.putBoolean("title_linear", false);
        gameSpeedPagerFragment.setArguments(bundle);
        // When the game speed page is ready, the saved tab is opened. A logged-in user is then
        // routed to game speed, and otherwise page 1 of the current inner pager is selected.
        // Startup is marked done in both cases.
        gameSpeedPagerFragment.setOnReady(new Runnable() {
            @Override
            public void run() {
                tryOpenSavedTab();
                if (AccountState.isLoggedIn()) {
                    ActionRouter.openGameSpeed(activity);
                } else {
                    ((ViewPagerFragment)((MainPresenter)pagerOf(MainFragment.this))
                            .getCurrentFragment()).setCurrentPage(1);
                }
                StartupTracker.markDone();
            }
        });
        presenter.addPage(gameSpeedPagerFragment);

        ManagerFragment managerFragment = new ManagerFragment();
        bundle = new Bundle();
        bundle.putBoolean("title_linear", false);
        managerFragment.setArguments(bundle);
        presenter.addPage(managerFragment);

        ServiceLocator.getInstance().setDefaultTab(0);
        ReportManager.init(activity);
    }

    public static Activity activityForLogin(MainFragment fragment) { return fragment.activity; }

    /**
     * Used from the onReady runnable to reach the presenter as a MainPresenter.
     */
    public static BasePresenter pagerOf(MainFragment fragment) { return fragment.presenter; }

    public static Activity activityForUpdate(MainFragment fragment) { return fragment.activity; }

    public static Activity activityForGuide(MainFragment fragment) { return fragment.activity; }

    public static Activity activityForNotice(MainFragment fragment) { return fragment.activity; }

    public static Activity activityForCoupons(MainFragment fragment) { return fragment.activity; }

    public static Activity activityForRelogin(MainFragment fragment) { return fragment.activity; }

    public static void openSavedTab(MainFragment fragment) { fragment.tryOpenSavedTab(); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageChanged(int position) {
        super.onPageChanged(position);

        // With position 1 and three children, only the middle child is selected. A position at or
        // beyond the child count leaves none selected.
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = tabContainer.getChildAt(i);
            view.setSelected(position == i);
        }
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();

        presenter.loadFloatAd(new MainPresenter.FloatListener() {
            @Override
            public void onFloat(GameHelperItemBean dataBean) {
                // The float view becomes visible only when the presenter delivers an item. Its
                // icon falls back to the given drawable.
                floatLayout.setVisibility(View.VISIBLE);
                ImageLoader.load(iconView, dataBean.icon, R.drawable.D8);
                floatLayout.setOnClickAction(() -> {
                    ActionRouter.openAdvert(getActivity(), dataBean);
                    HomeNavigator.trackFloatClick();
                });
            }
        });

        // The connection check runs only when the stored data version differs from this constant.
        // Storing the constant afterwards stops it from running again on later loads.
        if (LoginSession.getInstance().getDataVersion() != 2024111112) {
            ConnectionChecker.getInstance().check();
            LoginSession.getInstance().setDataVersion(2024111112);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        PackageUtil.checkPackage(getActivity());
        // The root stays invisible until loadAll shows it, unless initialized is already true.
        if (!initialized) {
            rootView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void presenterRefresh() {
        setCurrentPage(presenter.getSavedTab());
        // onPageChanged is called directly so that the tab children's selected state matches the
        // restored tab, even if the page itself did not change.
        onPageChanged(presenter.getSavedTab());
        loadAll();
    }

    @Override
    public boolean handleBackPressed() {
        long currentTime = System.currentTimeMillis();
        // For example, presses at 10000 ms and 11000 ms: the first shows the toast and is
        // consumed, while the second is within 1500 ms, so the app is marked inactive and the
        // press goes to super.
        if (currentTime - lastBackPressTime > 1500) {
            lastBackPressTime = currentTime;
            ToastHelper.getInstance().show(R.string.rl);
            return true;
        }
        BoxApplication app = BoxApplication.instance;
        app.appActive = false;
        return super.handleBackPressed();
    }
}

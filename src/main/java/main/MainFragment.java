/*
 * Hosts the main tab pager: initPager adds the home, speed-list and manager pages, and tab clicks,
 * intent extras and the static instance listener switch between them. Once presenter data is
 * applied, initViews reveals the root view, registers this fragment with the user and preference
 * managers, and hands every startup popup to PopupManager with a flag saying whether it should
 * appear. onDestroy undoes those registrations and clears the static listener, so the two must
 * stay paired. Leaving through back press needs a second press within 1500 ms.
 */
package main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import app.ui.page.TabPagerFragment;
import app.game.list2.ManagerFragment;
import app.game.list2.RankPagerFragment;
import app.home.fragment.HomePagerFragment;
import app.common.listener.GameBoxUpdateListener;
import app.common.listener.ModeListener;
import app.common.listener.ViewBinder;
import app.main.listener.item.IndexListener;
import app.main.listener.game.NameListener;
import app.image.ChannelManager;
import app.image.ImageLoader;
import app.pay.huawei.UserManager;
import app.pay.huawei.WeiboShareHelper;
import app.message.ConfigManager;
import app.navigation.IntentNavigator;
import app.navigation.LoginNavigator;
import app.navigation.WebPageNavigator;
import app.download.notify.SpeedNotificationManager;
import app.emoji.ActivateConfigManager;
import app.emoji.AppUpdateManager;
import app.emoji.DialogManager;
import app.emoji.HotKeywordManager;
import app.emoji.PopupManager;
import app.tracking.events.FloatViewTracker;
import app.tracking.events.SpeedListEvents;
import app.core.presenter.MemberRecommendPage;
import app.media.pick.LocationUtils;
import app.prefs.CommonPreferences;
import app.download.speed.action.DownloadManager;
import case_.try_.public_.callback.Callback2;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;
import cn.jaldenex.bean.data.AnnouncementNoticeBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.settings.GameBoxUpdateBean;
import cn.jaldenex.bean.user.UserReLoginBean;
import cn.jaldenex.widget.home.HomeFloatFrameLayout;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.util.AppLogger;
import app.util.ToastUtils;
import app.util.ViewUtils;

public class MainFragment extends TabPagerFragment<MemberRecommendPage>
		implements Callback2,ModeListener,NameListener {
	public static final int REQUEST_LOGIN = 119;
	/**
	 * Static, so a value set before this fragment exists is what checkTab selects; it defaults to
	 * page 0.
	 */
	public static int tabIndex;
	public static int tabAccelerate = 1;
	public static int tabSwitch = 2;
	public static IndexListener instance;
	@FindView(R.id.qm)
	public ViewGroup tabContainer = null;
	@FindView(R.id.kv)
	public TextView titleView;
	@FindView(R.id.Rs)
	public ImageView iconView;
	@FindView(R.id.Ja)
	public HomeFloatFrameLayout floatFrame;
	public RankPagerFragment loginFragment;
	public boolean hasLoaded;
	public boolean announcementLoaded = false;
	public boolean updateLoaded = false;
	public boolean couponsLoaded = false;
	public boolean switchLoaded = false;
	public boolean loginLoaded = false;
	public boolean helperLoaded = false;
	/**
	 * Time of the last back press that showed the exit toast; because it starts at 0, the first
	 * press always shows the toast.
	 */
	public long lastBackPressTime;

	public MainFragment() {
		BoxApplication.instance.initUmengSdk();
		// Only the first instance installs the listener, and it drives that instance's pages; a
		// later fragment built before the first one's onDestroy keeps the old listener.
		if (instance == null) {
			instance = new IndexListener() {
				@Override
				public void onIndexChanged(int index, int subIndex) {
					setCurrentPage(index);
				}
			};
		}
	}


	private void checkTab() {
		// The page switch and tracking happen only when selectTab accepts the index.
		if (selectTab(tabIndex)) {
			setCurrentPage(tabIndex);
			FloatViewTracker.trackRecommend();
		}
	}

	private void loadAnnouncement() {
		presenter.loadAnnouncements(new MemberRecommendPage.AnnouncementCallback() {
			@Override
			public void onAnnouncementLoaded(AnnouncementNoticeBean bean, boolean isCompleted) {
				// The announcement is always handed to PopupManager; canShow, true only for a
				// non-null bean with isCompleted set, tells it whether to appear.
				boolean canShow = bean != null && isCompleted;
				PopupManager.getInstance().showAnnouncement(activity, bean, false, canShow);
			}
		});
	}

	private void loadUpdate() {
		AppUpdateManager.getInstance().checkUpdateWithCallback(activity, true, new GameBoxUpdateListener() {
			@Override
			public void onUpdate(GameBoxUpdateBean bean, boolean autoCheck) {
				boolean isShown = bean != null && autoCheck;
				PopupManager.getInstance().showUpdate(activity, bean, false, isShown);
			}
		});
	}

	private void loadCoupons() {
		presenter.loadCoupons(new MemberRecommendPage.CouponCallback() {
			@Override
			public void onCouponsLoaded(DiscountCouponsResultBean bean) {
				// Coupons show only for a non-empty coupon list while ConfigManager's channel
				// payment switch is off; confirming the dialog opens a blank web page.
				boolean isShown = bean != null && bean.userCouponVoList != null
						&& bean.userCouponVoList.size() > 0
						&& !ConfigManager.getInstance().isHuaweiChannelPaymentOn();
				PopupManager.getInstance().showCoupons(activity, bean, false, isShown
						, new BaseDialog.AppDialogCallback() {
					@Override
					public void onConfirm() {
						WebPageNavigator.openEmptyWebPage(activity);
					}
				});
			}
		});
	}

	private void refreshLoginState() {
		// Until privacy initialisation is recorded nothing happens, not even spending the
		// first-login flag.
		if (!CommonPreferences.getInstance().isPrivacyInitialized()) {
			return;
		}
		// The flag is spent on the first check made while logged out, so a later call, such as
		// from onNameChanged, sees hasFirstLogin true and passes false; it is spent even when the
		// activation config checked next is closed.
		boolean noticeShown = !UserManager.getInstance().isLogin() && !CommonPreferences.getInstance().hasFirstLogin();
		if (noticeShown) {
			CommonPreferences.getInstance().setFirstLoginDone();
		}
		noticeShown = noticeShown
				&& ActivateConfigManager.getInstance().getActivateConfig().isOpen();
		PopupManager.getInstance().showNotice(activity, false, noticeShown);
	}

	private void loadSwitchState() {
		// The settings prompt appears only when at least one notification channel is disabled and
		// this is the day's first open.
		boolean canShow = !SpeedNotificationManager.getInstance()
				.areAllChannelsEnabled(ViewUtils.getContext(getContext()))
				&& CommonPreferences.getInstance().isFirstOpenOfDay();
		PopupManager.getInstance().showSettings(activity, false, canShow);
	}

	private void readArguments() {
		boolean showReLoginDlg = false;
		UserReLoginBean reLoginBean = null;
		// Arguments are optional; without them, or without the parcel, the relogin popup is still
		// passed on with isShown false.
		if (getArguments() != null) {
			showReLoginDlg = getArguments().getBoolean("show_relogin_dlg");
			reLoginBean = getArguments().getParcelable("relogin_bean");
		}
		boolean isShown = showReLoginDlg && reLoginBean != null;
		PopupManager.getInstance().showReLogin(activity, reLoginBean, false, isShown, new ViewBinder() {
			@Override
			public void onViewBound(View view, BaseDialog dialog) {
				LoginNavigator.openLoginDefault(ViewUtils.getContext(getContext()));
			}
		});
	}

	private void initViews() {
		// Undoes the INVISIBLE set in onContentViewCreated.
		rootView.setVisibility(View.VISIBLE);
		// These registrations are removed in onDestroy; every call of this method, including
		// through applyIntentArguments, repeats them and hands every popup over again.
		CommonPreferences.getInstance().setListener(this);
		UserManager.getInstance().addListener(this);
		PopupManager.getInstance().showAllDialogs(activity);
		refreshLoginState();
		readArguments();
		loadSwitchState();
		loadUpdate();
		loadAnnouncement();
		loadCoupons();
		presenter.loadData();
	}

	@ViewClick(R.id.mv)
	public void onSwitchClick(View view) {
		// Index 2 is the manager page, the third one added in initPager.
		setCurrentPage(tabSwitch);
		FloatViewTracker.trackManage();
	}

	@ViewClick(R.id.kv)
	public void onTabClick(View view) {
		checkTab();
	}

	@ViewClick(R.id.lv)
	public void onAccelerateClick(View view) {
		// Index 1 is the speed-list page; nothing happens if selectTab refuses it.
		if (selectTab(tabAccelerate)) {
			setCurrentPage(tabAccelerate);
			FloatViewTracker.trackSpeed();
		}
	}

	@Override
	public void onNameChanged(String name) {
		refreshLoginState();
	}

	@Override
	public void onModeChanged(int loginStatus) {
		AppLogger.logDebugTag("loginStatus=" + loginStatus);
		// Only status 1 dismisses open NoticeDialog instances; other values are just logged.
		if (1 == loginStatus) {
			DialogManager.getInstance().dismissDialogsOfClass(ViewUtils.getContext(getContext())
					, NoticeDialog.class);
		}
	}

	@Override
	public void initPager() {
		HomePagerFragment homeFragment = new HomePagerFragment();
		Bundle bundle = new Bundle();
		// Every page gets title_linear false; the add order home, speed list, manager is what the
		// tab indices 1 and 2 rely on.
		bundle.putBoolean("title_linear", false);
		homeFragment.setArguments(bundle);
		presenter.addFragment(homeFragment);
		PlaceholderFragment placeholderFragment = new PlaceholderFragment();
		Bundle placeholderBundle = new Bundle();
		placeholderBundle.putBoolean("title_linear", false);
		placeholderFragment.setArguments(placeholderBundle);
		// Runs later from the speed-list page: reselects tabIndex, then opens the title linear
		// page on market channels or otherwise turns the current fragment's inner pager to page 1.
		placeholderFragment.setPendingAction(new Runnable() {
			@Override
			public void run() {
				checkTab();
				if (ChannelManager.checkMarketChannel()) {
					IntentNavigator.openTitleLinearPage(activity);
				}else{
					// The cast throws ClassCastException if the current page is not a
					// TabPagerFragment.
					TabPagerFragment tabFragment = (TabPagerFragment) presenter.getCurrentFragment();
					tabFragment.setCurrentPage(1);
				}
				SpeedListEvents.trackSpeedListEnter();
			}
		});
		presenter.addFragment(placeholderFragment);
		ManagerFragment managerFragment = new ManagerFragment();
		Bundle managerBundle = new Bundle();
		managerBundle.putBoolean("title_linear",false);
		managerFragment.setArguments(managerBundle);
		presenter.addFragment(managerFragment);
		HotKeywordManager.getInstance().loadKeywords(0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the static listener stops it from switching pages on this destroyed fragment.
		instance = null;
		UserManager.getInstance().removeListener(this);
		CommonPreferences.getInstance().setListener(null);
		PopupManager.getInstance().resetState();
	}

	@Override
	public void onTabChanged(int position) {
		super.onTabChanged(position);
		// Tab child i stands for page i, so only the child at position is selected; a position
		// outside the children leaves none selected.
		int count = tabContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = tabContainer.getChildAt(i);
			child.setSelected(position == i);
		}
	}

	@Override
	public void onViewInitialized() {
		super.onViewInitialized();
		// When a helper item arrives, the floating frame is shown, its icon loads with a fallback
		// drawable, and a click opens that item and records the click.
		presenter.loadGameHelper((GameHelperItemBean itemBean) -> {
			floatFrame.setVisibility(View.VISIBLE);
			ImageLoader.loadWithError(iconView, itemBean.icon, R.drawable.N8);
			floatFrame.setClickListener(() -> {
				IntentNavigator.openHelperItem(getActivity(), itemBean);
				FloatViewTracker.trackActivityIcon();
			});
		});
		// When the stored code differs from this constant, download tasks are cleared and the
		// constant is stored, so the clearing happens once until the constant changes.
		if(CommonPreferences.getInstance().getClearDownloadInfoCode()!=2026111702){
			DownloadManager.getInstance().clearTasks();
			CommonPreferences.getInstance().setClearDownloadInfoCode(2026111702);
		}
		LocationUtils.promptLocationSettings(activity);
	}

	@Override
	public void onContentViewCreated(View contentView) {
		super.onContentViewCreated(contentView);
		WeiboShareHelper.getInstance(getActivity());
		// The root stays invisible until initViews shows it, unless hasLoaded is already set.
		if (!hasLoaded) {
			rootView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean handleBackPressed() {
		// 处理双击退出功能
		long nowBackPressTime = System.currentTimeMillis();
		// Example: a press at 10000 ms shows the toast and is consumed; a press at 11200 ms (gap
		// 1200) falls through to exit, while one at 12000 ms (gap 2000) would show the toast
		// again.
		if (nowBackPressTime - lastBackPressTime > 1500) {
			lastBackPressTime = nowBackPressTime;
			ToastUtils.getInstance().showShortResIdImmediate(R.string.Gp);
			return true;
		}
		// Second press inside the window: the application is told the main activity is no longer
		// ready before the default back handling runs.
		BoxApplication.instance.mainActivityReady = false;
		return super.handleBackPressed();
	}

	@Override
	public void loadPresenterData() {
		// The presenter's index drives both the pager and the tab highlight before initViews runs.
		setCurrentPage(presenter.getCurrentIndex());
		onTabChanged(presenter.getCurrentIndex());
		initViews();
	}

	@Override
	public void applyIntentArguments(Intent intent) {
		super.applyIntentArguments(intent);
		// -1 means the extra is absent, which leaves the presenter index unchanged.
		int position = intent.getIntExtra("index_main", -1);
		if (position != -1) {
			presenter.setCurrentIndex(position);
		}
		boolean goVA = intent.getBooleanExtra("go_va_accelerate", false);
		if (goVA) {
			// Turns the current fragment's inner pager to page 0, with the same cast risk as in
			// initPager's pending action.
			TabPagerFragment tabFragment = (TabPagerFragment) presenter.getCurrentFragment();
			tabFragment.setCurrentPage(0);
		}
		loadPresenterData();
	}

	@Override
	public String getPageName() {
		return "MainFragment";
	}

	@Override
	public int getLayoutId() {
		return R.layout.b6;
	}
}

/*
 * Shows the installed games that can be sped up, together with a header and a footer. The header
 * holds a helper banner carousel and a panel for the game being sped up; the footer opens another
 * page. Loaded pages land in items, which is mirrored into gameItems (entries with a speedGame)
 * and otherItems (the rest). onSpeedList and uninstallApp edit all three lists and hand the result
 * to ApkManager. The fragment listens to VpnStarter run-status changes, remaining-time counts,
 * bandwidth drops, user-info changes and download events, and updates the header, tip and speed
 * buttons from them. Listeners are registered in onViewInitialized and onContentViewCreated and
 * removed in onDestroy, which also disposes the banner timer.
 */
package app.speed.list;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import app.main.data.storage.cache.CacheInfo;
import app.main.data.storage.cache.CacheStore;
import app.dialog.BaseDialog;
import app.dialog.DownloadTipDialog;
import app.dialog.FeedbackDialog;
import app.dialog.MessageDialog3;
import app.main.dialog.tip.TipPopup;
import app.ui.page.LinearListFragment;
import app.common.listener.ModeListener;
import app.common.listener.UserInfoListener;
import app.common.listener.ViewBinder;
import app.common.listener.ViewListener;
import speed.BandwidthListener;
import speed.CountListener;
import app.image.ApkManager;
import app.image.AppShareHelper;
import app.image.ChannelManager;
import app.image.DownloadListenerManager;
import app.image.ImageLoader;
import app.message.AddictionTimer;
import app.message.ConfigManager;
import app.message.RealNameAuthUtils;
import app.message.UiHelper;
import app.tracking.events.SpeedListEvents;
import app.tracking.events.StatisticsLogger;
import app.emoji.DialogManager;
import case_.try_.finally_.throws_.praise.HighPraisePopupHelper;
import app.core.manager.common.time.DateFormatter;
import app.speed.launch.GameSpeedItemNotifier;
import app.speed.launch.SpeedLauncher;
import app.speed.launch.VpnStarter;
import app.navigation.IntentNavigator;
import app.navigation.WebPageNavigator;
import app.pay.huawei.ShareResultCallback;
import app.pay.huawei.UserInfoNotifier;
import app.pay.huawei.UserManager;
import app.core.presenter.base.BaseDataPresenter;
import app.ui.speed.GameSpeedItemListener;
import app.prefs.CommonPreferences;
import app.prefs.SwitchSpeedPrefs;
import app.ui.base.ListPageAdapter;
import app.core.photo.speed.SpeedPanelLayout;
import app.ui.adapter2.GameSpeedItem;
import app.ui.adapter2.HelperPagerAdapter;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameDisplayHitBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.custom.SpeedTimeView;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.speed.GameSpeedBtn;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;
import cn.jaldenex.widget.game.speed.GameSpeedTwoChannelLayout;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.toolbar.ActionBarSearchLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;

import else_.super_.drawable.CompoundDrawable;
import else_.super_.drawable.PathColorDrawable;
import else_.super_.drawable.SpacerDrawable;
import text.layout.LayoutBuilder;
import text.span.CallbackLineSpan;
import text.span.DrawableImageSpan;
import text.span.SpanLinkMovement;
import app.util.AppLogger;
import app.util.DisplayHelper;
import app.util.ToastUtils;
import app.util.ViewTintHelper;
import app.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import org.jetbrains.annotations.NotNull;

public class GameSpeedListFragment
        extends LinearListFragment<app.speed.page.GameSpeedListFragment, GameSpeedItemBean>
        implements GameSpeedItemListener, OnGameSpeedStatusListener, ModeListener,
        UserInfoListener, CountListener, BandwidthListener {

    /**
     * Set by createAdapter; onSpeedList, uninstallApp and onGameSpeedRunning call
     * notifyDataSetChanged on it after changing items.
     */
    public GameSpeedItem speedAdapter;

    /**
     * Whether the most recently loaded page had any entries; passed to SpeedPanelLayout.show when
     * isBothDataReady reports true.
     */
    public boolean hasSpeedItems;
    /**
     * Incremented by every isBothDataReady call and never reset in this class, so only the second
     * call sees it equal 2.
     */
    public int readyCount;
    /**
     * Copied from setUserVisibleHint; the toolbar menu-switch popup is only created while this is
     * true.
     */
    public boolean visibleToUser;

    /**
     * A new popup is created on each qualifying menu-switch click; setUserVisibleHint dismisses
     * the latest one when the page is hidden.
     */
    public TipPopup freeSpeedPopup;
    /**
     * Set when the user confirms the stop dialog in stopVPN, and read and cleared by
     * showFeedbackDialog, so one confirmation allows at most one feedback attempt.
     */
    public boolean checkPending;

    /**
     * 15 * 60 = 900, in the units onCount receives; moving from above 900 to between 1 and 900
     * shows the low-time tip once per run.
     */
    public static final int TIME_THRESHOLD = 15 * 60;
    /**
     * Keeps the low-time tip to one showing per run; cleared at the first status-1 callback of a
     * run and on every other status.
     */
    public boolean tipShown;

    /**
     * Static so markPendingTip can be called without an instance; onResume consumes it and shows
     * the tip.
     */
    public static boolean pendingTip;
    /**
     * Makes the per-run reset in onGameSpeedRunning happen only on the first status-1 callback,
     * not on repeated ones.
     */
    public boolean runningHandled;

    @FindView(R.id.c0)
    public ActionBarSearchLayout searchLayout;

    @FindView(R.id.XM)
    public SpeedTimeView speedTimeView;
    /**
     * -1 means no previous count is known; onCount treats a negative previous value as "no
     * crossing" for both the tip and the forced stop.
     */
    public int lastRemainTime = -1;
    @FindView(R.id.C3)
    public TextView tvTipAction;
    @FindView(R.id.II)
    public TextView tvTipTitle;
    @FindView(R.id.HI)
    public TextView tvTipContent;
    @FindView(R.id.B3)
    public View tipMask;
    @FindView(R.id.Cv)
    public View tipLayout;
    @FindView(R.id.ez)
    public TextView tvPopupDesc;
    @FindView(R.id.gz)
    public TextView tvPopupTitle;
    /**
     * These header views are assigned in configureRecyclerView and stay null until then, which is
     * why bannerPager and speedPanel are null-checked elsewhere.
     */
    public FrameLayout bannerContainer;
    public ViewPager bannerPager;
    public LinearLayout bannerIndicator;
    public ImageView gameIcon;
    public TextView tvGameName;
    public TextView tvSpeedTime;

    /**
     * Made visible or hidden only once, from the channel-switch config, when the header is built.
     */
    public GameSpeedTwoChannelLayout channelLayout;
    public View speedPanel;
    @FindView(R.id.dz)
    public ImageView popupClose;

    /**
     * Inflated in configureRecyclerView and attached to the list as a footer by updateHeaderView
     * while items is non-empty.
     */
    public View headerView;
    @FindView(R.id.bk)
    public View hintView;
    @FindView(R.id.ak)
    public TextView tvHint;
    public boolean refreshEnabled = true;
    /**
     * Once true, onCountChanged stops changing the hint view; it is set by both hint buttons.
     */
    public boolean headerHidden;
    /**
     * Once true, the hint text is no longer updated and onHintActionClick does nothing.
     */
    public boolean headerDismissed;

    /**
     * Run by the second button drawn into the empty-state text; a null value makes that button do
     * nothing.
     */
    public Runnable pendingAction;
    @FindView(R.id.Wj)
    public TextView tvPermissionTip;
    /**
     * At most one feedback dialog is kept; a still-showing one is dismissed before a replacement
     * is built.
     */
    public FeedbackDialog feedbackDialog;
    @FindView(R.id.vv)
    public Group popupGroup;
    @FindView(R.id.uv)
    public ConstraintLayout popupContainer;
    @FindView(R.id.fz)
    public GameIconLayout popupIcon;

    /**
     * Plugin packages are left out of both groups; onSpeedList rebuilds items as gameItems
     * followed by otherItems.
     */
    public List<GameSpeedItemBean> gameItems = new ArrayList<>();
    public List<GameSpeedItemBean> otherItems = new ArrayList<>();

    /**
     * Banner auto-scroll timer; replaced on each start and disposed in onDestroy.
     */
    private Disposable bannerDisposable;

    /**
     * Looks up a DownloadTipDialog already shown for this activity and refreshes its install
     * state; called from onResume so the dialog reflects the current install state when the page
     * comes back.
     */
    private void refreshDownloadTip() {
        DownloadTipDialog downloadTipDialog = DialogManager.getInstance().findDialog(getActivity(), DownloadTipDialog.class);
        if (downloadTipDialog != null) {
            downloadTipDialog.refreshInstallState();
        }
    }

    /**
     * Only sets the flag; the tip appears on this fragment's next onResume.
     */
    public static void markPendingTip() {
        pendingTip = true;
    }

    /**
     * Sets the speed time of every tagged row's buttons to 0. Only views currently attached to the
     * RecyclerView are visited, and either button may be absent from a row.
     */
    private void resetAllSpeedButtons() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Untagged children are skipped; resetOtherSpeedButtons uses the same tag check and
            // compares the tag with the running game id.
            if (child.getTag() == null) {
                continue;
            }
            GameSpeedBtn gameSpeedBtn = (GameSpeedBtn) child.findViewById(R.id.bj);
            if (gameSpeedBtn != null) {
                gameSpeedBtn.onGameSpeedTime(0L);
            }
            GameSpeedLayoutBtn speedLayoutBtn = (GameSpeedLayoutBtn) child.findViewById(R.id.bb);
            if (speedLayoutBtn != null) {
                speedLayoutBtn.onGameSpeedTime(0L);
            }
        }
    }

    /**
     * Gives the child at position one background and every other child a second one, the same pair
     * createDots uses. With 3 dots and position 1, child 1 gets the first and children 0 and 2 the
     * second. It does nothing when there are 0 or 1 dots or when position is out of range.
     */
    private void selectDot(int position, ViewGroup container) {
        if (container.getChildCount() <= 1) {
            return;
        }
        if (container.getChildCount() > position) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (i != position) {
                    child.setBackgroundResource(R.drawable.aj);
                } else {
                    child.setBackgroundResource(R.drawable.bj);
                }
            }
        }
    }

    /**
     * Runs when onGameSpeedRunning receives status 3. If VpnStarter still has a game id, the
     * presenter is asked for display-hit data, a hit dialog is shown, and a successful share
     * submits the hit id as a flag; failure and cancel do nothing.
     */
    private void checkGameHit() {
        VpnStarter starter = VpnStarter.getInstance();
        String localGameId = starter.getGameId();
        if (!TextUtils.isEmpty(localGameId)) {
            presenter.requestGameDisplayHit(localGameId,
                    new app.speed.page.GameSpeedListFragment.GameDisplayHitCallback() {
                        @Override
                        public void onHitResult(GameDisplayHitBean data) {
                            // Read before the dialog is shown so the share callback submits the id
                            // of this result.
                            int hitId = data.hitId;
                            DialogManager.getInstance().showHitDialog(activity, data,
                                    new ShareResultCallback() {
                                        @Override
                                        public void onSuccess(int type) {
                                            presenter.submitFlag(String.valueOf(hitId));
                                        }

                                        @Override
                                        public void onFail(int type) {
                                        }

                                        @Override
                                        public void onCancel(int type) {
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Shows the rating dialog after a user-confirmed stop. checkPending is cleared first, so the
     * request is used up even when a later check returns early. The checks require a parsed game
     * that is not an assist-plugin game or plugin package, a logged-in user, and feedback enabled
     * for the package.
     */
    private void showFeedbackDialog() {
        if (!checkPending) {
            return;
        }
        checkPending = false;
        GameSpeedCCBean bean = VpnStarter.getInstance().parseSpeedGame();
        if (bean == null) return;
        if (bean.isAssistPlugGame) return;
        if (ApkManager.isPluginPackage(bean.packageName)) return;
        if (!UserManager.getInstance().isLogin()) return;
        // onBandwidth pauses the timer when the connection drops; such a stop skips feedback once
        // and clears the pause so the next stop is not affected.
        if (AddictionTimer.getInstance().isPaused()) {
            AddictionTimer.getInstance().setPaused(false);
            return;
        }
        if (!CommonPreferences.getInstance().isFeedbackEnabled(bean.packageName)) {
            return;
        }
        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            feedbackDialog.dismiss();
            feedbackDialog = null;
        }
        feedbackDialog = new FeedbackDialog(activity, new FeedbackDialog.FeedbackListener() {
            @Override
            public void onSubmit(@NotNull BaseDialog dialog, @NotNull String content, int rating, @NotNull String gameId) {
                // A rating of 0 shows a toast asking the user to rate the speed-up, and the dialog
                // stays open so they can try again.
                if (rating == 0) {
                    ToastUtils.getInstance().showShortImmediate("请对本次加速效果进行打分~");
                    return;
                }
                dialog.dismiss();
                presenter.submitFeedback(content, rating, gameId);
                // Only a full 5 rating opens the praise popup, after the feedback has been sent.
                if (rating == 5) {
                    HighPraisePopupHelper.getInstance().show(getContext());
                }
            }

            @Override
            public void onCancel(@NotNull BaseDialog dialog) {
                dialog.dismiss();
            }
        });

        // The mapping id is turned into a string by concatenating it with an empty literal.
        feedbackDialog.setGameId("" + bean.mappingId)
                .setGameName(bean.name)
                .setGameIcon(bean.getLocalIcon())
                .setGameIconUrl(bean.icon);

        DialogManager.getInstance().showDialogFor(feedbackDialog);
    }

    /**
     * Fills the tip texts and shows the tip. Its action opens the free-speed page and then hides
     * the tip, and tapping the mask only hides it.
     */
    private void showTipView() {
        // tipLayout is bound through FindView; before binding there is nothing to show.
        if (tipLayout == null) return;
        tvTipTitle.setText(R.string.hd);
        tvTipContent.setText(R.string.gd);
        tvTipAction.setText(R.string.fd);
        tvTipAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageNavigator.openFreeSpeedPopup(activity);
                hideTipView();
            }
        });
        tipMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipView();
            }
        });
        tipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the VIP state, the VIP days left, the remaining speed time, and whether
     * dayTaskAllFinish is above 0 to the time view.
     */
    private void updateSpeedTime(UserInfoBean userInfoBean) {
        int remainSpeedTime = userInfoBean.remainSpeedTime;
        int dayTask = userInfoBean.dayTaskAllFinish;
        boolean vipNow = UserManager.isVipActive(userInfoBean);
        int vipRemainTime = UserManager.getInstance().getVipRemainingDays(userInfoBean);
        speedTimeView.update(vipNow, vipRemainTime, remainSpeedTime, dayTask > 0);
    }

    /**
     * Rebuilds the indicator from scratch. A banner of 0 or 1 pages gets no dots, which is also
     * why selectDot ignores containers with one child or fewer. Each dot is a 5dp square with a
     * 4dp right margin, and dot 0 starts with the background selectDot gives the current page.
     */
    private void createDots(int size, ViewGroup container) {
        container.removeAllViews();
        if (size <= 1) {
            return;
        }
        for (int i = 0; i < size; i++) {
            View pointView = View.inflate(container.getContext(), R.layout.k7, null);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            DisplayHelper.getInstance().dpToPx(5),
                            DisplayHelper.getInstance().dpToPx(5));
            layoutParams.rightMargin = DisplayHelper.getInstance().dpToPx(4);
            pointView.setLayoutParams(layoutParams);
            pointView.setBackgroundResource(i == 0 ? R.drawable.bj : R.drawable.aj);
            container.addView(pointView);
        }
    }

    /**
     * Keeps the footer attached only while items has entries. The view is detached from its
     * current parent before being added, because Android refuses to add a view that still has a
     * parent.
     */
    private void updateHeaderView(View mHeaderView) {
        if (mHeaderView == null) {
            return;
        }
        if (BaseDataPresenter.isNotEmptyList(items)) {
            ViewGroup parent = (ViewGroup) mHeaderView.getParent();
            if (parent != null) {
                parent.removeView(mHeaderView);
            }
            recyclerView.addFooterView(mHeaderView);
        } else {
            recyclerView.removeFooterView(mHeaderView);
        }
    }

    private void startBannerAutoScroll() {
        if (bannerPager == null) {
            return;
        }
        // This advances one page every 3000ms and wraps to the first page after the last one. With
        // 3 pages the order is 0, 1, 2, 0. A timer from an earlier banner load is disposed first.
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
        }
        bannerDisposable = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // observeOn(mainThread) delivers ticks on the UI thread, where the ViewPager
                    // must be changed; the adapter was set just before the timer was started.
                    int item = bannerPager.getCurrentItem() + 1;
                    if (item >= bannerPager.getAdapter().getCount()) {
                        item = 0;
                    }
                    bannerPager.setCurrentItem(item);
                });
    }

    /**
     * While a speed-up is running, sets every tagged row except the running game's to 0 time. For
     * example, with rows tagged "7" and "9" and the running gameId "9", only row "7" is reset.
     * Nothing happens when no speed-up is running.
     */
    private void resetOtherSpeedButtons() {
        if (!VpnStarter.getInstance().isRunning()) {
            return;
        }

        VPNDataBean dataBean = VpnStarter.getInstance().getVPNDataBean();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View itemView = recyclerView.getChildAt(i);
            if (itemView.getTag() == null) {
                continue;
            }
            // The tag is compared through toString, so any tag type works as long as its string
            // form matches the id.
            if (itemView.getTag().toString().equals(dataBean.gameId)) {
                continue;
            }

            GameSpeedBtn speedButton = (GameSpeedBtn) itemView.findViewById(R.id.bj);
            if (speedButton != null) {
                speedButton.onGameSpeedTime(0L);
            }
            GameSpeedLayoutBtn speedLayoutBtn = (GameSpeedLayoutBtn) itemView.findViewById(R.id.bb);
            if (speedLayoutBtn != null) {
                speedLayoutBtn.onGameSpeedTime(0L);
            }
        }
    }

    private void hideTipView() {
        if (tipLayout != null) {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the game being sped up. Assist-plugin games open their openUrl in a web page, and
     * other games are started by package name. The start is logged in both cases, but nothing
     * happens without a parsed game that has a package name.
     */
    public void launchCurrentGame() {
        GameSpeedCCBean speedGameCCBean = VpnStarter.getInstance().parseSpeedGame();
        if (speedGameCCBean != null && !TextUtils.isEmpty(speedGameCCBean.packageName)) {
            if (speedGameCCBean.isAssistPlugGame) {
                WebPageNavigator.openUrl(ViewUtils.getContext(getContext()), speedGameCCBean.openUrl, speedGameCCBean.name);
            } else {
                AppShareHelper.launchApp(
                        ViewUtils.getContext(getContext()),
                        speedGameCCBean.packageName);
            }
            StatisticsLogger.trackStartGame(speedGameCCBean.name);
        }
    }

    public void setPendingAction(Runnable task) {
        pendingAction = task;
    }

    /**
     * Asks for the installed-app list permission, which the game list needs. Confirming refreshes
     * the cache store and rescans installed apps before updateEmptyState and the reload, so both
     * work from the refreshed data. The dialog is not cancelable, so one of its two buttons must
     * be used.
     */
    public void showAppListPermissionDialog() {
        MessageDialog3 dialog = new MessageDialog3(activity);
        String content = "必须开启[获取本地安装应用列表]权限，才可以展示游戏列表，点击确认前往授权";
        dialog.setContent(content);
        dialog.setRightListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog dialog) {
                CacheStore.getInstance().refresh();
                ApkManager.getInstance().scanInstalledApps();
                dialog.dismiss();
                updateEmptyState();
                loadPresenterData();
            }
        });
        dialog.setCancelListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        DialogManager.getInstance().showDialogFor(dialog);
    }

    /**
     * The passed bean is ignored; refreshSpeedTime reads the cached user info from UserManager
     * instead.
     */
    @Override
    public void onUserInfo(UserInfoBean userInfoBean) {
        refreshSpeedTime();
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<GameSpeedItemBean>> response, boolean hasMore) {
        // Taken from this page alone, before reordering, so with paging a later empty page sets
        // hasSpeedItems to false.
        boolean hasItems = !response.data.list.isEmpty();

        // The pinned order is applied to the page before super adds it to items.
        presenter.applyPinnedOrder(response.data.list);
        super.onPageLoadedWithMore(response, hasMore);
        // The groups are rebuilt from items. Plugin packages are kept out of both groups but stay
        // in the page handed to super, so they can appear in items until the next rebuild from the
        // groups.
        gameItems.clear();
        otherItems.clear();
        for (GameSpeedItemBean itemBean : items) {
            if (ApkManager.isPluginPackage(itemBean.packageName)) {
                continue;
            }
            if (itemBean.speedGame != null) {
                gameItems.add(itemBean);
            } else {
                otherItems.add(itemBean);
            }
        }
        // ApkManager gets the whole accumulated items list, including plugin packages.
        ApkManager.getInstance().setSpeedList(items);
        hasSpeedItems = hasItems;
        // Each page load counts toward readyCount, so two page loads before the helper result also
        // reach the second call.
        if (isBothDataReady()) {
            SpeedPanelLayout.show(getActivity(), hasSpeedItems);
        }
        updateHeaderView(headerView);
    }

    @Override
    public void onSynced(String packageName) {
    }

    @Override
    public int getNavigationIconRes() {
        return 0;
    }

    /**
     * Picks one of four menus from two switches: market channel and the buy-menu config. For
     * example, a market channel with the buy menu on gets super__3, and a non-market channel with
     * it off gets const__2.
     */
    @Override
    public int getMenuRes() {
        if (ChannelManager.checkMarketChannel()) {
            if (ConfigManager.getInstance().isShowBuyMenuOn()) {
                return R.menu.super__3;
            }
            return R.menu.final__3;
        }

        if (ConfigManager.getInstance().isShowBuyMenuOn()) {
            return R.menu.throw__2;
        }
        return R.menu.const__2;
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.j9;
    }

    @Override
    public void onBackClicked() {

    }

    /**
     * Replaces all rows for packageName with speedList. An empty speedList leaves existing rows as
     * they are. Matching rows are removed case-insensitively from all three lists before the
     * activity check, so with a finishing activity the rows are dropped without being re-added or
     * redrawn.
     */
    @Override
    public void onSpeedList(String packageName, List<GameSpeedItemBean> speedList) {
        if (speedList.isEmpty()) {
            return;
        }

        Iterator<GameSpeedItemBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            GameSpeedItemBean itemBean = iterator.next();
            if (itemBean.packageName.equalsIgnoreCase(packageName)) {
                iterator.remove();
                gameItems.remove(itemBean);
                otherItems.remove(itemBean);
            }
        }

        if (activity == null || ViewUtils.isActivityFinishing(activity)) {
            return;
        }

        // Each entry is inserted at index 0 of its group, so the order is reversed. For example,
        // game entries [A, B] leave gameItems starting with B, A.
        for (GameSpeedItemBean itemBean : speedList) {
            if (!ApkManager.isPluginPackage(itemBean.packageName)) {
                if (itemBean.speedGame != null) {
                    gameItems.add(0, itemBean);
                } else {
                    otherItems.add(0, itemBean);
                }
            }
            // Every entry is reported, plugin packages included, even though plugin packages are
            // kept out of the list.
            GameSpeedItemNotifier.getInstance().onSpeedItem(itemBean);
        }

        // Rebuilding from the groups also drops plugin-package rows that an earlier page load left
        // in items.
        items.clear();
        items.addAll(gameItems);
        items.addAll(otherItems);

        ApkManager.getInstance().setSpeedList(items);
        speedAdapter.notifyDataSetChanged();

        updateHeaderView(headerView);
        showEmptyOrContent();
    }

    /**
     * A logged-out user gets the time view hidden; otherwise it is updated from UserManager's
     * cached user info.
     */
    public void refreshSpeedTime() {
        if (!UserManager.getInstance().isLogin()) {
            speedTimeView.setVisibility(View.GONE);
            return;
        }

        updateSpeedTime(UserManager.getInstance().getUserInfo());
    }

    /**
     * A bandwidth of 0 while a speed-up is running pauses the anti-addiction timer, stops the
     * screenshot service and sends the VPN-stop message; non-zero values and a detached fragment
     * are ignored. The log text says the connection is about to drop.
     */
    @Override
    public void onBandwidth(long bandwidth) {
        if (!isAdded()) {
            return;
        }
        if (bandwidth == 0) {
            AppLogger.logError("AddictionRemainTimeUtil", "要断开了---");
            if (VpnStarter.getInstance().isRunning()) {
                AddictionTimer.getInstance().setPaused(true);
                BoxApplication.instance.stopScreenShotService();
                VPNStatusHelper.sendVPNHasStopNow(activity);
            }
        }
    }

    @Override
    public void onModeChanged(int loginStatus) {
        AppLogger.logDebugTag("loginStatus=" + loginStatus);
        // Only login status 1 triggers a reload of the user's speed time.
        if (1 == loginStatus) {
            presenter.loadUserSpeedTime();
        }
    }

    /**
     * Builds the list header: banner views, the running-game panel and its four click targets
     * (icon opens the game's speed page, panel opens speed detail, two buttons launch the game and
     * stop the VPN). It also inflates the footer view, whose click opens the same page as the
     * first empty-state button. updateEmptyState runs last so the list or the permission tip is
     * correct from the start.
     */
    @Override
    public void configureRecyclerView(CustomRecyclerView view) {
        super.configureRecyclerView(view);

        View header = ViewUtils.inflateView(activity, R.layout.X6);
        bannerContainer = header.findViewById(R.id.Ca);
        bannerPager = header.findViewById(R.id.eN);
        bannerIndicator = header.findViewById(R.id.Yu);
        gameIcon = header.findViewById(R.id.dk);
        channelLayout = header.findViewById(R.id.Zj);
        channelLayout.setVisibility(ConfigManager.getInstance().isChannelSwitchOn() ? View.VISIBLE : View.GONE);
        speedPanel = header.findViewById(R.id.Yj);
        tvGameName = header.findViewById(R.id.ek);
        tvSpeedTime = header.findViewById(R.id.hk);

        gameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCurrentGame();
            }
        });
        speedPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSpeedDetail();
            }
        });
        header.findViewById(R.id.fk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCurrentGame();
            }
        });
        header.findViewById(R.id.gk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVPN();
            }
        });

        view.addHeaderView(header);
        view.setDividerDrawable(null);
        // Items are spaced with an 11dp decoration offset instead of a divider.
        view.setDecorationOffsetDp(11);

        headerView = ViewUtils.inflateView(activity, R.layout.U1);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeedListEvents.trackLocalGameApply();
                IntentNavigator.openTitleLinearPage(activity);
            }
        });
        tvPermissionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        updateEmptyState();
    }

    @Override
    public void onSpeedItem(GameSpeedItemBean bean) {
    }

    /**
     * Listener callbacks of the presenter's view that this page does not use.
     */
    @Override
    public void onSpeedItemClick() {
    }

    @Override
    public void onSpeedItemProgress(int progress) {
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean statusBean) {
    }

    /**
     * Receives the remaining speed time; VIP users are skipped entirely, and their time is not
     * stored. With a previous value of 901 and a new one of 900 the tip is shown. With 900 to 899
     * it is not, since the previous value must be above 900. A previous value of -1 never shows
     * the tip.
     */
    @Override
    public void onCount(int time) {
        if (!isAdded() || UserManager.getInstance().isVipNow()) {
            return;
        }
        int oldTime = lastRemainTime;
        UserManager.getInstance().setRemainSpeedTime(time);

        if (oldTime >= 0 && oldTime > TIME_THRESHOLD && time <= TIME_THRESHOLD && time > 0) {
            if (!tipShown && !UserManager.getInstance().isVipNow()) {
                // The tip is held back in switch-game-speed mode.
                if (!VpnStarter.getInstance().isSwitchGameSpeed()) {
                    tipShown = true;
                    showTipView();
                }
            }
        }
        // Updated before the zero check, which uses the saved oldTime. For example, 1 to 0 forces
        // the stop, while 0 to 0 or -1 to 0 does not repeat it.
        lastRemainTime = time;
        if (time == 0 && oldTime > 0) {
            // 强制关闭加速
            if (VpnStarter.getInstance().isRunning()) {
                BoxApplication.instance.stopScreenShotService();
                VPNStatusHelper.sendVPNHasStopNow(activity);
            }
            // A prompt dialog always follows, even when no speed-up was running to stop.
            DialogManager.getInstance().showPromptDialog(
                    activity,
                    R.drawable.W3,
                    LibApplication.instance.getString(R.string.U4),
                    0,
                    null
            );
        }
    }

    /**
     * Only in the special market does a missing app-list permission hide the list and show the
     * tip, which opens the permission dialog. Every other case hides the tip and shows the list.
     */
    public void updateEmptyState() {
        if (LibApplication.instance.isSpecialMarket()) {
            CacheInfo cacheInfo = (CacheInfo) CacheStore.getInstance().getPermissionEntry();
            if (!cacheInfo.hasPermission) {
                tvPermissionTip.setVisibility(View.VISIBLE);
                tvPermissionTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAppListPermissionDialog();
                    }
                });
                recyclerView.setVisibility(View.GONE);
                return;
            }
        }
        tvPermissionTip.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the game-speed page for the running game's localGameId. Nothing happens when no
     * speed-up is running, when the game cannot be parsed, or when the id is empty.
     */
    public void openCurrentGame() {
        if (!VpnStarter.getInstance().isRunning()) {
            return;
        }
        GameSpeedCCBean bean = VpnStarter.getInstance().parseSpeedGame();
        if (bean == null) return;
        String localGameId = bean.localGameId;
        if (!TextUtils.isEmpty(localGameId)) {
            IntentNavigator.openGameSpeed(getContext(), localGameId);
        }
    }

    /**
     * Loads speed time for a logged-in user and registers four listeners that onDestroy removes.
     * It then starts the helper-list and game-helper requests. The SpanLinkMovement method lets
     * the CallbackLineSpan buttons in getEmptyText receive taps.
     */
    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        if (UserManager.getInstance().isLogin()) {
            presenter.loadUserSpeedTime();
        }
        UserManager.getInstance().addListener(this);
        UserInfoNotifier.getInstance().addListener(this);
        presenter.onPageCreated();
        emptyTextView.setCompoundDrawablePadding(DisplayHelper.getInstance().dpToPx(20));
        emptyTextView.setMovementMethod(SpanLinkMovement.getInstance());
        GameSpeedItemNotifier.getInstance().addListener(this);
        DownloadListenerManager.getInstance().addListener(this);
        presenter.loadHelperList(new app.speed.page.GameSpeedListFragment.GameHelperCallback() {
            @Override
            public void onEmpty() {
                if (isBothDataReady()) {
                    SpeedPanelLayout.show(getActivity(), hasSpeedItems);
                }
            }

            @Override
            public void onSuccess(List<GameHelperItemBean> list) {
                // onSuccess reads list.get(0), so it expects at least one entry. A failed icon
                // load never reaches isBothDataReady, so that case is not counted.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(list.get(0).icon)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The pager is screen width minus 26dp wide, and its height keeps
                                // the icon's aspect ratio. For example, a 1080px screen at density
                                // 3 gives 1080 - 78 = 1002, and a 750x300 icon gives 1002 / 750 *
                                // 300 = 400.8, stored as 400.
                                int width = UiHelper.getScreenWidth(getActivity()) - UiHelper.dpToPx(getActivity(), 26.0F);
                                int height = (int) ((float) width / resource.getWidth() * resource.getHeight());
                                if (bannerPager != null) {
                                    bannerPager.getLayoutParams().height = height;
                                    bannerPager.requestLayout();
                                    bannerPager.setAdapter(new HelperPagerAdapter(list));
                                    bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            selectDot(position, bannerIndicator);
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                        }
                                    });
                                    createDots(list.size(), bannerIndicator);
                                    // Auto-scroll starts only when there is more than one page,
                                    // matching createDots.
                                    if (list.size() > 1) {
                                        startBannerAutoScroll();
                                    }

                                    // The banner's visibility depends only on isShowBuy, whatever
                                    // the list contains.
                                    if (ChannelManager.isShowBuy()) {
                                        bannerContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        bannerContainer.setVisibility(View.GONE);
                                    }

                                    if (isBothDataReady()) {
                                        SpeedPanelLayout.show(getActivity(), hasSpeedItems);
                                    }
                                }
                            }
                        });
            }
        });
        presenter.loadGameHelper(data -> {
            // The count is read before the flag is saved. The popup stays hidden when the flag is
            // 1 or the stored count for this id is exactly 3, and neither check changes the count.
            int showCount = CommonPreferences.getInstance().getShowCount(data.id);
            CommonPreferences.getInstance().saveShowFlag(data.id, data.showFlag);
            if (data.showFlag == 1) return;
            if (showCount == 3) return;

            popupGroup.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedDefault(popupIcon.getIconView(), data.icon);
            tvPopupTitle.setText(data.title);
            tvPopupDesc.setText(data.desc);
            popupContainer.setOnClickListener(new SpeedHelperClickListener(this, data));
            popupClose.setOnClickListener(v -> {
                popupGroup.setVisibility(View.GONE);
            });
        });
    }

    /**
     * Registers with VpnStarter and at once replays the current state as status 1 or 5, so a
     * speed-up started before this page existed fills the panel and timers. Status 5 takes the
     * non-running branch without the status-3 hit check.
     */
    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        VpnStarter.getInstance().addListener(this);
        onGameSpeedRunning(VpnStarter.getInstance().isRunning() ? 1 : 5);
        searchLayout.setVisibility(View.VISIBLE);
        searchLayout.setKeywordClickListener(new ActionBarSearchLayout.OnKeywordSelectedListener() {
            @Override
            public void onKeywordSelected(int keywordId) {
                SpeedListEvents.trackSearch();
                IntentNavigator.openCategoryListByType(activity, keywordId);
            }
        });
        toolbar.setMenuSwitchListener(new ViewListener() {
            @Override
            public void onViewClick(View view) {
                if (view != null) {
                    // The popup's x offset is the Q4 dimension minus the T0 dimension, applied
                    // leftward from the menu view.
                    if (visibleToUser && SwitchSpeedPrefs.INSTANCE.shouldShowSpeedMenu()) {
                        freeSpeedPopup = new TipPopup(getContext());
                        int arrowOffset = (int) LibApplication.instance.getResources().getDimension(R.dimen.T0);
                        int popOffset = (int) LibApplication.instance.getResources().getDimension(R.dimen.Q4) - arrowOffset;
                        freeSpeedPopup.showAsDropDown(view, -popOffset, 0, Gravity.START);
                    }
                }
            }
        });
    }

    @Override
    public ListPageAdapter<GameSpeedItemBean> createAdapter() {
        // The adapter is kept in speedAdapter so the fragment can redraw rows after editing items
        // directly.
        return speedAdapter = new GameSpeedItem().setTagVisible(false);
    }

    /**
     * Starts the speed screen for the running game. Nothing happens when no speed-up is running,
     * when the game cannot be parsed, or when its game id is empty.
     */
    public void openSpeedDetail() {
        if (!VpnStarter.getInstance().isRunning()) {
            return;
        }

        GameSpeedCCBean speedBean = VpnStarter.getInstance().parseSpeedGame();
        if (speedBean == null) return;
        if (!TextUtils.isEmpty(speedBean.getGameId())) {
            SpeedLauncher.startSpeed(ViewUtils.getContext(getContext()), speedBean);
        }
    }

    /**
     * Builds the empty-state text: a channel-specific message, then a 1px-wide, 22dp-tall spacer
     * drawable on its own line as a vertical gap. Below it are two 124x36dp round labelled
     * drawables separated by five spaces. Each drawable is covered by a CallbackLineSpan whose
     * setPressed switches the drawable between the pressed and empty state arrays, so it reacts to
     * touch like a button.
     */
    @Override
    public CharSequence getEmptyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (ChannelManager.checkMarketChannel()) {
            builder.append(LibApplication.instance.getString(R.string.Z0));
        } else {
            builder.append(LibApplication.instance.getString(R.string.W0));
        }

        builder.append("\n");
        SpacerDrawable spaceDrawable = new SpacerDrawable();
        spaceDrawable.setWidth(1);
        spaceDrawable.setHeight(DisplayHelper.getInstance().dpToPx(22));
        DrawableImageSpan.appendDrawable(builder, spaceDrawable);
        builder.append("\n");

        LayoutBuilder titleLayoutBuilder = new LayoutBuilder();

        String titleStr = LibApplication.instance.getResources().getString(R.string.X0);
        titleLayoutBuilder.setText(titleStr)
                .setTextSize(DisplayHelper.getInstance().dpToPx(14))
                .setTextColor(LibApplication.instance.getResources().getColor(R.color.p0))
                .setWidth(DisplayHelper.getInstance().dpToPx(173));

        CompoundDrawable compoundDrawable = new CompoundDrawable();
        PathColorDrawable labelDrawable = compoundDrawable
                .setLabel(titleLayoutBuilder.build())
                .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(40))
                .setCircular(true)
                .setFillColor(LibApplication.instance.getResources().getColor(R.color.k2))
                .setIntrinsicHeight(DisplayHelper.getInstance().dpToPx(36))
                .setIntrinsicWidth(DisplayHelper.getInstance().dpToPx(124));

        CallbackLineSpan titleSpan = new CallbackLineSpan(new CallbackLineSpan.ClickCallback() {
            @Override
            public void onClick() {
                SpeedListEvents.trackLocalGameApply();
                IntentNavigator.openTitleLinearPage(activity);
            }
        }) {
            @Override
            public void setPressed(boolean pressed) {
                super.setPressed(pressed);
                if (pressed) {
                    labelDrawable.setState(ViewTintHelper.STATE_ENABLED_PRESSED_ARRAY);
                } else {
                    labelDrawable.setState(ViewTintHelper.EMPTY_STATE_ARRAY);
                }
            }
        };
        // Taken before the drawable is appended, so the click span covers exactly the drawable's
        // characters.
        int titleStart = builder.length();

        DrawableImageSpan.appendDrawable(builder, labelDrawable);
        ViewUtils.applySpan(builder, titleSpan, titleStart, builder.length());

        builder.append("     ");

        LayoutBuilder pendingLayoutBuilder = new LayoutBuilder();

        String pendingStr = LibApplication.instance.getResources().getString(R.string.Y0);
        pendingLayoutBuilder.setText(pendingStr)
                .setTextSize(DisplayHelper.getInstance().dpToPx(14))
                .setTextColor(LibApplication.instance.getResources().getColor(R.color.w2))
                .setWidth(DisplayHelper.getInstance().dpToPx(173));

        PathColorDrawable pendingDrawable = new CompoundDrawable()
                .setLabel(pendingLayoutBuilder.build())
                .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(40))
                .setCircular(true)
                .setFillColor(LibApplication.instance.getResources().getColor(R.color.k2))
                .setIntrinsicHeight(DisplayHelper.getInstance().dpToPx(36))
                .setIntrinsicWidth(DisplayHelper.getInstance().dpToPx(124));

        CallbackLineSpan pendingSpan = new CallbackLineSpan(new CallbackLineSpan.ClickCallback() {
            @Override
            public void onClick() {
                // This button runs whatever setPendingAction last stored, if anything.
                if (pendingAction != null) {
                    pendingAction.run();
                }
            }
        }) {
            @Override
            public void setPressed(boolean pressed) {
                super.setPressed(pressed);
                if (pressed) {
                    pendingDrawable.setState(ViewTintHelper.STATE_ENABLED_PRESSED_ARRAY);
                } else {
                    pendingDrawable.setState(ViewTintHelper.EMPTY_STATE_ARRAY);
                }
            }
        };

        int pendingStart = builder.length();

        DrawableImageSpan.appendDrawable(builder, pendingDrawable);
        ViewUtils.applySpan(builder, pendingSpan, pendingStart, builder.length());

        return builder;
    }

    // true on the second call, once both the speed list and the helper list have loaded
    public boolean isBothDataReady() {
        // Calls after the second return false because the counter is never reset; it counts calls,
        // not distinct sources.
        readyCount++;
        return readyCount == 2;
    }

    @Override
    public int getContentViewId() {
        return R.id.Xj;
    }

    @Override
    public int getLayoutId() {
        return R.layout.h5;
    }

    @Override
    public String getPageName() {
        return "GameSpeedListFragment";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Hiding the page dismisses the latest menu popup; showing it again does not bring the
        // popup back.
        if (!isVisibleToUser && freeSpeedPopup != null) {
            freeSpeedPopup.dismiss();
        }
    }

    /**
     * Shows the hint only while count is above 0. After either hint button has been used, this
     * method no longer changes visibility, and after the action button it no longer changes the
     * text either.
     */
    public void onCountChanged(int count) {
        if (headerHidden) {
            return;
        }
        if (count > 0) {
            hintView.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.GONE);
        }
        if (!headerDismissed) {
            tvHint.setText(LibApplication.instance.getString(R.string.tm, count));
        }
    }

    @Override
    public void onGameSpeedTime(long time) {
        // Times reported while no speed-up is running are ignored, so the header keeps its last
        // text.
        if (VpnStarter.getInstance().isRunning()) {
            String speedTime = DateFormatter.formatDuration(time, false);
            tvSpeedTime.setText(LibApplication.instance.getString(R.string.rm, speedTime));
        }
    }

    public void disableRefresh() {
        refreshEnabled = false;
    }

    @ViewClick(2131297386)
    public void onHintCloseClick() {
        // Hides the hint for the rest of this fragment's life, since headerHidden is never
        // cleared.
        hintView.setVisibility(View.GONE);
        headerHidden = true;
    }

    @ViewClick(2131297384)
    public void onHintActionClick() {
        // Works once: it opens the help page, then hides the hint and blocks further visibility
        // and text updates.
        if (headerDismissed) {
            return;
        }
        headerDismissed = true;
        presenter.openHelpPage();
        hintView.setVisibility(View.GONE);
        headerHidden = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Two menu ids are handled here, opening the game manager or the category list; others go
        // to super.
        int itemId = item.getItemId();
        if (itemId == R.id.yw) {
            SpeedListEvents.trackGameManage();
            WebPageNavigator.openDefaultGameManager(activity);
            return true;
        } else if (itemId == R.id.Kw) {
            SpeedListEvents.trackSearch();
            IntentNavigator.openCategoryListDefault(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no speed-up is running, the panel is hidden and the attached rows' buttons are
        // zeroed, covering a stop that happened while the page was paused.
        if (!VpnStarter.getInstance().isRunning()) {
            if (speedPanel != null) {
                speedPanel.setVisibility(View.GONE);
            }
            resetAllSpeedButtons();
        }
        searchLayout.reportKeywordClick(0);

        // Consumes the static request and sets tipShown, so onCount does not show the tip a second
        // time in this run.
        if (pendingTip) {
            pendingTip = false;
            tipShown = true;
            showTipView();
        }
        refreshDownloadTip();
    }

    /**
     * Status 1 means running; the panel is shown only when running outside switch-game mode. While
     * running, the count listeners are attached, the anti-addiction timer starts if real-name or
     * age limits apply, and items are reordered. The header then gets the game's name and icon,
     * and other rows are reset. Any other status detaches the listeners, clears the per-run state
     * and stops the timer, and status 3 also asks for a display hit.
     */
    @Override
    public void onGameSpeedRunning(int status) {
        boolean running = !VpnStarter.getInstance().isSwitchGameSpeed() && 1 == status;
        if (speedPanel != null) {
            speedPanel.setVisibility(running ? View.VISIBLE : View.GONE);
        }
        if (1 == status) {
            speedTimeView.setTimeListener(this);
            AddictionTimer.getInstance().setListener(this);
            if (!runningHandled) {
                runningHandled = true;
                // Seeded from the stored remaining time so the first onCount of the run can detect
                // a crossing of TIME_THRESHOLD.
                lastRemainTime = UserManager.getInstance().getRemainSpeedTime();
                tipShown = false;
                hideTipView();
            }
            GameSpeedCCBean speedBean = VpnStarter.getInstance().parseSpeedGame();
            // Like the other callers of parseSpeedGame, nothing more is done without a parsed game.
            if (speedBean == null) return;
            if (!TextUtils.isEmpty(speedBean.packageName)) {
                if (!ApkManager.isPluginPackage(speedBean.packageName)) {
                    if (RealNameAuthUtils.getInstance().isRealNameAndAntiAddictionLimit(speedBean.isOverSeaGame(), speedBean.getAgeGroup())) {
                        AddictionTimer.getInstance().start();
                    }
                    CommonPreferences.getInstance().markFeedbackShown(speedBean.packageName);
                    // Reordering uses the current items, and the adapter is redrawn to show the
                    // new order.
                    presenter.applyPinnedOrder(items);
                    speedAdapter.notifyDataSetChanged();
                }
            }
            tvGameName.setText(speedBean.name);
            ImageLoader.getInstance().loadOrSetBitmap(gameIcon, speedBean.icon, speedBean.getLocalIcon());
            // The header name, icon and row reset run for plugin packages too; only the timer,
            // feedback mark and reordering above skip them.
            resetOtherSpeedButtons();
        } else {
            if (3 == status) {
                checkGameHit();
            }
            speedTimeView.setTimeListener(null);
            lastRemainTime = -1;
            tipShown = false;
            runningHandled = false;
            hideTipView();
            AddictionTimer.getInstance().setListener(null);
            AddictionTimer.getInstance().stop();
        }
    }

    @Override
    public void onStopNetConnectFail() {
        if (speedPanel != null) {
            speedPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the five listeners added in onViewInitialized and onContentViewCreated and stops the
     * banner timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GameSpeedItemNotifier.getInstance().removeListener(this);
        DownloadListenerManager.getInstance().removeListener(this);
        VpnStarter.getInstance().removeListener(this);
        UserManager.getInstance().removeListener(this);
        UserInfoNotifier.getInstance().removeListener(this);
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
        }
    }

    /**
     * Shows a one-button confirmation only while a speed-up is running. Confirming sets
     * checkPending for the feedback flow, then stops the screenshot service and sends the VPN-stop
     * message.
     */
    public void stopVPN() {
        if (VpnStarter.getInstance().isRunning()) {
            MessageDialog3 dialog = new MessageDialog3(activity)
                    .setHideLeftButton(true)
                    .setTitleText(LibApplication.instance.getString(R.string.y2))
                    .setContent(LibApplication.instance.getString(R.string.u2))
                    .setRightText(LibApplication.instance.getString(R.string.x2))
                    .setRightListener(new ViewBinder() {
                        @Override
                        public void onViewBound(View view, BaseDialog dialog) {
                            checkPending = true;
                            BoxApplication.instance.stopScreenShotService();
                            VPNStatusHelper.sendVPNHasStopNow(activity);
                        }
                    })
                    .setCancelListener(new ViewBinder() {
                        @Override
                        public void onViewBound(View view, BaseDialog dialog) {

                        }
                    });
            DialogManager.getInstance().showDialogFor(dialog);
        }
    }

    /**
     * Removes every row whose package matches case-insensitively from items and both groups, and
     * redraws only if something was removed. The footer and the empty-or-content state are
     * refreshed in every case.
     */
    @Override
    public void uninstallApp(String packageName) {
        Iterator<GameSpeedItemBean> iterator = items.iterator();
        boolean uninstallChanged = false;
        while (iterator.hasNext()) {
            GameSpeedItemBean itemBean = iterator.next();
            if (itemBean.packageName.equalsIgnoreCase(packageName)) {
                uninstallChanged = true;
                iterator.remove();
                gameItems.remove(itemBean);
                otherItems.remove(itemBean);
            }
        }
        if (uninstallChanged) {
            speedAdapter.notifyDataSetChanged();
        }
        updateHeaderView(headerView);
        showEmptyOrContent();
    }
}

/*
 * Shows the player's installed games as one list, with games that carry speed data ahead of the
 * rest, under a header holding a banner carousel, a helper card and a strip for the game currently
 * being sped up. The presenter loads the list, banner, helper and rule data and calls back into
 * the view methods here. VPN, speed, network, game-list and monitor events arrive through the
 * listener interfaces; initView and loadPresenterData register the fragment with those sources and
 * onDestroy removes it. The inherited items list is rebuilt from the speedGames and normalGames
 * buckets, which every list change keeps in step with it. loadCount is shared by the banner and
 * data callbacks to decide when the comment guide appears.
 */
package cn.jaldenex.fragment.game.speed;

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

import app.core.account.AccountManager;
import app.core.account.SpeedPopupGuide;
import app.core.action.game.helper.HelperCardClickListener;
import app.dialog.BaseDialog;
import app.core.dialog.ConfirmDialog;
import app.core.dialog.RefreshableDialog;
import app.core.dialog.SpeedRatingDialog;
import app.core.dialog.popup.SpeedPopupWindow;
import app.core.guide.comment.CommentGuide;
import app.core.helper.GameLauncher;
import app.core.helper.ImageLoader;
import app.core.helper.MonitorManager;
import app.core.helper.PackageHelper;
import app.core.helper.VersionChecker;
import app.core.helper.game.AddictionManager;
import app.core.helper.game.AgeChecker;
import app.core.helper.game.AppConfig;
import app.core.helper.game.ScreenUtil;
import app.core.helper.manager.DialogManager;
import app.core.helper.manager.comment.CommentDialogLauncher;
import app.core.helper.manager.game.GameListManager;
import app.core.helper.manager.game.GameMenuLauncher;
import app.core.helper.manager.game.VpnManager;
import app.core.helper.manager.time.DateFormatter;
import app.core.helper.router.ActionRouter;
import app.core.helper.router.PageRouter;
import app.core.helper.speed.NetStatusManager;
import app.core.helper.speed.OnShareListener;
import app.core.helper.speed.SpeedController;
import app.core.helper.stat.GameStat;
import app.core.helper.stat.StatEvent;
import app.core.listener.OnDialogClickListener;
import app.core.listener.OnGameListListener;
import app.core.listener.OnRightClickListener;
import app.core.listener.OnUserInfoListener;
import app.core.listener.status.OnLoginStatusListener;
import app.core.listener.status.OnRemainTimeListener;
import app.core.model.config.setting.AppSetting;
import app.core.model.config.setting.ConfigHolder;
import app.core.module.game.speed.GameSpeedListPresenterImp;
import app.core.module.util.ListUtil;
import app.core.view.game.speed.GameSpeedListView;

import base.ui.drawable.SpaceDrawable;
import base.ui.drawable.TagDrawable;
import base.ui.drawable.TextTagDrawable;
import base.ui.span.ClickableTag;
import base.ui.span.LinkTouchMovementMethod;
import base.ui.span.SpanHelper;
import base.ui.text.StaticLayoutBuilder;
import base.ui.util.DebugLog;
import base.ui.util.DisplayUtil;
import base.ui.util.DrawableState;
import base.ui.util.ToastUtil;
import base.ui.util.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameBannerAdapter;
import cn.jaldenex.adapter.game.GameSpeedListAdapter;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameDisplayHitBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.custom.SpeedTimeView;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.speed.GameSpeedBtn;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;
import cn.jaldenex.widget.game.speed.GameSpeedTwoChannelLayout;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.toolbar.ActionBarSearchLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;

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

/**
 * Implements several listener interfaces so the same instance can be registered with each event
 * source; every registration made here is undone in onDestroy.
 */
public class GameSpeedListFragment extends RecycleFragment<GameSpeedListPresenterImp, GameSpeedItemBean>
        implements GameSpeedListView, OnGameSpeedStatusListener, OnUserInfoListener, OnGameListListener,
        OnLoginStatusListener, OnRemainTimeListener {

    /**
     * Assigned by createAdapter and kept with its concrete type so list changes and speed starts
     * can call notifyDataSetChanged on it.
     */
    public GameSpeedListAdapter speedAdapter;

    @FindView(R.id.c0)
    public ActionBarSearchLayout searchLayout;

    @FindView(R.id.oS)
    public SpeedTimeView speedTimeView;

    @FindView(R.id.xi)
    public View alertView;

    @FindView(R.id.wi)
    public TextView alertCountText;

    /**
     * Group around the helper card; loadHelper makes it visible and the card's close button hides
     * it again.
     */
    @FindView(R.id.YF)
    public Group bannerGroup;

    @FindView(R.id.XF)
    public ConstraintLayout helperCard;

    @FindView(R.id.DJ)
    public ImageView helperClose;

    @FindView(R.id.FJ)
    public GameIconLayout helperIcon;

    @FindView(R.id.GJ)
    public TextView helperTitle;

    @FindView(R.id.EJ)
    public TextView helperDesc;

    /**
     * A new popup is built on each allowed toolbar right click; setUserVisibleHint dismisses the
     * latest one when the page is hidden.
     */
    public SpeedPopupWindow speedPopup;

    /**
     * Once true, onCountChanged no longer changes the alert's visibility; both close handlers set
     * it.
     */
    public boolean alertClosed;
    /**
     * Stops onCountChanged from rewriting the count text and makes onCloseForever report
     * ignoreAlert only once.
     */
    public boolean alertClosedForever;
    /**
     * updatePermissionState shows this view in place of the list when the app-list permission is
     * missing.
     */
    @FindView(R.id.si)
    public TextView permissionView;
    /**
     * The banner, header and speed-strip fields below come from the header that
     * onRecyclerViewCreated inflates and are null before that call, which is why several callbacks
     * check them.
     */
    public FrameLayout bannerContainer;
    public ViewPager bannerPager;
    public LinearLayout bannerIndicator;

    public ImageView openLocalGameBtn;
    public GameSpeedTwoChannelLayout twoChannelLayout;
    public View speedBtnView;
    public TextView gameNameText;
    public TextView speedTimeText;
    public View helperView;
    /**
     * Kept so checkAndShowSpeedDialog can dismiss an open rating dialog before it builds a new
     * one.
     */
    public SpeedRatingDialog speedDialog;

    /**
     * Set when the user confirms a stop in stopVPN; checkAndShowSpeedDialog clears it on entry, so
     * each confirmed stop allows at most one rating check.
     */
    public boolean checkSpeedDialog;
    /**
     * Counted up by every isSecondLoad call, whichever callback makes it.
     */
    public int loadCount;
    public boolean firstLoad = true;
    public final int refreshInterval = 30 * 60;
    /**
     * True when the last onDataLoaded response held at least one game; CommentGuide.show receives
     * it.
     */
    public boolean hasData;
    /**
     * Mirrors setUserVisibleHint; the toolbar right-click handler opens the popup only while it is
     * true.
     */
    public boolean visibleToUser;
    /**
     * Run by the second button of the empty-state text; while it is null that button does nothing.
     */
    public Runnable speedRunnable;
    /**
     * Games with speedGame set; onGameListChanged writes this bucket into items ahead of
     * normalGames.
     */
    public List<GameSpeedItemBean> speedGames = new ArrayList<>();
    public List<GameSpeedItemBean> normalGames = new ArrayList<>();
    /**
     * Auto-scroll timer of the banner, replaced on each banner load and disposed in onDestroy.
     */
    private Disposable bannerDisposable;

    public void setSpeedRunnable(Runnable runnable) {
        this.speedRunnable = runnable;
    }

    /**
     * Leaves the dots untouched when there are fewer than two, matching createIndicator, which
     * adds none for a single page, and also when currentPage has no dot. Example with 3 dots and
     * page 1: dot 1 gets the selected drawable, dots 0 and 2 the plain one.
     */
    private void updateIndicator(int currentPage, ViewGroup indicator) {
        if (indicator.getChildCount() <= 1) {
            return;
        }

        if (indicator.getChildCount() > currentPage) {
            for (int i = 0; i < indicator.getChildCount(); i++) {
                View dotView = indicator.getChildAt(i);
                if (i != currentPage) {
                    dotView.setBackgroundResource(R.drawable.dl);
                } else {
                    dotView.setBackgroundResource(R.drawable.el);
                }
            }
        }

    }

    /**
     * With no game id from VpnManager nothing is requested. onGameSpeedRunning calls this when the
     * status is 3.
     */
    private void loadGameHit() {
        String gameId = VpnManager.getInstance().getGameId();

        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        presenter.loadGameHit(gameId, new GameSpeedListPresenterImp.OnGameHitListener() {
            @Override
            public void onGameHit(GameDisplayHitBean bean) {
                // The hit id is kept so the share callback can report it after the user has
                // shared.
                final int hitBeanId = bean.hitId;

                DialogManager.getInstance()
                        .share(activity, bean, new OnShareListener() {
                            @Override
                            public void onSuccess(int platform) {
                                // Only a successful share reports the hit; the result and failure
                                // callbacks do nothing.
                                presenter.reportGameHit(String.valueOf(hitBeanId));
                            }

                            @Override
                            public void onShareResult(int platform) {

                            }

                            @Override
                            public void onFail(int platform) {

                            }
                        });

            }
        });
    }

    /**
     * Asks for a rating of the last speed session. The flag is cleared before the checks, so a
     * stop that fails any check still uses it up; the checks run in order and the first that fails
     * ends the call.
     */
    private void checkAndShowSpeedDialog() {
        if (!checkSpeedDialog) return;
        checkSpeedDialog = false;

        GameSpeedCCBean ccBean = VpnManager.getInstance().getCurrentGame();
        if (ccBean == null) return;
        // 辅助插件游戏不检测
        if (ccBean.isAssistPlugGame) return;
        // 隐藏游戏不检测
        if (PackageHelper.isHidden(ccBean.packageName)) return;
        // 加速不可用，不检测
        if (!SpeedController.getInstance().isSpeedAvailable()) return;
        // 因防沉迷断开的加速，只重置标记，不检测
        if (AddictionManager.getInstance().isAddictionStopped()) {
            // Clears the mark left by onRemainTimeChanged, so only the stop caused by the age
            // limit skips the rating and a later manual stop is checked normally.
            AddictionManager.getInstance().setAddictionStopped(false);
            return;
        }
        // 打分 Dialog
        if (!AccountManager.getInstance().shouldShowRating(ccBean.packageName)) return;

        // An earlier rating dialog still showing is closed so only one is open and referenced at a
        // time.
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
            speedDialog = null;
        }

        // The dialog carries the current game's mapping id, name and icons, and the id comes back
        // in onConfirm for submitComment.
        speedDialog = new SpeedRatingDialog(activity, new SpeedRatingDialog.OnRatingListener() {
            @Override
            public void onCancel(@NotNull BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(@NotNull BaseDialog dialog, @NotNull String id, int score, @NotNull String comment) {
                // A score of 0 means nothing was picked; the dialog stays open and a toast asks
                // for a score.
                if (score == 0) {
                    ToastUtil.getInstance().show("请对本次加速效果进行打分~");
                    return;
                }
                dialog.dismiss();
                presenter.submitComment(id, score, comment);
                // Only a full score of 5 opens the comment prompt, after the rating has been
                // submitted.
                if (score == 5) {
                    CommentDialogLauncher.getInstance().show(getContext());
                }
            }
        })
                .setId("" + ccBean.mappingId)
                .setName(ccBean.name)
                .setLocalIcon(ccBean.getLocalIcon())
                .setIcon(ccBean.icon);

        DialogManager.getInstance().show(speedDialog);
    }

    /**
     * Reads the remaining time and task flag from the user info and asks SpeedController whether
     * speeding is free and how much time is left; a dayTaskAllFinish above 0 counts as all tasks
     * done.
     */
    private void updateSpeedTimeView(UserInfoBean userInfoBean) {
        int speedTime = userInfoBean.remainSpeedTime;
        int taskComplete = userInfoBean.dayTaskAllFinish;
        boolean speedFree = SpeedController.isSpeedFree(userInfoBean);
        int calcRemain = SpeedController.getInstance().calcRemain(userInfoBean);
        speedTimeView.update(speedFree, calcRemain, speedTime, taskComplete > 0);
    }

    /**
     * Clears the old dots first so a later banner load does not stack new dots on them; one page
     * or fewer leaves the indicator empty. Each dot is 5dp square with a 4dp right margin. Example
     * size 3: the dots get the selected, plain and plain drawables.
     */
    private void createIndicator(int size, ViewGroup indicator) {
        indicator.removeAllViews();
        if (size <= 1) {
            return;
        }

        int margin = DisplayUtil.getDisplay().dp(4);
        for (int i = 0; i < size; i++) {
            View dotView = View.inflate(indicator.getContext(),
                    R.layout.v6, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DisplayUtil.getDisplay().dp(5),
                    DisplayUtil.getDisplay().dp(5));
            params.rightMargin = margin;

            dotView.setLayoutParams(params);
            dotView.setBackgroundResource(i == 0 ? R.drawable.el
                    : R.drawable.dl);
            indicator.addView(dotView);
        }
    }

    /**
     * Cannot be cancelled, so only the two buttons close it; the negative button only dismisses.
     */
    public void showPermissionDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity);

        dialog.setMessage("必须开启[获取本地安装应用列表]权限，才可以展示游戏列表，点击确认前往授权");

        dialog.setPositive(new OnDialogClickListener() {
            @Override
            public void onClick(View view, BaseDialog dialog) {
                // The setting and the package cache are updated before updatePermissionState and
                // reloadData run, so both see the new state.
                ConfigHolder.getInstance().markAppListGranted();
                PackageHelper.getInstance().reload();
                dialog.dismiss();
                updatePermissionState();
                reloadData();
            }
        });

        dialog.setNegative(new OnDialogClickListener() {
            @Override
            public void onClick(View view, BaseDialog dialog) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);

        DialogManager.getInstance().show(dialog);
    }

    @Override
    public BaseViewAdapter<GameSpeedItemBean> createAdapter() {
        // Stores the adapter in speedAdapter and returns the same instance, with manage mode
        // turned off.
        return speedAdapter = new GameSpeedListAdapter().setManageMode(false);
    }

    @Override
    public void loadPresenterData() {
        // The base load runs first; user info is fetched only when speeding is available.
        super.loadPresenterData();

        if (SpeedController.getInstance().isSpeedAvailable()) {
            presenter.loadUserInfo();
        }
        // These registrations are undone in onDestroy.
        SpeedController.getInstance().addListener(this);
        NetStatusManager.getInstance().addListener(this);
        presenter.loadRule();
        statusText.setCompoundDrawablePadding(DisplayUtil.getDisplay().dp(20));
        // Lets the clickable spans that getEmptyText builds react to touches.
        statusText.setMovementMethod(LinkTouchMovementMethod.getInstance());
        GameListManager.getInstance().addListener(this);
        MonitorManager.getInstance().addListener(this);
        // Both banner outcomes may call isSecondLoad, and each call counts as one load toward the
        // second-load check.
        presenter.loadBanner(new GameSpeedListPresenterImp.OnBannerListener() {
            @Override
            public void onEmpty() {
                if (isSecondLoad()) {
                    CommentGuide.show(GameSpeedListFragment.this.getActivity(), hasData);
                }
            }

            @Override
            public void onBanner(List<GameHelperItemBean> beans) {
                // Only the first banner image is fetched, to learn the aspect ratio that sizes the
                // pager.
                Glide.with(GameSpeedListFragment.this.getActivity()).asBitmap().load(beans.get(0).icon)
                        .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // 按屏幕宽度等比缩放轮播图高度
                        int height = (int) ((float) (ScreenUtil.getScreenWidth(GameSpeedListFragment.this.getActivity())
                                - ScreenUtil.dp(GameSpeedListFragment.this.getActivity(), 26.0F))
                                / bitmap.getWidth() * bitmap.getHeight());
                        // The height keeps the image's ratio at the screen width minus 26dp.
                        // Example: a 1080px screen at density 3 leaves 1002px; a 750x300 image
                        // gives 1002 / 750 * 300 = 400.8, stored as 400.
                        if (bannerPager != null) {
                            bannerPager.getLayoutParams().height = height;
                            bannerPager.requestLayout();
                            bannerPager.setAdapter(new GameBannerAdapter(beans));
                            // Each banner load adds another page listener to the same pager.
                            bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageSelected(int i) {
                                    updateIndicator(i, bannerIndicator);
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }

                                @Override
                                public void onPageScrolled(int i, float v, int i1) {

                                }
                            });
                            // Dots and auto-scroll only matter with more than one page; a single
                            // banner gets neither.
                            createIndicator(beans.size(), bannerIndicator);
                            if (beans.size() > 1) {
                                startBannerAutoScroll();
                            }
                            // The container shows only when VersionChecker allows banners, even
                            // when the images loaded.
                            if (VersionChecker.isBannerEnabled()) {
                                bannerContainer.setVisibility(View.VISIBLE);
                            } else {
                                bannerContainer.setVisibility(View.GONE);
                            }
                            if (isSecondLoad()) {
                                CommentGuide.show(GameSpeedListFragment.this.getActivity(), hasData);
                            }
                        }
                    }
                });
            }
        });
        // The guard status is read before setShowFlag stores the new flag. The card is shown
        // unless showFlag is 1 or the earlier status was 3; for example flag 0 with status 2 shows
        // it.
        presenter.loadHelper(bean -> {
            int beforeGuardStatus = AccountManager.getInstance().getGuardStatus(bean.id);
            AccountManager.getInstance().setShowFlag(bean.id, bean.showFlag);
            if (bean.showFlag != 1 && beforeGuardStatus != 3) {
                bannerGroup.setVisibility(View.VISIBLE);
                ImageLoader.loadIcon(helperIcon.getIconView(), bean.icon);
                helperTitle.setText(bean.title);
                helperDesc.setText(bean.desc);
                helperCard.setOnClickListener(new HelperCardClickListener(this, bean));
                // Closing only hides the group; nothing is stored, so a later loadHelper can show
                // it again.
                helperClose.setOnClickListener(view -> bannerGroup.setVisibility(View.GONE));
            }
        });
    }

    private void startBannerAutoScroll() {
        if (bannerPager != null) {
            // Advances one page every 3 seconds and wraps from the last page to 0. Example with 3
            // pages: 0 → 1 → 2 → 0. A timer from an earlier banner load is disposed first.
            if (bannerDisposable != null) {
                bannerDisposable.dispose();
            }
            // Observable.interval emits on a background scheduler, so results are moved to the
            // main thread before the pager is touched.
            bannerDisposable = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        int current = bannerPager.getCurrentItem() + 1;
                        if (current >= bannerPager.getAdapter().getCount()) {
                            current = 0;
                        }
                        bannerPager.setCurrentItem(current);
                    });
        }
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);

        View headerView = ViewInflater.inflate(activity, R.layout.f6);
        bannerContainer = headerView.findViewById(R.id.Z8);
        bannerPager = headerView.findViewById(R.id.uS);
        bannerIndicator = headerView.findViewById(R.id.BF);
        openLocalGameBtn = headerView.findViewById(R.id.zi);
        twoChannelLayout = headerView.findViewById(R.id.vi);
        // The two-channel row is shown or hidden once, when the header is built.
        twoChannelLayout.setVisibility(AppConfig.get().isShowTwoChannel() ? View.VISIBLE : View.GONE);
        speedBtnView = headerView.findViewById(R.id.ui);
        gameNameText = headerView.findViewById(R.id.Ai);
        speedTimeText = headerView.findViewById(R.id.Di);

        openLocalGameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLocalGame();
            }
        });

        speedBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGameDetail();
            }
        });

        // This header control launches the current game and the next one asks to stop speeding.
        headerView.findViewById(R.id.Bi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGameClick();
            }
        });

        headerView.findViewById(R.id.Ci).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopVPN();
            }
        });

        recyclerView.addHeaderView(headerView);
        recyclerView.setHeaderAdapter(null);
        recyclerView.setDividerHeight(11.0F);

        // The help view is only inflated here; setAlertVisibility attaches it as a header while
        // the list is empty.
        helperView = ViewInflater.inflate(activity, R.layout.c1);

        helperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatEvent.helpClick();

                ActionRouter.openHelp(activity);
            }
        });

        // updatePermissionState, called just below, replaces this listener whenever the permission
        // view is shown.
        permissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        updatePermissionState();
    }

    /**
     * The permission prompt replaces the list only when the user is logged in and the app-list
     * permission is not marked granted; otherwise the list shows and the prompt is hidden.
     */
    public void updatePermissionState() {

        boolean b = LibApplication.app.isLoggedIn()
                && !((AppSetting) ConfigHolder.getInstance().getSetting()).appListGranted;
        if (b) {
            permissionView.setVisibility(View.VISIBLE);
            permissionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPermissionDialog();
                }
            });
            recyclerView.setVisibility(View.GONE);
        } else {
            permissionView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Removes every entry whose package name matches, ignoring case, from items and both buckets.
     * The adapter is notified only when something was removed, but the help header and empty state
     * are refreshed in every case.
     */
    @Override
    public void uninstallApp(String packageName) {
        boolean removed = false;
        // Removing through the iterator avoids a ConcurrentModificationException while looping
        // over items.
        for (Iterator<GameSpeedItemBean> iterator = items.iterator(); iterator.hasNext(); ) {
            GameSpeedItemBean bean = iterator.next();
            if (bean.packageName.equalsIgnoreCase(packageName)) {
                removed = true;
                iterator.remove();
                speedGames.remove(bean);
                normalGames.remove(bean);
            }
        }

        if (removed) {
            speedAdapter.notifyDataSetChanged();
        }
        // An emptied list gets the help view added back as a header.
        setAlertVisibility(helperView);
        updateEmptyState();
    }

    /**
     * With an empty list the view is detached from any parent before being added as a header,
     * because Android views can have only one parent; otherwise it is removed from the headers.
     */
    private void setAlertVisibility(View view) {
        if (view == null) return;
        if (ListUtil.isEmpty(items)) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            recyclerView.addHeader(view);

        } else {
            recyclerView.removeHeader(view);
        }
    }

    /**
     * An empty list is ignored, including the removal step. Otherwise old entries for
     * filterPkgName are removed, and if the activity is gone the call stops there, without
     * notifying the adapter.
     */
    @Override
    public void onGameListChanged(String filterPkgName, List<GameSpeedItemBean> list) {

        if (list.isEmpty()) return;

        for (Iterator<GameSpeedItemBean> iterator = items.iterator(); iterator.hasNext(); ) {
            GameSpeedItemBean bean = iterator.next();
            if (bean.packageName.equalsIgnoreCase(filterPkgName)) {
                iterator.remove();
                speedGames.remove(bean);
                normalGames.remove(bean);
            }
        }

        if (activity == null || ViewInflater.isActivityFinishing(activity)) {
            return;
        }

        // Each visible bean is put at the front of its bucket, so later beans come first: new
        // speed games A then B leave the bucket as B, A. Hidden beans are left out of the list but
        // still passed to onItemChanged.
        for (GameSpeedItemBean bean : list) {
            if (!PackageHelper.isHidden(bean.packageName)) {
                if (bean.speedGame != null) {
                    speedGames.add(0, bean);
                } else {
                    normalGames.add(0, bean);
                }
            }
            GameListManager.getInstance().onItemChanged(bean);
        }

        // items is rebuilt as all speed games followed by all normal games.
        items.clear();
        items.addAll(speedGames);
        items.addAll(normalGames);

        PackageHelper.getInstance().updateList(items);

        speedAdapter.notifyDataSetChanged();

        setAlertVisibility(helperView);
        updateEmptyState();
    }

    /**
     * Builds the empty-state text: a message chosen by VIP mode, a 22dp-high spacer image on its
     * own line, then two pill-shaped images separated by five spaces. The first pill opens help
     * and the second runs speedRunnable.
     */
    @Override
    public CharSequence getEmptyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (VersionChecker.isVipMode()) {
            builder.append(LibApplication.app.getString(R.string.m));
        } else {
            builder.append(LibApplication.app.getString(R.string.j));
        }

        // The spacer is 1px wide and exists only to add vertical space between the message and the
        // buttons.
        SpaceDrawable space = new SpaceDrawable()
                .setWidth(1)
                .setHeight(DisplayUtil.getDisplay().dp(22));

        builder.append("\n");
        SpanHelper.appendImage(builder, space);
        builder.append("\n");
        final TagDrawable tag = new TextTagDrawable()
                .setTextLayout(new StaticLayoutBuilder().setText(LibApplication.app.getResources().getString(R.string.k)).setTextSize(DisplayUtil.getDisplay().dp(14)).setTextColor(LibApplication.app.getResources().getColor(R.color.Y)).setWidth(DisplayUtil.getDisplay().dp(173)).build())
                .setHeight(DisplayUtil.getDisplay().dp(40))
                .setRound(true)
                .setBackgroundColor(LibApplication.app.getResources().getColor(R.color.R1))
                .setRadius(DisplayUtil.getDisplay().dp(36))
                .setWidth(DisplayUtil.getDisplay().dp(124));

        ClickableTag clickableTag = new ClickableTag(new ClickableTag.OnClickListener() {
            @Override
            public void onClick() {
                StatEvent.helpClick();
                ActionRouter.openHelp(activity);
            }
        }) {
            // setChecked switches the pill to the pressed state while it is touched and back to
            // normal afterwards.
            @Override
            public void setChecked(boolean checked) {
                super.setChecked(checked);

                tag.setState(checked ? DrawableState.PRESSED : DrawableState.NORMAL);
            }
        };
        // The start offset is taken before the image is appended so the click span covers exactly
        // that image.
        int start = builder.length();
        SpanHelper.appendImage(builder, tag);
        ViewInflater.setClickSpan(builder, clickableTag, start, builder.length());

        builder.append("     ");
        final TagDrawable tag2 = new TextTagDrawable()
                .setTextLayout(new StaticLayoutBuilder().setText(LibApplication.app.getResources().getString(R.string.l)).setTextSize(DisplayUtil.getDisplay().dp(14)).setTextColor(LibApplication.app.getResources().getColor(R.color.d2)).setWidth(DisplayUtil.getDisplay().dp(173)).build())
                .setHeight(DisplayUtil.getDisplay().dp(40))
                .setRound(true)
                .setBackgroundColor(LibApplication.app.getResources().getColor(R.color.R1))
                .setRadius(DisplayUtil.getDisplay().dp(36))
                .setWidth(DisplayUtil.getDisplay().dp(124));
        ClickableTag clickableTag2 = new ClickableTag(new ClickableTag.OnClickListener() {
            @Override
            public void onClick() {
                // Does nothing until setSpeedRunnable has been given a runnable.
                if (speedRunnable != null) speedRunnable.run();
            }
        }) {
            @Override
            public void setChecked(boolean checked) {
                super.setChecked(checked);

                tag2.setState(checked ? DrawableState.PRESSED : DrawableState.NORMAL);
            }
        };
        int start1 = builder.length();
        SpanHelper.appendImage(builder, tag2);
        ViewInflater.setClickSpan(builder, clickableTag2, start1, builder.length());
        return builder;
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.Z8;
    }

    @Override
    public String getFragmentName() {
        return "GameSpeedListFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.p4;
    }

    @Override
    public int getContentViewId() {
        return R.id.ti;
    }

    /**
     * VIP mode and the show-menu flag together pick one of four menus, one for each combination.
     */
    @Override
    public int getMenuResId() {
        if (VersionChecker.isVipMode()) {
            if (AppConfig.get().isShowMenu()) {
                return R.menu.super__2;
            } else {
                return R.menu.final__3;
            }
        } else {
            if (AppConfig.get().isShowMenu()) {
                return R.menu.throw__2;
            } else {
                return R.menu.const__3;
            }
        }
    }

    /**
     * The menu and search items are handled here; any other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.gH) {
            StatEvent.menuClick();
            PageRouter.openMenuPage(activity);
            return true;
        } else if (id == R.id.sH) {
            StatEvent.searchClick();
            ActionRouter.openSearch(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getNavigationIconRes() {
        return 0;
    }

    @Override
    public void onNavigationClick() {

    }

    /**
     * The emptiness check comes from the raw response, so hasData reflects the server list even
     * when every game in it is hidden.
     */
    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<GameSpeedItemBean>> responsesBody, boolean isRefresh) {
        boolean hasDa = !responsesBody.data.list.isEmpty();
        // The presenter receives the full list before super.onDataLoaded handles it.
        presenter.updateSpeedGames(responsesBody.data.list);
        super.onDataLoaded(responsesBody, isRefresh);
        // The buckets are rebuilt from items, leaving hidden packages out. The presenter and
        // super.onDataLoaded still receive the full list.
        speedGames.clear();
        normalGames.clear();
        for (GameSpeedItemBean bean : items) {
            if (!PackageHelper.isHidden(bean.packageName)) {
                if (bean.speedGame != null) {
                    speedGames.add(bean);
                } else {
                    normalGames.add(bean);
                }
            }
        }
        // The package helper receives items, which still includes hidden games.
        PackageHelper.getInstance().updateList(items);
        hasData = hasDa;
        // This call counts as one load; the comment guide appears only if it happens to be the
        // second call.
        if (isSecondLoad()) {
            CommentGuide.show(getActivity(), hasData);
        }
        // Adds the help header when no games were loaded and removes it otherwise.
        setAlertVisibility(helperView);
    }

    /**
     * The bean passed in is not read; updateSpeedState takes the user info from SpeedController.
     */
    @Override
    public void onUserInfo(UserInfoBean bean) {
        updateSpeedState();
    }

    /**
     * When the fragment is not added the status is not even stored. Status 0 stops a running VPN
     * and shows the toast whether or not the VPN was running.
     */
    @Override
    public void onSpeedStatus(int status) {
        if (!isAdded()) return;

        SpeedController.getInstance().setStatus(status);

        if (status == 0) {
            if (VpnManager.getInstance().isRunning()) {
                BoxApplication.instance.stopSpeed();
                VPNStatusHelper.sendVPNHasStopNow(activity);
            }
            DialogManager.getInstance().showToast(activity,
                    R.drawable.M3,
                    LibApplication.app.getString(R.string.h3),
                    0,
                    null);
        }
    }

    /**
     * Hides the time view when speeding is unavailable and otherwise redraws it from
     * SpeedController's user info.
     */
    @Override
    public void updateSpeedState() {
        if (!SpeedController.getInstance().isSpeedAvailable()) {
            speedTimeView.setVisibility(View.GONE);

        } else {
            updateSpeedTimeView(SpeedController.getInstance().getUserInfo());
        }
    }

    public void disableFirstLoad() {
        firstLoad = false;
    }

    /**
     * Increments on every call and returns true only when the count reaches exactly 2, so at most
     * one caller ever sees true. Example: banner onEmpty makes it 1, then onDataLoaded makes it 2
     * and shows the guide.
     */
    public boolean isSecondLoad() {
        ++loadCount;
        return loadCount == 2;
    }

    /**
     * Only status 1 triggers a user info reload; every other status is only logged.
     */
    @Override
    public void onLoginStatusChanged(int loginStatus) {
        DebugLog.i("loginStatus=" + loginStatus);

        if (1 == loginStatus) {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void onItemChanged(GameSpeedItemBean gameItemBean) {

    }

    @Override
    public void installApp(String packageName) {

    }

    /**
     * Status 1 means speeding has started; initView passes 5 when the VPN is not running. The
     * speed strip shows only while speeding runs and VpnManager is not connected.
     */
    @Override
    public void onGameSpeedRunning(int start) {
        boolean showSpeedTimeView = !VpnManager.getInstance().isConnected() && 1 == start;
        if (speedBtnView != null) {
            speedBtnView.setVisibility(showSpeedTimeView ? View.VISIBLE : View.GONE);
        }

        if (1 == start) {
            // While speeding runs, the fragment receives time and age-limit callbacks; they are
            // cleared again for any other status.
            speedTimeView.setListener(this);
            AddictionManager.getInstance().setCallback(this);
            GameSpeedCCBean ccBean = VpnManager.getInstance().getCurrentGame();
            // Without a current game the strip's name, icon and row buttons are left as they were.
            if (ccBean == null) return;
            if (!TextUtils.isEmpty(ccBean.packageName) && !PackageHelper.isHidden(ccBean.packageName)) {
                // The age check runs only when AgeChecker says this game and age group need it.
                if (AgeChecker.getInstance().needAddictionCheck(ccBean.isOverSeaGame(), ccBean.getAgeGroup())) {
                    AddictionManager.getInstance().checkAddiction();
                }
                AccountManager.getInstance().onSpeedStart(ccBean.packageName);
                // The presenter is given the current items again and the rows are redrawn so they
                // reflect the game now running.
                presenter.updateSpeedGames(items);
                speedAdapter.notifyDataSetChanged();

            }

            gameNameText.setText(ccBean.name);
            ImageLoader.getInstance().load(openLocalGameBtn, ccBean.icon, ccBean.getLocalIcon());
            // Resets the buttons of every row except the running game's.
            refreshRunningBtns();

        } else {

            if (3 == start) {
                // Status 3 also offers the share prompt for the game that was just sped up.
                loadGameHit();
            }

            speedTimeView.setListener(null);
            AddictionManager.getInstance().setCallback(null);
            // Runs for every status other than 1, including the 5 sent from initView.
            AddictionManager.getInstance().startCountdown();

        }

    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean netStatusBean) {
    }

    /**
     * Updates the strip only while the VPN runs; remain is formatted by DateFormatter.
     */
    @Override
    public void onGameSpeedTime(long remain) {
        if (VpnManager.getInstance().isRunning()) {

            speedTimeText.setText(LibApplication.app.getString(R.string.hi,
                    DateFormatter.format(remain, false)));
        }
    }

    @Override
    public void onStopNetConnectFail() {
        if (speedBtnView != null) {
            speedBtnView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the remaining time reaches 0 and the VPN is running. The age-limit mark is
     * set before stopping so checkAndShowSpeedDialog skips the rating for this stop.
     */
    @Override
    public void onRemainTimeChanged(long remainSeconds) {
        if (!isAdded()) return;
        if (remainSeconds == 0) {
            DebugLog.d("AddictionRemainTimeUtil", "要断开了---");
            if (VpnManager.getInstance().isRunning()) {
                AddictionManager.getInstance().setAddictionStopped(true);
                BoxApplication.instance.stopSpeed();
                VPNStatusHelper.sendVPNHasStopNow(activity);
            }
        }
    }

    /**
     * Helper-plugin games open their web page and others launch the installed package; a missing
     * game or package name does nothing.
     */
    public void onGameClick() {
        GameSpeedCCBean ccBean = VpnManager.getInstance().getCurrentGame();
        if (ccBean == null || TextUtils.isEmpty(ccBean.packageName)) return;

        if (ccBean.isAssistPlugGame) {
            PageRouter.openWeb(ViewInflater.getContext(getContext()), ccBean.openUrl, ccBean.name);
        } else {
            GameLauncher.launch(ViewInflater.getContext(getContext()), ccBean.packageName);
        }
        GameStat.startGame(ccBean.name);
    }

    /**
     * Opens the game menu only while the VPN runs and the current game has a game id.
     */
    public void openGameDetail() {
        if (VpnManager.getInstance().isRunning()) {
            GameSpeedCCBean ccBean = VpnManager.getInstance().getCurrentGame();
            if (ccBean != null && !TextUtils.isEmpty(ccBean.getGameId())) {
                GameMenuLauncher.open(ViewInflater.getContext(getContext()), ccBean);
            }
        }
    }

    /**
     * Opens the local game page only while the VPN runs and the game has a localGameId.
     */
    public void openLocalGame() {
        if (VpnManager.getInstance().isRunning()) {
            GameSpeedCCBean ccBean = VpnManager.getInstance().getCurrentGame();
            if (ccBean != null && !TextUtils.isEmpty(ccBean.localGameId)) {
                ActionRouter.openLocalGame(getContext(), ccBean.localGameId);
            }
        }
    }

    /**
     * Asks for confirmation only while the VPN runs. Confirming sets checkSpeedDialog before
     * stopping so the rating check can follow; the negative handler does nothing.
     */
    public void stopVPN() {
        if (VpnManager.getInstance().isRunning()) {
            ConfirmDialog dialog = new ConfirmDialog(activity).setCloseEnabled(true)
                    .setTitle(LibApplication.app.getString(R.string.L0))
                    .setMessage(LibApplication.app.getString(R.string.H0))
                    .setPositiveText(LibApplication.app.getString(R.string.K0))
                    .setPositive(new OnDialogClickListener() {
                        @Override
                        public void onClick(View view, BaseDialog dlg) {
                            checkSpeedDialog = true;
                            BoxApplication.instance.stopSpeed();
                            VPNStatusHelper.sendVPNHasStopNow(activity);
                        }
                    }).setNegative((view, dlg) -> {
                    });

            DialogManager.getInstance().show(dialog);
        }
    }

    /**
     * When no speeding is running, the strip is hidden and every visible row's speed buttons are
     * reset.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!VpnManager.getInstance().isRunning()) {
            if (speedBtnView != null) {
                speedBtnView.setVisibility(View.GONE);
            }
            resetGameBtns();
        }

        searchLayout.updateHint(0);
        refreshSpeedManager();
    }

    /**
     * Looks up a RefreshableDialog open on this activity and refreshes it; without one nothing
     * happens.
     */
    private void refreshSpeedManager() {
        RefreshableDialog construct = (RefreshableDialog) DialogManager.getInstance().lookup(getActivity(),
                RefreshableDialog.class);

        if (construct != null) {
            construct.refresh();
        }
    }

    /**
     * Only visible rows with a tag are touched; each speed button and layout button found in them
     * is given 0.
     */
    private void resetGameBtns() {
        GameSpeedBtn speedBtn;
        GameSpeedLayoutBtn speedLayout;
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            View child = recyclerView.getChildAt(i);
            // 需要判空
            if (child.getTag() == null) continue;

            speedBtn = child.findViewById(R.id.xh);
            if (speedBtn != null) {
                speedBtn.onGameSpeedTime(0);
            }
            speedLayout = child.findViewById(R.id.y9);
            if (speedLayout != null) {
                speedLayout.onGameSpeedTime(0);
            }
        }
    }

    /**
     * Rows whose tag matches the running gameId keep their state and all other tagged rows are
     * reset. Example: running id "12", rows tagged "12" and "30": only "30" is reset.
     */
    private void refreshRunningBtns() {
        if (!VpnManager.getInstance().isRunning()) return;
        VPNDataBean bean = VpnManager.getInstance().getVPNDataBean();
        View child;
        GameSpeedBtn speedBtn;
        GameSpeedLayoutBtn speedLayout;
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            child = recyclerView.getChildAt(i);
            // 需要判空
            if (child.getTag() == null) continue;

            // The tag is compared as a string with VpnManager's gameId.
            if (!child.getTag().toString().equals(bean.gameId)) {

                speedBtn = child.findViewById(R.id.xh);
                if (speedBtn != null) {
                    speedBtn.onGameSpeedTime(0);
                }
                speedLayout = child.findViewById(R.id.y9);
                if (speedLayout != null) {
                    speedLayout.onGameSpeedTime(0);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // Dismisses the popup when the page is hidden so it does not stay over another page.
        if (!isVisibleToUser) {
            if (speedPopup != null) speedPopup.dismiss();
        }
    }

    /**
     * Removes the fragment from all five sources it registered with and stops the banner timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GameListManager.getInstance().removeListener(this);
        MonitorManager.getInstance().removeListener(this);
        VpnManager.getInstance().removeListener(this);
        SpeedController.getInstance().removeListener(this);
        NetStatusManager.getInstance().removeListener(this);
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
        }
    }

    /**
     * Bound to the count text; ignoreAlert is sent only once, and the alert is also closed for
     * this session.
     */
    @ViewClick(R.id.wi)
    public void onCloseForever() {
        if (alertClosedForever) return;

        alertClosedForever = true;
        presenter.ignoreAlert();
        alertView.setVisibility(View.GONE);
        alertClosed = true;
    }

    @ViewClick(R.id.xi)
    public void onCloseAlert() {
        alertView.setVisibility(View.GONE);
        alertClosed = true;
    }

    /**
     * Hides the alert when the count is 0 or less. Once it has been closed, counts change nothing;
     * after a close-forever the text is left unchanged.
     */
    @Override
    public void onCountChanged(int count) {
        if (!alertClosed) {
            alertView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

            if (!alertClosedForever) {
                alertCountText.setText(LibApplication.app.getString(R.string.ji, count));
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registers with VpnManager first, then brings the strip in line with the current VPN
        // state: 1 when running, 5 otherwise.
        VpnManager.getInstance().addListener(this);
        onGameSpeedRunning(VpnManager.getInstance().isRunning() ? 1 : 5);

        searchLayout.setVisibility(View.VISIBLE);
        searchLayout.setOnSearchClickListener(new ActionBarSearchLayout.OnSearchClickListener() {
            @Override
            public void onSearchClick(int from) {
                StatEvent.searchClick();
                ActionRouter.openSearchFrom(activity, from);
            }
        });
        toolbar.setOnRightClick(new OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // The popup opens only for a real view, while the page is visible and the guide
                // allows it.
                if (view == null || !visibleToUser || !SpeedPopupGuide.instance.canShow()) {
                    return;
                }
                speedPopup = new SpeedPopupWindow(getContext());
                int y = (int) LibApplication.app.getResources().getDimension(R.dimen.l0);
                int shadowXOffset = (int) LibApplication.app.getResources().getDimension(R.dimen.W7);
                // The popup is shifted by the shadow offset minus the l0 dimension. Example: l0
                // 10px and shadow 4px give offset -6, so the popup moves 6px to the right.
                int offset = shadowXOffset - y;
                speedPopup.showAsDropDown(view, -offset, 0, Gravity.START);
            }
        });
    }

}

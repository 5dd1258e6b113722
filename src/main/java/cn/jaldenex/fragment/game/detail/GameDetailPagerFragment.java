/*
 * Builds a game detail screen: a collapsing header (cover, icon, name, subtitle, publisher, score,
 * recommendation), a tabbed pager of child fragments, a bottom action bar and an optional video
 * player. loadPresenterData registers with AccountManager, and the presenter later answers through
 * onDetailSuccess or onDetailError. onDetailSuccess picks one of three header branches (speed
 * item, assist, regular game), adds the info, activity and comment tabs in that order through
 * host.addFragment, sets dataLoaded, and binds the bottom bar. startDeferredSetup then applies
 * page selection, follow state and video setup after short delays. Share, report, follow and title
 * code read the gameDetail, gameId, gameName, iconUrl and recommendText fields that
 * onDetailSuccess stores, so they act only after data has loaded.
 */
package cn.jaldenex.fragment.game.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import common.util.helper.ConfigHelper;
import common.util.helper.DebugLog;
import common.util.helper.DisplayUtil;
import common.util.helper.FormatUtil;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.data.GameDetailData;
import cn.jaldenex.bean.game.GameBrowserGameInfoBean;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.archive.GameDetailArchivePagerFragment;
import cn.jaldenex.fragment.archive.GameDetailArchiveWishFragment;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.fragment.game.activity.ActivityTagListFragment;
import cn.jaldenex.fragment.video.VideoPlayFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.model.game.detail.GameDetailModel;
import cn.jaldenex.widget.archive.ArchiveGameDetailBtnView;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.detail.GameDetailBottomLayout;
import cn.jaldenex.widget.game.detail.GameDetailCoverImage;
import cn.jaldenex.widget.game.detail.GameDetailTabWidget;
import cn.jaldenex.widget.toolbar.TitleBarLayout;
import cn.jaldenex.widget.video.play.VideoFrameContentLayout;
import cn.jaldenex.widget.video.play.VideoFrameLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.listener.DetailTask;
import app.core.listener.SpeedTimeListener;
import app.core.listener.comment.CommentCountListener;
import app.core.listener.video.PlaybackVisibilityListener;
import app.core.manager.ImageLoader;
import app.core.manager.account.AccountManager;
import app.core.manager.config.AppConfig;
import app.core.manager.router.ActionRouter;
import app.core.manager.stat.ClickTracker2;
import app.core.manager.system.DialogManager;
import app.core.manager.system.NetworkState;
import app.core.presenter.game.detail.GameDetailPresenter;
import app.core.presenter.request.ClickStatReporter;
import app.core.share.link.build.ShareUrlBuilder;

/**
 * Implements GameDetailModel so that the child tab fragments and the bottom layout, which receive
 * this through setDetailModel, can call back into the page for comment, follow and paging actions.
 */
public class GameDetailPagerFragment
        extends ViewPagerFragment<GameDetailPresenter>
        implements GameDetailModel, SpeedTimeListener {
    /** 评论tab页码 */
    public int commentPage = 0; // 默认评论tab为第一页面
    /** 当前tab页码 */
    public int currentPage = 0;

    /**
     * Its vertical offset, handled in initView, pauses the video once the cover scrolls away and
     * drives the toolbar fade.
     */
    @FindView(R.id.Ic)
    public AppBarLayout appBarLayout = null;
    @FindView(R.id.Rc)
    public View headerView = null;
    @FindView(R.id.wd)
    public GameDetailCoverImage coverImage = null;
    @FindView(R.id.Dd)
    public GameIconLayout iconLayout = null;
    @FindView(R.id.Ed)
    public TextView nameView = null;
    @FindView(R.id.Cd)
    public TextView subtitleView = null;
    @FindView(R.id.Bd)
    public TextView publisherView = null;
    @FindView(R.id.se)
    public TextView scoreView = null;
    /**
     * Shown in place of the cover whenever the chosen cover URL is empty.
     */
    @FindView(R.id.vI)
    public View placeholderView;
    @FindView(R.id.Pc)
    public GameDetailBottomLayout bottomLayout = null;
    @FindView(R.id.ve)
    public VideoFrameLayout videoFrame = null;
    /**
     * Its id is also the container that startDeferredSetup adds the video fragment into, so the
     * player sits inside this view.
     */
    @FindView(R.id.we)
    public VideoFrameContentLayout videoContent = null;
    @FindView(R.id.xd)
    public TextView recommendView = null;
    /**
     * Carries the comment count badge at index commentPage and is hidden in assist mode.
     */
    @FindView(R.id.fN)
    public GameDetailTabWidget tabWidget2 = null;

    /** 游戏icon地址 */
    public String iconUrl = "";
    /** 游戏名称 */
    public String gameName = "";
    /** 推荐文本 */
    public String recommendText = "";

    /** 游戏id */
    public int gameId;

    /** 是否关注 */
    public boolean isFollowed;

    /** 游戏详情bean */
    public GameDetailBean gameDetail;

    /**
     * Created only when the game has a video, so every use checks it for null and for isAdded.
     */
    public VideoPlayFragment videoFragment;
    /**
     * Assigned only when the comment tab is built; refreshUserComment and scrollToComment do
     * nothing while it is null.
     */
    public GameDetailCommentFragment commentFragment;
    /**
     * Read only by the archive click callback passed to bottomLayout.bindData.
     */
    public GameDetailArchivePagerFragment archiveFragment;
    /**
     * Read only by the wish click callback passed to bottomLayout.bindData.
     */
    public GameDetailArchiveWishFragment wishFragment;

    @Override
    public GameDetailPresenter providePresenter() {
        return new GameDetailPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o2;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return "GameDetailPagerFragment";
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // Paired with removeListener in onDestroy, so this page stops receiving account events
        // once it is destroyed.
        AccountManager.getInstance().addListener(this);
    }

    /**
     * Passes the cached user comment to the comment tab only when its author id equals the
     * signed-in user id. gameDetail is non-null here because commentFragment is only assigned
     * inside onDetailSuccess, after gameDetail is set.
     */
    @Override
    public void refreshUserComment() {
        if (commentFragment != null) {
            /** if 当前用户有评论 */
            CommentItemBean commentItemBean = gameDetail.mUserCommentBean;
            if (commentItemBean != null
                    && commentItemBean != null && commentItemBean.commentUser != null
                    && AccountManager.getInstance().getUserId().equals(gameDetail.mUserCommentBean.commentUser.id)) {
                commentFragment.updateUserComment(gameDetail.mUserCommentBean, true);
            }
        }
    }

    @Override
    public void scrollToComment() {
        // Collapses the header so the pager fills the screen before the tab switch.
        appBarLayout.setExpanded(false);
        currentPage = commentPage;
        // Page 0 is already the default page, so the switch runs only for a later index; for
        // example, with info and comment tabs commentPage is 1 and the pager moves to page 1.
        if (currentPage > 0) {
            setCurrentPage(currentPage);
            onPageChanged(currentPage);
        }
        if (commentFragment != null) {
            // Runs whether or not the page changed, so the comment tab starts loading even when it
            // is the first tab.
            commentFragment.onFirstShow();
        }
    }

    @Override
    public void openCommentEditor() {
        // Stays null for a new comment; it holds the user's own existing comment so the editor
        // opens that comment for editing, and only that case is tracked as an edit.
        CommentItemBean commentItemBean = null;
        /** if 当前用户有评论 */
        if (gameDetail.mUserCommentBean != null
                && gameDetail.mUserCommentBean != null && gameDetail.mUserCommentBean.commentUser != null
                && AccountManager.getInstance().getUserId().equals(gameDetail.mUserCommentBean.commentUser.id)) {
            commentItemBean = gameDetail.mUserCommentBean;
        }
        if (commentItemBean != null) {
            ClickTracker2.trackCommentEdit();
        }
        ActionRouter.startCommentEdit(activity, gameDetail.getGameInfo(), commentItemBean);
    }

    @Override
    public void onToolbarOpaqueChanged(boolean opaque) {
        // The title shows the game name only while the toolbar is fully opaque and data is loaded;
        // otherwise it is cleared so it does not repeat the name shown in the header.
        super.onToolbarOpaqueChanged(opaque);

        if (toolbar != null) {
            if (opaque && gameDetail != null) {
                toolbar.setTitle(gameName);
            } else {
                toolbar.setTitle("");
            }
        }
    }

    @Override
    public void onCommentClick() {
        // Opens the editor directly when the user's comment is already cached or has already been
        // requested; otherwise the host first requests it inside a DetailTask run through
        // BoxApplication.runTask.
        if (gameDetail.mUserCommentBean != null || gameDetail.mUserCommentRequest) {
            openCommentEditor();
        } else {
            BoxApplication.instance.runTask(new DetailTask() {
                @Override
                public void execute() {
                    host.requestUserComment();
                }
            });
        }
    }

    @Override
    public void onCommentStateChanged(int state) {
        // Any state other than 1 drops the cached comment, so a later editor open starts without
        // an existing comment.
        if (1 != state && gameDetail != null) {
            gameDetail.mUserCommentBean = null;
        }
    }

    @Override
    public void initPages() {
        // Only the resource is set here; onDetailSuccess later replaces titles with the list of
        // tabs it actually built.
        tabArrayRes = R.array.this__4;
    }

    @Override
    public void onDetailSuccess(EntityResponseBean<GameDetailData> entity) {
        gameDetail = entity.data.mGameDetailResponseBean.data;

        // 游戏信息
        SwitchSpeedItemBean speedItemBean = null;
        // The branches are checked in order: a speed item from the host wins, then assist mode,
        // and otherwise the response is treated as a regular game.
        if ((speedItemBean = host.getSpeedItem()) != null) {
            // 加速器资源
            gameDetail = GameDetailBean.buildGameDetailBean(speedItemBean);
            // Writes the rebuilt bean back into the response so that
            // infoFragment.onDataLoaded(entity) below sees the same bean as this page.
            entity.data.mGameDetailResponseBean.data = gameDetail;
            String coverImage = speedItemBean.getDetailPageBanner();
            String iconUrl = speedItemBean.getIcon();
            String name = speedItemBean.getName();
            String subtitle = speedItemBean.getNameEn();
            String recommend = speedItemBean.getEditorRecommend();
            // Speed items have no id here, so gameId becomes 0, and share, report and the activity
            // tab all use 0.
            int gameId = 0;

            publisherView.setVisibility(View.GONE);

            subtitleView.setText(subtitle);
            scoreView.setVisibility(View.GONE);
            recommendView.setVisibility(View.VISIBLE);
            recommendView.setText(recommend);
            tabWidget2.setVisibility(View.VISIBLE);

            // An empty banner URL swaps in the placeholder; the image loader call below still runs
            // with that empty source.
            if (TextUtils.isEmpty(coverImage)) {
                placeholderView.setVisibility(View.VISIBLE);
                this.coverImage.setVisibility(View.GONE);
            }

            // These fields feed the toolbar title, sharing and reporting after the header is
            // drawn.
            this.gameId = gameId;
            this.iconUrl = iconUrl;
            gameName = name;
            recommendText = recommend;

            new ImageLoader.ImageLoaderBuilder()
                    .with(activity)
                    .load(coverImage)
                    .into(this.coverImage)
                    .build()
                    .show();
            ImageLoader.loadIcon(iconLayout.getIconView(), iconUrl);
            iconLayout.setGameDetail(gameDetail);
            this.nameView.setText(name);
        } else if (host.isAssist) {
            // 助手
            publisherView.setText("辅助工具");
            String recommend = gameDetail.detail.devRecommend;
            subtitleView.setText(recommend);
            recommendView.setVisibility(View.GONE);
            scoreView.setVisibility(View.GONE);
            tabWidget2.setVisibility(View.GONE);

            // The identity comes from baseInfo instead of gameDetail.game.
            AssistPlugItemBean assistPlugItemBean = gameDetail.baseInfo;
            int gameId = assistPlugItemBean.id;
            String coverImage = gameDetail.detail.coverImage;
            String iconUrl = assistPlugItemBean.icon;
            String name = assistPlugItemBean.name;
            if (TextUtils.isEmpty(coverImage)) {
                placeholderView.setVisibility(View.VISIBLE);
                this.coverImage.setVisibility(View.GONE);
            }

            this.gameId = gameId;
            this.iconUrl = iconUrl;
            gameName = name;
            recommendText = recommend;

            new ImageLoader.ImageLoaderBuilder()
                    .with(activity)
                    .load(coverImage)
                    .into(this.coverImage)
                    .build()
                    .show();
            ImageLoader.loadIcon(iconLayout.getIconView(), iconUrl);
            iconLayout.setGameDetail(gameDetail);
            this.nameView.setText(name);
        } else {
            // 游戏
            GameInfo gameInfo = gameDetail.game;
            int gameId = gameInfo.id;
            String coverImage = gameInfo.coverImage;
            String iconUrl = gameInfo.versionInfo.icon;
            String name = gameInfo.name;

            recommendView.setVisibility(View.VISIBLE);
            scoreView.setVisibility(View.VISIBLE);
            tabWidget2.setVisibility(View.VISIBLE);
            // Reserve games show booking time plus reserve count, and other games show formatted
            // file size plus download count; "%s%s" joins the two parts with no separator.
            if (gameDetail.game.versionInfo.isReserve()) {
                subtitleView.setText(String.format("%s%s", gameDetail.game.versionInfo.getBespeakTimes(), gameDetail.game.versionInfo.getReserveCount()));
            } else {
                subtitleView.setText(String.format("%s%s", FormatUtil.formatFileSize(gameDetail.game.versionInfo.fileSize), gameDetail.game.versionInfo.getDownloadCounts()));
            }
            publisherView.setText(gameDetail.publisher.name);
            updateScoreView();
            String recommend = gameDetail.game.devRecommend;
            recommendView.setText(recommend);

            if (TextUtils.isEmpty(coverImage)) {
                placeholderView.setVisibility(View.VISIBLE);
                this.coverImage.setVisibility(View.GONE);
            }
            this.gameId = gameId;
            this.iconUrl = iconUrl;
            gameName = name;
            recommendText = recommend;

            new ImageLoader.ImageLoaderBuilder()
                    .with(activity)
                    .load(coverImage)
                    .into(this.coverImage)
                    .build()
                    .show();
            ImageLoader.loadIcon(iconLayout.getIconView(), iconUrl);
            iconLayout.setGameDetail(gameDetail);
            this.nameView.setText(name);
        }
        List<String> tabTitle = new ArrayList<>();

        // Starts at -1 and is incremented after each added tab, so it always holds the index of
        // the last tab added; info, activity and comment tabs give 0, 1 and 2.
        int childTabPosition = -1;
        // The info tab is always added in assist mode, and otherwise only when the server's tabs
        // entry gives details a value of 0 or more.
        if (host.isAssist || (gameDetail.tabs != null && gameDetail.tabs.details >= 0)) {
            // 介绍
            tabTitle.add(LibApplication.appContext.getString(R.string.Wa));
            GameDetailInfoFragment infoFragment = new GameDetailInfoFragment();
            infoFragment.setDetailModel(this);
            infoFragment.setHasTitle(false);
            infoFragment.onDataLoaded(entity);
            // The game id is passed as a string, read through a cast of gameDetail.game to
            // PraiseBean.
            infoFragment.loadTabData("" + ((PraiseBean) gameDetail.game).id);
            infoFragment.loadInfo(host.isAssist, host.infoFlag);
            host.addFragment(infoFragment);
            childTabPosition++;
        }

        if (!host.isAssist && gameDetail.game.hasActivityWelfare()) {
            // 不是助手，有活动
            tabTitle.add(LibApplication.appContext.getString(R.string.U8));

            Bundle activityBundle = new Bundle();
            // Uses the gameId field stored by the header branch above, with an f_type of 1.
            activityBundle.putInt("id", gameId);
            activityBundle.putInt("f_type", 1);
            BaseFragment tagListFragment = ActivityTagListFragment.newInstance(activityBundle);
            tagListFragment.setHasTitle(false);
            host.addFragment(tagListFragment);
            childTabPosition++;
        }

        if (!host.isAssist
                && gameDetail.tabs != null && gameDetail.tabs.comment >= 0) {
            // 不是助手，有评论
            tabTitle.add(LibApplication.appContext.getString(R.string.wa));

            GameDetailCommentFragment commentFragment = new GameDetailCommentFragment();
            commentFragment.setDetailModel(this);
            // onCommentCount reads commentPage when the callback fires, which is after the
            // assignment below, so the badge lands on the comment tab; a count of 0 leaves the
            // existing badge unchanged.
            commentFragment.setCommentCountListener(new CommentCountListener() {
                @Override
                public void onCommentPublished() {
                    bottomLayout.onCommentPublished();
                }

                @Override
                public void onCommentCount(int count) {
                    if (count > 0) {
                        tabWidget2.setBadge(count, commentPage);
                    }
                }
            });
            commentFragment.setHasTitle(false);
            commentFragment.setGameDetail(gameDetail);
            this.commentFragment = commentFragment;
            commentFragment.setUserCommentListener(new GameDetailCommentFragment.UserCommentListener() {
                @Override
                public void onUserCommentChanged(boolean hasComment) {
                    // The bottom bar's comment entry is hidden once the user already has a
                    // comment.
                    bottomLayout.setCommentVisible(!hasComment);
                }
            });
            host.addFragment(commentFragment);
            childTabPosition++;

            // 设置评论tab页码
            commentPage = childTabPosition;
            if (gameDetail.game.commentCount > 0) {
                tabWidget2.setBadge(gameDetail.game.commentCount, childTabPosition);
            }
        }

        // 标记加载完成
        dataLoaded = true;
        pagerAdapter.notifyDataSetChanged();

        // The offscreen limit equals the number of tabs, so every child fragment is kept alive
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(host.getFragmentCount());

        // The titles follow the same order as the host.addFragment calls above, so title index i
        // matches pager page i.
        titles = tabTitle.toArray(new String[tabTitle.size()]);
        tabWidget.setTitles(titles);

        bottomLayout.bindData(gameDetail, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wishFragment.submitWish();
            }
        }, new ArchiveGameDetailBtnView.OnArchiveClickListener() {
            @Override
            public void onArchiveClick(final int archiveType) {
                archiveFragment.loadArchiveList(archiveType);
            }
        });

        // When the host asks for the comment tab and at least one tab exists, the start page is
        // the last tab added, which is the comment tab whenever that tab was built.
        if (host.isOpenCommentTab()
                && childTabPosition != -1) {
            currentPage = childTabPosition;
        } else {
            currentPage = 0;
        }
        // Only page 0 is applied now; a later start page is applied by startDeferredSetup after
        // its delay.
        if (currentPage == 0) {
            setCurrentPage(currentPage);
            onPageChanged(currentPage);
        }

        /** 游戏是否有视频 */
        boolean hasVideo = !TextUtils.isEmpty(gameDetail.game.video);

        DebugLog.log("game video =" + gameDetail.game.video);

        // The cover is told about localization support and video availability; it receives the
        // video flag even when no player is created.
        coverImage.setSupportLocalization(gameDetail.game.isSupportLocalization());
        coverImage.setHasVideo(hasVideo);
        if (hasVideo) {
            videoFragment = new VideoPlayFragment();
            Bundle bundle = new Bundle();
            // The player receives a false "flag" and the game info as its "data" argument.
            bundle.putBoolean("flag", false);
            bundle.putParcelable("data", gameDetail.getGameInfo());
            videoFragment.setArguments(bundle);

            // When the video shows, both video views switch to video and the bottom bar hides;
            // hiding the video reverses all three changes.
            videoFragment.setVisibilityListener(new PlaybackVisibilityListener() {
                @Override
                public void onVideoShow() {
                    videoFrame.showVideo();
                    videoContent.showVideo();
                    bottomLayout.setVisibility(View.GONE);
                }

                @Override
                public void onVideoHide() {
                    videoFrame.hideVideo();
                    videoContent.hideVideo();
                    bottomLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadResult(boolean loadSuccess) {
                    // 无
                }
            });
            // Landscape full screen hides the whole toolbar. In portrait the toolbar stays
            // visible, and every menu item is hidden while full screen and shown again when it
            // ends.
            videoFragment.setFullScreenListener(new VideoPlayFragment.OnFullScreenChangeListener() {
                @Override
                public void onFullScreenChanged(boolean fullScreen, boolean landscape) {
                    if (landscape) {
                        toolbar.setBarVisible(false);
                    } else {
                        toolbar.setBarVisible(true);
                        Menu menu = toolbar.getMenu();
                        for (int i = 0, length = menu.size(); i < length; i++) {
                            MenuItem item = menu.getItem(i);
                            item.setVisible(!fullScreen);
                        }
                    }
                }
            });
            // A tap plays the video only after the deferred transaction has attached the player
            // (isAdded); before that the tap is only tracked.
            coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.log("mCoverImage onClick");
                    ClickTracker2.trackVideoPlay();
                    if (gameDetail == null) {
                        return;
                    }

                    if (!TextUtils.isEmpty(gameDetail.game.video)) {
                        if (videoFragment != null && videoFragment.isAdded()) {
                            // start
                            videoFragment.setPlaying(true);
                            videoFragment.playVideo();
                        }
                    }
                }
            });
        }

        if (host.shouldHideActions()) {
            bottomLayout.hideActions();
        }

        showContentView();

        bottomLayout.setDetailModel(this);

        // The game counts as followed only when the collect response succeeded and its data is
        // true; this value is applied later by setFollowed in startDeferredSetup.
        isFollowed = ClickStatReporter.isSuccess(entity.data.mCollectResponseBean) && entity.data.mCollectResponseBean.data;
        startDeferredSetup();
    }

    /**
     * Runs in two stages about 500 ms apart. The first applies scroll or page selection, the
     * follow state and the hidden video fragment. The second auto-plays the video only when the
     * config allows it, Wi-Fi is connected, a video URL is still present and the player is
     * attached.
     */
    private void startDeferredSetup() {
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                // scrollToComment can set currentPage to commentPage, and the check below then
                // applies that page again.
                if (host.shouldScrollToComment()) {
                    scrollToComment();
                }
                if (currentPage > 0) {
                    setCurrentPage(currentPage);
                    onPageChanged(currentPage);
                }
                setFollowed(isFollowed);
                if (videoFragment != null) {
                    // The player is added hidden into the videoContent container; the show and
                    // hide callbacks set earlier control when it becomes visible.
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    ft.add(R.id.we, videoFragment);
                    ft.hide(videoFragment);
                    BaseFragment.commitTransaction(ft);

                    // delay
                    postRunnableDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!ConfigHelper.getInstance().isAutoPlayVideo()) {
                                return;
                            }

                            if (!NetworkState.getInstance().isWifiConnected()) {
                                return;
                            }

                            if (gameDetail == null) {
                                return;
                            }

                            if (!TextUtils.isEmpty(gameDetail.game.video)) {
                                if (videoFragment != null && videoFragment.isAdded()) {
                                    // start
                                    videoFragment.setPlaying(true);
                                    videoFragment.startPlayback(true);
                                }
                            }
                        }
                    }, 500);
                }
            }
        }, 500);
    }

    /**
     * A positive score is shown at 17sp with one decimal, so 7.86 becomes "7.9" (the separator
     * follows the default locale). Zero or a negative score shows the two-line "no rating" text at
     * 10sp with a different color and background.
     */
    private void updateScoreView() {
        float score = gameDetail.game.getDetailScore();
        if (score > 0f) {
            scoreView.setTextSize(17);
            scoreView.setTextColor(LibApplication.appContext.getResources().getColor(R.color.Y));
            scoreView.setText(String.format("%.1f", score));
            scoreView.setBackgroundResource(R.drawable.Ra);
        } else {
            scoreView.setTextSize(10);
            scoreView.setTextColor(LibApplication.appContext.getResources().getColor(R.color.Z1));
            scoreView.setText("暂无\n评分");
            scoreView.setBackgroundResource(R.drawable.Ta);
        }
    }

    @Override
    public void onDetailError(EntityResponseBean<GameDetailData> entity) {
        // Any detail failure shows the error state; the response contents are not inspected.
        showErrorState();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The cover counts as scrolled out once the offset reaches the cover height minus
                // the toolbar height; with a 600px cover and a 150px toolbar, an offset of -450
                // pauses the video.
                try {
                    // 封面滑出后暂停视频
                    boolean isHidden = coverImage.getHeight() - toolbar.getHeight() <= Math.abs(verticalOffset);
                    if (isHidden && videoFragment != null && videoFragment.isAdded()) {
                        videoFragment.pause();
                    }
                    // Scrolls the video frame by the same distance as the app bar so the player
                    // moves with the header.
                    videoFrame.scrollTo(0, -verticalOffset);

                    // The toolbar fade threshold is the icon's Y position, reduced by the
                    // recommendation view's height when that view is GONE.
                    int recommendY = (int) iconLayout.getY();
                    if (recommendView.getVisibility() == View.GONE) {
                        recommendY -= recommendView.getHeight();
                    }
                    onToolbarScrolled(toolbar, recommendY, -verticalOffset);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        toolbar.initStyle();
        toolbar.setDividerVisible(false);
        toolbar.setTitle("");
        // The fade distance of 200 and the 80dp offset apply only when the toolbar is a
        // TitleBarLayout.
        if (toolbar instanceof TitleBarLayout) {
            TitleBarLayout titleBarLayout = (TitleBarLayout) toolbar;
            titleBarLayout.setAlphaDistance(200);
            titleBarLayout.setAlphaOffset(DisplayUtil.getInstance().dp2px(80.0F));
        }

        bottomLayout.setShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareGame();
            }
        });
        bottomLayout.setFollowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClick();
            }
        });
        // The bottom bar mode is fixed here from assist mode and from whether the host has a speed
        // item at view creation.
        bottomLayout.setMode(host.isAssist, host.getSpeedItem() != null);
    }

    @Override
    public boolean handleBackPressed() {
        // Back leaves video full screen first and consumes the event; otherwise the default back
        // handling runs.
        if (videoFragment != null && videoFragment.isFullScreen()) {
            videoFragment.handleBackPressed();
            return true;
        }
        return super.handleBackPressed();
    }

    @Override
    public int getMenuResId() {
        return host.isAssist ? R.menu.else__4 : R.menu.case__3;
    }

    /**
     * The click is tracked even before data arrives. The host receives the current follow flag to
     * toggle, and setFollowed later updates that flag and the bottom bar.
     */
    private void onFollowClick() {
        ClickTracker2.trackFollow();
        
        if (gameDetail == null) {
            return;
        }
        
        BoxApplication.instance.runTask(new DetailTask() {
            @Override
            public void execute() {
                host.toggleFollow(gameDetail.game.follow);
            }
        });
    }

    /**
     * With share links enabled, the URL comes from ShareUrlBuilder with type 1 for assist and 2
     * for games; otherwise AppConfig's share URL for the same gameId is used. A speed item
     * therefore shares id 0.
     */
    private void shareGame() {
        ClickTracker2.trackShare();

        if (gameDetail == null) {
            return;
        }

        String title = gameName;
        String content = recommendText;
        String filePath = AppConfig.getInstance().getShareUrl(String.valueOf(gameId));
        String url = "";
        if (AppConfig.getInstance().isShareLinkEnabled()) {
            if (host.isAssist) {
                // 助手
                url = ShareUrlBuilder.build(1, String.valueOf(gameId));
            } else {
                // 游戏
                url = ShareUrlBuilder.build(2, String.valueOf(gameId));
            }
        } else {
            url = filePath;
        }
        DialogManager.getInstance().showShareDialog(activity, title, content, url, iconUrl, 1);
    }

    /**
     * The bottom bar switches to wish, archive or normal mode according to the type of the page
     * now showing.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        if (host.getCurrentFragment() instanceof GameDetailArchiveWishFragment) {
            bottomLayout.showWishMode();
        } else if (host.getCurrentFragment() instanceof GameDetailArchivePagerFragment) {
            bottomLayout.showArchiveMode();
        } else {
            bottomLayout.showNormalMode();
        }
    }

    @Override
    public void showErrorState2() {
        // Switches the pager to commentPage.
        setCurrentPage(commentPage);
    }

    @Override
    public void showGameInfo(GameBrowserGameInfoBean gameInfo) {
        bottomLayout.setBrowserGameInfo(gameInfo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false before data loads so menu taps have no effect; once data is loaded every
        // item, including unknown ones, counts as handled.
        if (!dataLoaded) {
            return false;
        }

        switch (item.getItemId()) {
            case R.id.pH:
                ClickTracker2.trackReport();
                // This local string shadows the gameId field and is built from the field's value.
                String gameId = String.valueOf(GameDetailPagerFragment.this.gameId);
                ActionRouter.startReport(activity, gameId, "game");
                break;

            case R.id.tH:
                shareGame();
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    @ViewClick(2131297047)
    public void showFollowState() {
        // 助手没有
        if (host.isAssist) {
            return;
        }

        if (gameDetail == null) {
            return;
        }

        if (gameDetail.game == null
                || gameDetail.publisher == null) {
            return;
        }
        ActionRouter.startPublisher(activity, String.valueOf(gameDetail.game.publisherId), gameDetail.publisher.name, "");
    }

    @Override
    public void onPageChanged(int position) {
        // Tab changes before data loads are ignored, and tracking runs only when the position has
        // a matching title.
        if (!dataLoaded) {
            return;
        }

        super.onPageChanged(position);

        if (titles != null && titles.length > position) {
            ClickTracker2.trackTab(titles[position]);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the bottom bar and removes the account listener that loadPresenterData added.
        super.onDestroy();

        if (bottomLayout != null) {
            bottomLayout.release();
        }
        AccountManager.getInstance().removeListener(this);
    }

    @Override
    public void setFollowed(boolean followed) {
        // Updates the bean's follow flag so that the next onFollowClick toggles from the new
        // state; gameDetail must already be loaded when this is called.
        gameDetail.game.follow = followed;
        if (bottomLayout != null) {
            bottomLayout.setFollowed(followed);
        }
    }
}

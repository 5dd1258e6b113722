/*
 * Shows one game's detail screen. It has a collapsing header with cover, icon, name, info line,
 * tag and score, a tab pager whose pages depend on the loaded data, a bottom action bar and an
 * optional cover video. The presenter created in createPresenter delivers data to onBrowserInfo.
 * That method fills the header, adds pages to the presenter in tab order, binds the bottom bar and
 * schedules startVideoDelayed. The share, follow, comment and tab callbacks read the fields
 * written there, so they depend on onBrowserInfo having run first. Scrolling the app bar pauses
 * the video and drives the toolbar title.
 */
package app.ui.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.common.listener.ClickDispatcher;
import app.common.listener.ModeListener;
import archive.CommentActionListener;
import video.VideoActionListener;
import app.image.ImageLoader;
import app.emoji.DialogManager;
import app.emoji.SettingsHelper;
import app.message.ConfigManager;
import app.tracking.events.GameDetailEvents;
import app.navigation.IntentNavigator;
import app.pay.huawei.UserManager;
import app.net.request.config.UrlConfig;
import app.core.presenter.base.BaseDataPresenter;
import app.game.detail.page.GameDetailFragment;
import app.ui.archive3.GameDetailArchivePagerFragment;
import app.ui.archive3.GameDetailArchiveWishFragment;
import app.ui.page.FragmentHelper;
import app.ui.page.TabPagerFragment;
import app.ui.tag2.TagListFragment;
import app.video.fragment.VideoFragment;
import app.view.game.detail.GameDetailActionView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.data.GameDetailData;
import cn.jaldenex.bean.game.GameBrowserGameInfoBean;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.archive.ArchiveGameDetailBtnView;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.detail.GameDetailBottomLayout;
import cn.jaldenex.widget.game.detail.GameDetailCoverImage;
import cn.jaldenex.widget.game.detail.GameDetailTabWidget;
import cn.jaldenex.widget.toolbar.TitleBarLayout;
import cn.jaldenex.widget.video.play.VideoFrameContentLayout;
import cn.jaldenex.widget.video.play.VideoFrameLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.util.AppLogger;
import app.util.DisplayHelper;
import app.util.FileUtils;
import app.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

/**
 * 游戏详情页
 */
public class GameDetailPagerFragment extends TabPagerFragment<GameDetailFragment> implements GameDetailActionView, ModeListener {

    /**
     * Holds the loaded detail, set in onBrowserInfo. When switch data exists it is replaced by a
     * bean built from that data. setFollowed, showTagInfo, onDownloadStart and showError
     * dereference it without a null check.
     */
    public GameDetailBean gameDetail;
    /**
     * Taken from the collect response in onBrowserInfo and applied through setFollowed in the
     * first delayed runnable of startVideoDelayed.
     */
    public boolean isCollected;
    /**
     * Set to 0 for switch-speed entries, otherwise to the assist tool's or game's id. Used for
     * share URLs, the welfare page arguments and the report page.
     */
    public int gameId;
    /**
     * Position of the comment page among the added pages. It stays 0 when no comment tab is added,
     * so refreshDetail then leaves the current page alone.
     */
    public int commentTabIndex = 0;
    /**
     * Tab to open once the pages exist. Value 0 is applied at once in onBrowserInfo; larger values
     * are applied only by the delayed runnable.
     */
    public int selectedTabIndex = 0;

    @FindView(R.id.me)
    public AppBarLayout appBarLayout = null;
    @FindView(R.id.ve)
    public View contentView = null;

    @FindView(R.id.af)
    public GameDetailCoverImage coverImage = null;
    @FindView(R.id.ey)
    public View emptyTipView;

    @FindView(R.id.hf)
    public GameIconLayout gameIconLayout = null;
    @FindView(R.id.if__2)
    public TextView nameText = null;
    @FindView(R.id.gf)
    public TextView infoText = null;
    @FindView(R.id.ff)
    public TextView tagText = null;
    @FindView(R.id.Wf)
    public TextView scoreText = null;
    // 底部按钮 start
    @FindView(R.id.te)
    public GameDetailBottomLayout bottomLayout = null;
    // 底部按钮 end
    //视频播放 start
    @FindView(R.id.Zf)
    public VideoFrameLayout videoFrameLayout = null;
    @FindView(R.id.ag)
    public VideoFrameContentLayout videoContentLayout = null;
    /**
     * Created only when the game has a video URL. It is attached to the child fragment manager
     * later, in startVideoDelayed, which is why callers check isAdded before using it.
     */
    public VideoFragment videoFragment;
    //视频播放 end

    public GameDetailArchiveWishFragment wishFragment;
    /**
     * Kept so refreshDetail and showError can reach the comment page; null when no comment tab was
     * added.
     */
    public GameDetailCommentFragment commentFragment;
    public GameDetailArchivePagerFragment archivePagerFragment;

    @FindView(R.id.bf)
    public TextView editorRecommendText = null;
    @FindView(R.id.dI)
    public GameDetailTabWidget detailTabWidget = null;

    /**
     * Filled with the icon URL in onBrowserInfo and passed to the share dialog.
     */
    public String gameIdText = "";
    /**
     * Used as the toolbar title while the header is collapsed and as the share title.
     */
    public String gameName = "";
    public String editorRecommend = "";

    @Override
    public int getLayoutId() {
        return R.layout.g3;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    public void initPager() {
        // These titles are replaced in onBrowserInfo by the list built from the tabs that were
        // actually added.
        tabTitleRes = R.array.this__4;
    }

    @Override
    public String getPageName() {
        return "GameDetailPagerFragment";
    }

    @Override
    public GameDetailFragment createPresenter() {
        return new GameDetailFragment();
    }

    @Override
    public void onBrowserInfo(EntityResponseBean<GameDetailData> response) {

        // Three header layouts follow: switch-speed data when the presenter has it, assist tools,
        // and ordinary games. Each branch sets coverUrl, iconUrl, gameName and recommend, so the
        // shared code after the branches can use them.
        gameDetail = response.data.mGameDetailResponseBean.data;
        SwitchSpeedItemBean speedItemBean = presenter.getSwitchData();
        String coverUrl;
        String iconUrl;
        String gameName;
        String gameTag;
        String recommend;
        if (speedItemBean != null) {
            // The rebuilt bean is written back into the response, so infoFragment.onDetailResult
            // later reads the same object as gameDetail.
            gameDetail = GameDetailBean.buildGameDetailBean(speedItemBean);
            response.data.mGameDetailResponseBean.data = gameDetail;
            coverUrl = speedItemBean.getDetailPageBanner();
            iconUrl = speedItemBean.getIcon();
            gameId = 0;
            gameName = speedItemBean.getName();
            gameTag = speedItemBean.getNameEn();
            recommend = speedItemBean.getEditorRecommend();

            tagText.setVisibility(View.GONE);
            infoText.setText(gameTag);
            scoreText.setVisibility(View.GONE);
            editorRecommendText.setVisibility(View.VISIBLE);
            editorRecommendText.setText(recommend);
            detailTabWidget.setVisibility(View.VISIBLE);
        } else if (presenter.isAssistPlug) {
            // Clears the chip background and padding set by the game branch, so the tag shows as
            // plain colored text sized from a dimension in pixels.
            tagText.setBackground(null);
            tagText.setPadding(0, 0, 0, 0);
            tagText.setTextColor(getResources().getColor(R.color.p0));
            tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x1));
            tagText.setVisibility(View.VISIBLE);
            tagText.setText("辅助工具");
            recommend = gameDetail.detail.devRecommend;
            infoText.setText(recommend);

            editorRecommendText.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
            // Assist tools show neither score nor recommendation, and the tab widget is hidden.
            detailTabWidget.setVisibility(View.GONE);

            AssistPlugItemBean baseInfo = gameDetail.baseInfo;
            gameId = baseInfo.id;
            coverUrl = gameDetail.detail.coverImage;
            iconUrl = baseInfo.icon;
            gameName = baseInfo.name;
        } else {
            final GameInfo gameInfo = gameDetail.game;
            gameId = gameInfo.id;
            coverUrl = gameInfo.coverImage;
            iconUrl = gameInfo.versionInfo.icon;
            gameName = gameInfo.name;

            editorRecommendText.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.VISIBLE);
            detailTabWidget.setVisibility(View.VISIBLE);

            // Reserve games show bespeak times and reserve count on the info line, in place of
            // file size and download count.
            if (gameDetail.game.versionInfo.isReserve()) { //预约游戏处理
                infoText.setText(String.format("%s%s", gameDetail.game.versionInfo.getBespeakTimes(),
                        gameDetail.game.versionInfo.getReserveCount()));
            } else {
                infoText.setText(String.format("%s%s", FileUtils.formatFileSize(gameDetail.game.versionInfo.fileSize), gameDetail.game.versionInfo.getDownloadCounts()));
            }
            tagText.setBackgroundResource(R.drawable.Aj);
            tagText.setPadding(DisplayHelper.getInstance().dpToPx(5), DisplayHelper.getInstance().dpToPx(2),
                    DisplayHelper.getInstance().dpToPx(5), DisplayHelper.getInstance().dpToPx(2));
            tagText.setTextColor(getResources().getColor(R.color.J));
            tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // A null region is treated as empty. After trimming, a whitespace-only region also
            // hides the tag.
            String region = gameDetail.game.serverRegion == null ? "" : gameDetail.game.serverRegion.trim();
            tagText.setText(region);
            if (TextUtils.isEmpty(region)) {
                tagText.setVisibility(View.GONE);
            } else {
                tagText.setVisibility(View.VISIBLE);
            }

            updateScoreView();
            recommend = gameDetail.game.devRecommend;
            editorRecommendText.setText(recommend);
        }

        // With no cover URL the empty tip is shown in place of the cover image.
        if (TextUtils.isEmpty(coverUrl)) {
            emptyTipView.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.GONE);
        }

        this.gameIdText = iconUrl;
        this.gameName = gameName;
        this.editorRecommend = recommend;


        new ImageLoader.ImageRequestBuilder2()
                .context(activity)
                .load(coverUrl)
                .into(coverImage)
                .placeholderColor()
                .start();

        ImageLoader.loadRoundedDefault(gameIconLayout.getIconView(), iconUrl);
        gameIconLayout.bindGameAndTag(gameDetail);
        nameText.setText(gameName);

        // Titles and presenter pages are added in the same order, so title i always matches page
        // i.
        List<String> titleList = new ArrayList<>();
        // index of the last added tab, -1 while none was added
        int index = -1;
        // The info page is always added for assist tools. For games it is added only when the
        // server's details tab value is zero or more; a negative value omits it.
        if (presenter.isAssistPlug || (gameDetail.tabs != null && gameDetail.tabs.details >= 0)) {
            String text = LibApplication.instance.getString(R.string.nf);
            titleList.add(text);

            GameDetailInfoFragment infoFragment = new GameDetailInfoFragment();
            infoFragment.setInfoListener(this);
            infoFragment.setHasTitle(false);
            infoFragment.onDetailResult(response);
            infoFragment.setInfoText(gameDetail.game.id + "");
            infoFragment.updateInfo(presenter.isAssistPlug, presenter.assistPlugToolId);
            presenter.addFragment(infoFragment);
            // Example trace: with info, welfare and comment pages, index goes 0 → 1 → 2, so
            // commentTabIndex becomes 2. Without the info page, welfare alone brings index from -1
            // to 0.
            index = 0;
        }

        if (!presenter.isAssistPlug) {
            if (gameDetail.game.hasActivityWelfare()) {
                String text = LibApplication.instance.getString(R.string.ld);
                titleList.add(text);

                Bundle bundle = new Bundle();
                bundle.putInt("id", gameId);
                // The welfare page is a tag list opened with this game's id and the f_type value
                // 1.
                bundle.putInt("f_type", 1);//游戏福利
                FragmentHelper awardFragment = TagListFragment.newInstance(bundle);
                awardFragment.setHasTitle(false);
                presenter.addFragment(awardFragment);
                index++;
            }
        }

        if (!presenter.isAssistPlug && gameDetail.tabs != null && gameDetail.tabs.comment >= 0) {
            String text = LibApplication.instance.getString(R.string.Ne);
            titleList.add(text);

            GameDetailCommentFragment commentFragment = new GameDetailCommentFragment();
            commentFragment.setCommentListener(this);
            // onRefresh lets the bottom bar refresh. onRemove updates the badge only for a
            // positive count, so a count of 0 leaves the previous badge showing.
            commentFragment.setCommentCountListener(new CommentActionListener() {
                @Override
                public void onRefresh() {
                    bottomLayout.notifyDetailListener();
                }

                @Override
                public void onRemove(int count) {
                    if (count > 0) {
                        detailTabWidget.setBadge(count, commentTabIndex);
                    }
                }
            });
            commentFragment.setHasTitle(false);
            commentFragment.setGameDetail(gameDetail);
            this.commentFragment = commentFragment;
            // The bottom bar's comment entry is shown only while the user has no comment of their
            // own.
            commentFragment.setUserCommentListener(new GameDetailCommentFragment.OnUserCommentChangedListener() {
                @Override
                public void onUserCommentChanged(boolean hasData) {
                    bottomLayout.setCommentVisible(!hasData);
                }
            });
            presenter.addFragment(commentFragment);
            index++;
            commentTabIndex = index;
            // Initial badge from the game's comment count; a count of 0 shows no badge.
            if (gameDetail.game.commentCount > 0) {
                detailTabWidget.setBadge(gameDetail.game.commentCount, index);
            }
        }

        // The save title is added whenever the tab value is zero or more. isHasSave decides
        // whether the page is the archive pager or the wish page.
        if (!presenter.isAssistPlug && gameDetail.tabs != null && gameDetail.tabs.save >= 0) {
            titleList.add("存档");
            if (gameDetail.isHasSave()) {
                archivePagerFragment = new GameDetailArchivePagerFragment();
                archivePagerFragment.setHasTitle(false);
                archivePagerFragment.bindGameDetail(gameDetail);
                presenter.addFragment(archivePagerFragment);
            } else {
                wishFragment = new GameDetailArchiveWishFragment();
                wishFragment.setHasTitle(false);
                wishFragment.setGameDetail(gameDetail);
                presenter.addFragment(wishFragment);
            }
            // index stays on the comment tab, which isShowComments selects below.
        }

        // tabsReady gates onTabChanged and onOptionsItemSelected. It is set only after every page
        // has been added, before the adapter is notified.
        tabsReady = true;
        pagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the page count, so every page stays alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(presenter.getCount());
        titles = titleList.toArray(new String[titleList.size()]);
        tabWidget.setItems(titles);

        // The first listener forwards to the wish page and the second to the archive page. Each of
        // those exists only in the matching isHasSave case, and onPageSelected switches the bar to
        // the matching state.
        bottomLayout.bindDetail(gameDetail, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wishFragment.onWishClick();
            }
        }, new ArchiveGameDetailBtnView.SelectListener() {
            @Override
            public void onSelect(int position) {
                archivePagerFragment.requestArchive(position);
            }
        });

        // index is the last counted page, which is the comment page when one exists. Example:
        // index 2 gives selectedTabIndex 2, applied 500 ms later by startVideoDelayed; 0 is
        // applied immediately below.
        if (presenter.isShowComments() && index != -1) {
            selectedTabIndex = index;
        } else {
            selectedTabIndex = 0;
        }
        if (selectedTabIndex == 0) {
            setCurrentPage(selectedTabIndex);
            onTabChanged(selectedTabIndex);
        }

        //设置游戏视频播放
        boolean hasVideo = !TextUtils.isEmpty(gameDetail.game.video);
        AppLogger.logDebugTag("game video =" + gameDetail.game.video);

        coverImage.setShowPlayIcon(gameDetail.game.isSupportLocalization());
        coverImage.setShowPlayIcon(hasVideo);

        if (hasVideo) {
            videoFragment = new VideoFragment();
            Bundle args = new Bundle();
            args.putBoolean("flag", false);
            args.putParcelable("data", gameDetail.getGameInfo());
            videoFragment.setArguments(args);

            // Playback hides the bottom bar and pausing restores it; fullscreen toggles are
            // ignored here.
            videoFragment.setOrientationListener(new VideoActionListener() {
                @Override
                public void onToggle(boolean fullscreen) {
                }

                @Override
                public void onPlay() {
                    videoFrameLayout.onPlay();
                    videoContentLayout.onPlay();
                    bottomLayout.setVisibility(View.GONE);
                }

                @Override
                public void onPause() {
                    videoFrameLayout.onPause();
                    videoContentLayout.onPause();
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            });
            videoFragment.setFullscreenListener(new VideoFragment.FullscreenListener() {
                @Override
                public void onFullscreenChange(boolean fullscreen, boolean landscape) {
                    // Landscape hides all toolbar content. Portrait keeps the content but hides
                    // every menu item while fullscreen is on.
                    if (landscape) {
                        toolbar.setContentVisible(false);
                    } else {
                        toolbar.setContentVisible(true);
                        Menu menu = toolbar.getMenu();
                        int count = menu.size();
                        for (int i = 0; i < count; i++) {
                            menu.getItem(i).setVisible(!fullscreen);
                        }
                    }
                }
            });
            // A tap on the cover plays only once the video URL is present and videoFragment has
            // been added by startVideoDelayed.
            coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLogger.logDebugTag("mCoverImage onClick");
                    GameDetailEvents.trackDetailVideo();
                    if (gameDetail == null || TextUtils.isEmpty(gameDetail.game.video)) {
                        return;
                    }
                    if (videoFragment == null || !videoFragment.isAdded()) {
                        return;
                    }
                    videoFragment.setAutoPlay(true);
                    videoFragment.playVideo();
                }
            });
        }

        // When the presenter's flag is set, the bottom bar also shows the button from
        // showKuaKeBtn.
        if (presenter.isFlag()) {
            bottomLayout.showKuaKeBtn();
        }

        updateTabs();
        bottomLayout.setDetailListener(this);
        // True only when the collect response has data and that data is true.
        isCollected = BaseDataPresenter.hasAnyData(response.data.mCollectResponseBean)
                && response.data.mCollectResponseBean.data;
        startVideoDelayed();
    }

    @Override
    public void refreshDetail() {
        // Collapses the header and moves to the comment page when it is past position 0, then
        // rebuilds the comment page's views.
        appBarLayout.setExpanded(false);
        selectedTabIndex = commentTabIndex;
        if (selectedTabIndex > 0) {
            setCurrentPage(selectedTabIndex);
            onTabChanged(selectedTabIndex);
        }
        if (commentFragment != null) {
            commentFragment.onInitViews();
        }
    }

    @Override
    public void showBrowserGame(GameBrowserGameInfoBean bean) {
        bottomLayout.setBrowserGameInfo(bean);
    }

    /**
     * Records the favourite event, then, only when detail is loaded, dispatches a toggle of the
     * follow state. The current follow value is passed to the presenter.
     */
    private void loadGameData() {
        GameDetailEvents.trackDetailFavorite();
        if (gameDetail == null) {
            return;
        }
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                presenter.toggleFollow(gameDetail.game.follow);
            }
        });
    }

    private void shareGame() {
        GameDetailEvents.trackDetailShare();
        if (gameDetail == null) {
            return;
        }
        String title = gameName;
        String content = editorRecommend;
        // Example: with translation enabled, gameId 42 gives getDetailUrl(1, "42") for assist
        // tools and getDetailUrl(2, "42") otherwise. With translation disabled, the config's share
        // URL for "42" is used.
        String id = ConfigManager.getInstance().getShareUrlById(String.valueOf(gameId));
        String url = ConfigManager.getInstance().isTranslateEnabled() ?
                presenter.isAssistPlug ? UrlConfig.getDetailUrl(1, String.valueOf(gameId)) :
                        UrlConfig.getDetailUrl(2, String.valueOf(gameId)) : id;
        DialogManager.getInstance().showMessageWithType(activity, title, content, url, gameIdText, 1);
    }

    /**
     * A positive score is shown with one decimal at size 17, for example 8.46 → "8.5". Zero or a
     * negative score shows the two-line placeholder at size 10 with another background.
     */
    private void updateScoreView() {
        //分值处理
        float score = gameDetail.game.getDetailScore();
        if (score > 0.0f) {
            scoreText.setTextSize(17);
            scoreText.setTextColor(LibApplication.instance.getResources().getColor(R.color.p0));
            scoreText.setText(String.format("%.1f", score));
            scoreText.setBackgroundResource(R.drawable.ab);
        } else {
            scoreText.setTextSize(10);
            scoreText.setTextColor(LibApplication.instance.getResources().getColor(R.color.s2));
            scoreText.setText("暂无\n评分");
            scoreText.setBackgroundResource(R.drawable.cb);
        }
    }

    /**
     * Runs in two stages, each 500 ms apart. The first applies the scroll-to-top refresh, the
     * selected tab and the follow state, then attaches the video hidden. The second, about 1 s
     * after data, autoplays. Each stage returns early if the fragment is no longer added.
     */
    private void startVideoDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                if (presenter.isScrollToTop()) {
                    refreshDetail();
                }
                if (selectedTabIndex > 0) {
                    setCurrentPage(selectedTabIndex);
                    onTabChanged(selectedTabIndex);
                }

                setFollowed(isCollected);
                if (videoFragment == null) {
                    return;
                }
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // The video is added hidden into the container with id ag. The commit goes through
                // the helper's state-loss-allowing commit, so it can run after state was saved.
                transaction.add(R.id.ag, videoFragment);
                transaction.hide(videoFragment);
                FragmentHelper.commitAllowingStateLossSafely(transaction);

                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        if (videoFragment == null || !videoFragment.isAdded()) {
                            return;
                        }
                        // Autoplay happens only on Wi-Fi, only when the Wi-Fi play setting is on,
                        // and only with a non-empty video URL.
                        if (!NetworkUtils.getInstance().isWifiConnected()) {
                            return;
                        }
                        boolean settingsAllow = SettingsHelper.getInstance().isVideoPlayInWifi();
                        if (!settingsAllow) {
                            return;
                        }
                        if (gameDetail == null || TextUtils.isEmpty(gameDetail.game.video)) {
                            return;
                        }
                        videoFragment.setAutoPlay(true);
                        videoFragment.startVideo(true);
                    }
                }, 500);
            }
        }, 500);
    }

    @Override
    public void showError() {
        // When a comment page exists and the stored user comment belongs to the signed-in user,
        // pushes that comment into the comment page.
        if (commentFragment != null) {
            CommentItemBean userBean = gameDetail.mUserCommentBean;
            if (userBean != null && userBean != null && userBean.commentUser != null) {
                String userId = UserManager.getInstance().getUserId();
                if (userId.equals(gameDetail.mUserCommentBean.commentUser.id)) {
                    commentFragment.updateComment(gameDetail.mUserCommentBean, true);
                }
            }
        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // Example: with a 600 px cover and a 150 px toolbar, the video pauses once the offset
        // magnitude reaches 450. The video frame is scrolled by the offset so it moves with the
        // header.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                try {
                    boolean isFullVisible = coverImage.getHeight() - toolbar.getHeight() <=
                            Math.abs(verticalOffset);
                    if (isFullVisible && videoFragment != null && videoFragment.isAdded()) {
                        videoFragment.pause();
                    }
                    videoFrameLayout.scrollTo(0, -verticalOffset);

                    final int gameIconLayoutYPose = (int) gameIconLayout.getY();
                    // When the recommendation text is gone, its height is subtracted from the icon
                    // layout's y to get the point used for the toolbar title.
                    final int titleY = editorRecommendText.getVisibility() == View.GONE ?
                            gameIconLayoutYPose - editorRecommendText.getHeight() : gameIconLayoutYPose;

                    onToolbarScrolled(toolbar, titleY, -verticalOffset);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts with an empty title; onToolbarStateChanged sets the game name once the toolbar is
        // enabled.
        toolbar.reset();
        toolbar.setSelectedState(false);
        toolbar.setTitle("");

        if (toolbar instanceof TitleBarLayout) {
            ((TitleBarLayout) toolbar).setRightMaxLength(200);
            ((TitleBarLayout) toolbar).setRightPadding(DisplayHelper.getInstance().dpToPx(80));
        }

        // The first bottom button opens sharing and the action button toggles follow through
        // loadGameData.
        bottomLayout.setVaClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareGame();
            }
        });
        bottomLayout.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGameData();
            }
        });

        // Assist-related buttons depend on both the assist-tool mode and whether switch data
        // exists.
        bottomLayout.updateAssistVisibility(presenter.isAssistPlug, presenter.getSwitchData() != null);
    }

    @Override
    public void onToolbarStateChanged(boolean enable) {
        super.onToolbarStateChanged(enable);
        if (toolbar == null) {
            return;
        }
        // The title is shown only when the toolbar is enabled and detail has loaded; otherwise it
        // is cleared.
        if (enable && gameDetail != null) {
            toolbar.setTitle(gameName);
        } else {
            toolbar.setTitle("");
        }
    }

    @Override
    public void hideLoadingState() {
        // Jumps to the comment page, or to page 0 when no comment tab was added.
        setCurrentPage(commentTabIndex);
    }

    @Override
    public void showLoadingState() {
        // Only for non-assist games with publisher info, opens the event page using the publisher
        // id and name.
        if (presenter.isAssistPlug) {
            return;
        }
        if (gameDetail != null && gameDetail.game != null && gameDetail.publisher != null) {
            IntentNavigator.openEventPage(activity,
                    String.valueOf(gameDetail.game.publisherId), gameDetail.publisher.name, "");
        }
    }

    @Override
    public boolean handleBackPressed() {
        // While video controls are shown, back dismisses them and consumes the event.
        if (videoFragment != null && videoFragment.isControllerShown()) {
            videoFragment.disableControls();
            return true;
        }
        return super.handleBackPressed();
    }

    @Override
    public int getMenuRes() {
        if (presenter.isAssistPlug) {
            return R.menu.else__4;
        } else {
            return R.menu.case__4;
        }
    }

    @Override
    public void setFollowed(boolean followed) {
        // Stores the state in the game bean, so the next follow toggle sends the current value,
        // and updates the bottom icon.
        gameDetail.game.follow = followed;
        if (bottomLayout != null) {
            bottomLayout.setCommentIcon(followed);
        }
    }

    @Override
    public void showTagInfo() {
        // Passes the stored comment only when it belongs to the signed-in user; otherwise null is
        // passed. The edit event is tracked only when an own comment is passed.
        CommentItemBean comment = gameDetail.mUserCommentBean;
        if (comment != null && comment != null && comment.commentUser != null) {
            String userId = UserManager.getInstance().getUserId();
            if (!userId.equals(gameDetail.mUserCommentBean.commentUser.id)) {
                comment = null;
            }
        } else {
            comment = null;
        }

        if (comment != null) {
            GameDetailEvents.trackDetailReviewEdit();
        }
        IntentNavigator.openGameComment(activity, gameDetail.getGameInfo(), comment);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Registered here and removed in onDestroy.
        UserManager.getInstance().addListener(this);
    }

    @Override
    public void onDownloadStart() {
        // Opens the comment editor right away once the user comment is known or its request has
        // been made. Otherwise it dispatches a load of the comment list.
        if (gameDetail.mUserCommentBean != null || gameDetail.mUserCommentRequest) {
            showTagInfo();
            return;
        }
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                presenter.loadCommentList();
            }
        });
    }

    @Override
    public void onDetailError(EntityResponseBean<GameDetailData> response) {
        showRetryView();
    }

    @Override
    public void onModeChanged(int newMode) {
        // Any mode other than 1 drops the cached user comment, so showTagInfo then passes null.
        if (1 != newMode && gameDetail != null) {
            gameDetail.mUserCommentBean = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bottomLayout != null) {
            // Releases the bottom bar's download binding and unregisters from UserManager,
            // matching onViewInitialized.
            bottomLayout.releaseDownload();
        }
        UserManager.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items are not handled until tabsReady; after that every item returns true,
        // including ids with no case here.
        if (!tabsReady) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.Hw: {
                GameDetailEvents.trackDetailReport();
                IntentNavigator.openTypedDetailDefault(activity, String.valueOf(gameId), "game");
                break;
            }
            case R.id.Lw:
                shareGame();
                break;
        }
        return true;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The bottom bar state follows the type of the current page: wish page, archive pager, or
        // any other page.
        if (presenter.getCurrentFragment() instanceof GameDetailArchiveWishFragment){
            bottomLayout.showLeftState();
        } else if (presenter.getCurrentFragment() instanceof GameDetailArchivePagerFragment){
            bottomLayout.showArchiveState();
        } else {
            bottomLayout.showRightState();
        }
    }

    @Override
    public void onTabChanged(int position) {
        // Ignores tab changes before the pages exist. It tracks the event with the tab title as
        // suffix only when the position is within titles.
        if (!tabsReady) {
            return;
        }
        super.onTabChanged(position);
        if (titles != null && titles.length > position) {
            String suffix = titles[position];
            GameDetailEvents.trackDetailWithSuffix(suffix);
        }
    }
}

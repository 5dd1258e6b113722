/*
 * Shows one editor recommendation as a mixed list of gifts, sections, share buttons, goods and
 * comments, with one inline VideoFragment laid over the list. showEditorFooter creates the video
 * fragment once, hidden, in the video container. Clicking a section records that item's view and
 * position, and updateVideoPosition then moves the video frame to follow the item on every scroll,
 * pausing it when the item leaves the screen. The share dialog is built lazily from the
 * presenter's recommendation, and the page listens to gift and comment notifiers from
 * onContentViewCreated until onDestroy.
 */
package app.ui.game.editor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ShareDialog;
import app.emoji.DialogManager;
import app.emoji.GiftItemManager;
import case_.try_.finally_.throws_.praise.CommentCreateNotifier;
import app.holder.gift.GiftDetailHolder;
import app.common.listener.ClickDispatcher;
import app.main.listener.editor.EditorItemListener;
import app.main.listener.editor.EditorModeListener;
import app.main.listener.editor.StoreGoodsListener;
import video.VideoActionListener;
import app.message.ConfigManager;
import app.navigation.IntentNavigator;
import app.navigation.MiscNavigator;
import app.net.request.config.UrlConfig;
import app.ui.adapter2.MixedItemAdapter;
import app.ui.base.ListPageAdapter;
import app.ui.callback2.ViewCallback;
import app.ui.game.editor.holder.ButtonsHolder;
import app.ui.page.FragmentHelper;
import app.ui.page.LinearListFragment;
import app.util.DisplayHelper;
import app.util.StatusBarUtils;
import app.video.fragment.VideoFragment;
import app.view.game.recommend.EditorRecommendListView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.store.StoreGoodsItemBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.comment.CommentBottomLayout;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.toolbar.TitleBarLayout;
import cn.jaldenex.widget.video.play.VideoFrameContentLayout;
import cn.jaldenex.widget.video.play.VideoFrameLayout;

import ken.android.view.FindView;

/**
 * Editor recommendation detail page with an inline video player that follows the list item.
 */
public class GameEditorDetailFragment extends LinearListFragment<app.core.presenter.game.editor.GameEditorDetailFragment, BaseBean> implements EditorRecommendListView {

    @FindView(R.id.Rt)
    public CommentBottomLayout bottomLayout;

    @FindView(R.id.dh)
    public VideoFrameLayout videoLayout;

    @FindView(R.id.ch)
    public VideoFrameContentLayout videoContentLayout;

    public VideoFragment videoFragment;

    public ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.O3;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Integer math, with multiplication before division. A 1080px wide screen gives 1080 * 202
        // / 360 = 606, and the status bar height and a dimension offset are then subtracted.
        videoHeight = BoxApplication.instance.screenWidth * 202 / 360
                - StatusBarUtils.getInstance().statusBarHeight
                - LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.I0);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // The toolbar starts unselected, so onToolbarStateChanged leaves the title empty until the
        // toolbar becomes selected.
        toolbar.reset();
        toolbar.setSelectedState(false);

        // Only a TitleBarLayout supports the right-side length and padding settings; other
        // toolbars are left as they are.
        if (toolbar instanceof TitleBarLayout) {
            ((TitleBarLayout) toolbar).setRightMaxLength(200);
            ((TitleBarLayout) toolbar).setRightPadding(DisplayHelper.getInstance().dpToPx(80.0F));
        }
        bottomLayout.setVisibility(View.VISIBLE);
        GiftItemManager.getInstance().addListener(this);
        // Both registrations are undone in onDestroy.
        CommentCreateNotifier.getInstance().addListener(this);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView listView) {
        super.configureRecyclerView(listView);
        listView.setDecorationOffsetPx(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GiftItemManager.getInstance().removeListener(this);
        CommentCreateNotifier.getInstance().removeListener(this);
    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onListScrolled(recyclerView, dx, dy);
        // scrollY is the running total of dy since the page was created. For example, scrolling
        // down 30 and then up 10 leaves 20. It drives the toolbar state, and the video frame is
        // moved on each scroll.
        scrollY += dy;
        onToolbarScrolled(toolbar, toolbar.getHeight(), scrollY);
        updateVideoPosition();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so menu selections never reach other handlers, even when
        // there is no recommendation yet.
        if (item.getItemId() == R.id.Hw && presenter.getEditorRecommend() != null) {
            IntentNavigator.openTypedDetailDefault(activity, String.valueOf(presenter.getEditorRecommend().id), "editor");
        }
        return true;
    }

    @Override
    public ListPageAdapter<BaseBean> createAdapter() {
        return new MixedItemAdapter()
                .setExchangeProvider(new GiftDetailHolder.OnGiftActionListener() {
                    @Override
                    public void onEvent(View view, int position, GiftItemBean bean) {
                        presenter.onGiftReceived(bean);
                    }

                    @Override
                    public void onGiftItemAction(View view, GiftItemBean gift) {
                        // The presenter is called for a sent gift only from the dispatcher's
                        // onAlternate callback.
                        BoxApplication.instance.dispatch(new ClickDispatcher() {
                            @Override
                            public void onAlternate() {
                                presenter.onGiftSent(gift);
                            }
                        });
                    }
                })
                .setHeaderProvider(new EditorModeListener() {
                    @Override
                    public void onEditorModeChanged(int mode) {
                        presenter.setSortType(mode);
                    }
                })
                .setSectionProvider(new EditorItemListener() {
                    @Override
                    public void onEditorItemClick(View v, EditorItemBean itemBean) {
                        // Stores the clicked view and position for updateVideoPosition. Switching
                        // videos expects showEditorFooter to have created videoFragment, and only
                        // happens while it is attached.
                        itemView = v;
                        position = itemBean.position;
                        updateVideoPosition();
                        if (videoFragment.isAdded()) {
                            videoFragment.setAutoPlay(true);
                            videoFragment.onVideoNameChanged(itemBean.appTopicItem.getContent().videoUrl);
                        }
                    }
                })
                .setFooterProvider(new ButtonsHolder.ButtonListener() {
                    @Override
                    public void onSubmit() {
                        shareWithQrCode();
                    }

                    @Override
                    public void onAdd() {
                        shareWithoutImage();
                    }

                    @Override
                    public void onRemove() {
                        shareWithImage();
                    }
                }).setEmptyProvider(new StoreGoodsListener() {
                    @Override
                    public void onGoodsClick(StoreGoodsItemBean goodsItemBean) {
                        MiscNavigator.openGoodsPage(activity, String.valueOf(goodsItemBean.id));
                    }

                    @Override
                    public void onGoodsSelected(StoreGoodsItemBean goodsItemBean) {
                        presenter.onGoodsSelected(goodsItemBean);
                    }
                }).setCommentProvider(new ViewCallback<CommentItemBean>() {
                    @Override
                    public void onEvent(View view, int position, CommentItemBean bean) {

                    }
                })
                .setFragmentManager(getChildFragmentManager());
    }


    @Override
    public void onEditorRecommend(final GameEditorRecommendBean gameEditorRecommendBean) {
        // The first listener opens the notice page for this recommendation's id, and the second
        // opens the share dialog.
        bottomLayout.bindRecommend(gameEditorRecommendBean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNoticePage(getContext(), String.valueOf(gameEditorRecommendBean.id));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareEditor();
            }
        });
    }

    @Override
    public void onComment(CommentItemBean data) {
        // Only comments whose appTopicId equals the presenter's gameId trigger a reload.
        if (data.comment.appTopicId == presenter.gameId) {
            presenter.reload();
        }
    }

    @Override
    public void onGiftChanged(GiftItemBean gift) {
        // Every gift notification in this class (changed, refreshed or clicked) responds the same
        // way, with showEmpty.
        showEmpty();
    }


    @Override
    public void onGiftRefreshed(GiftItemBean gift) {
        showEmpty();
    }


    @Override
    public void onGiftItemClick(GiftItemBean bean) {
        showEmpty();
    }

    @Override
    public void showEditorFooter() {
        // Only the first call creates and adds the video fragment; later calls return at once.
        if (videoFragment != null) {
            return;
        }
        videoFragment = new VideoFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("flag", false);
        videoFragment.setOrientationListener(new VideoActionListener() {
            @Override
            public void onPlay() {
                // While the video plays, updateVideoPosition returns early, so the frame stays
                // put. A pause sets the flag back and tracking resumes.
                isVideoHidden = true;
                videoLayout.onPlay();
                videoContentLayout.onPlay();
            }

            @Override
            public void onPause() {
                isVideoHidden = false;
                videoLayout.onPause();
                videoContentLayout.onPause();
            }

            @Override
            public void onToggle(boolean expanded) {

            }
        });

        videoFragment.setArguments(arguments);
        videoFragment.setFullscreenListener(new VideoFragment.FullscreenListener() {
            @Override
            public void onFullscreenChange(boolean fullscreen, boolean animating) {
                // The toolbar content stays hidden while the fullscreen change is animating.
                toolbar.setContentVisible(!animating);
            }
        });


        // The fragment goes into the same container as videoContentLayout and is hidden in the
        // same transaction, so nothing shows until it is revealed.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.ch, videoFragment);
        transaction.hide(videoFragment);
        FragmentHelper.commitAllowingStateLossSafely(transaction);
    }

    @Override
    public void onToolbarStateChanged(boolean selected) {
        super.onToolbarStateChanged(selected);
        if (selected) {
            if (presenter.getEditorRecommend() != null)
                toolbar.setTitle(presenter.getEditorRecommend().title);
        } else {
            toolbar.setTitle("");
        }
    }

    /**
     * itemView and position belong to the last clicked section; they stay null and 0 until a
     * click.
     */
    public View itemView;
    public int position;
    public boolean isFrozen = false;
    /**
     * A reused buffer for getLocationOnScreen; index 1 holds the item's screen y.
     */
    public int[] location = new int[2];
    public int videoHeight;
    public boolean isVideoHidden;
    public int scrollY = 0;

    /**
     * Keeps the video frame over the clicked item while it is visible, otherwise pauses and moves it away.
     */
    private void updateVideoPosition() {
        if (isVideoHidden) {
            return;
        }
        if (itemView == null || videoLayout == null) return;
        // Range check example: with rows 4 to 9 visible, position 9 follows the item, and position
        // 10 pauses the video and moves the frame away.
        itemView.getLocationOnScreen(location);
        if (layoutManager.findFirstVisibleItemPosition() <= position &&
                position <= layoutManager.findLastVisibleItemPosition()) {
            // A negative scroll offset draws the frame's content lower. An item whose top is at y
            // 400 gives scrollTo(0, -400).
            videoLayout.scrollTo(0, -location[1]);
        } else {
            videoFragment.pause();
            // Scrolling the content 10000px pushes the frame far outside its visible bounds while
            // the item is offscreen.
            videoLayout.scrollTo(0, 10000);
        }
    }

    private void shareEditor() {
        // If no dialog could be built, shareDialog is still null when it is passed on here.
        ensureShareDialog();
        DialogManager.getInstance().showDialogFor(shareDialog);
    }

    public void shareWithoutImage() {
        ensureShareDialog();
        if (shareDialog != null) {
            // The three share methods differ only in the first two flags: (false, false), (true,
            // false) and (true, true).
            shareDialog.shareTo(false, false, false);
        }

    }

    public void shareWithImage() {
        ensureShareDialog();
        if (shareDialog != null) {
            shareDialog.shareTo(true, false, false);
        }
    }

    public void shareWithQrCode() {
        ensureShareDialog();
        if (shareDialog != null) {
            shareDialog.shareTo(true, true, false);
        }
    }

    private void ensureShareDialog() {
        // Built only once. If the title or description is empty, nothing is stored, so every later
        // share call tries again.
        if (shareDialog == null) {
            GameEditorRecommendBean recommendBean = presenter.getEditorRecommend();

            String shareTitle = recommendBean.title;
            String shareContent = recommendBean.description;
            if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent)) {
                return;
            }
            String shareUrl = ConfigManager.getInstance().getShareUrl();
            // The configured share URL is used unless detail sharing is enabled, in which case a
            // detail URL of type 3 for this recommendation's id replaces it.
            if (ConfigManager.getInstance().isShareDetailEnabled()) {
                shareUrl = UrlConfig.getDetailUrl(3,
                        String.valueOf(presenter.getEditorRecommend().id));
            }
            shareDialog = new ShareDialog(activity)
                    .setTitle(shareTitle)
                    .setDescription(shareContent)
                    .setTargetUrl(shareUrl)
                    .setShareMode(0);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // A local copy is null-checked before the controller state is read.
        VideoFragment videoFragment = this.videoFragment;
        // A fullscreen video consumes the back press first.
        if (videoFragment != null && videoFragment.isControllerShown()) {
            this.videoFragment.handleBackPressed();
            return true;
        }
        // Otherwise the base class handles the back press.
        return super.handleBackPressed();
    }

    @Override
    public int getMenuRes() {
        return R.menu.break__4;
    }

    @Override
    public String getPageName() {
        return "GameEditorRecommendDetailFragment";
    }
}

/*
 * Editor recommendation detail page combining a list of mixed item beans from
 * EditorDetailPresenter, a bottom comment and share bar, and one shared video player that floats
 * over the list. Clicking a video item records its view and position, and every list scroll then
 * moves the video frame to follow that item or parks it off screen. The player fragment is created
 * once in playVideo, and its visibility and full-screen callbacks toggle the frames and the
 * toolbar. Share actions use one ShareDialog built lazily from the presenter's bean, and the user
 * and comment-bus listeners live from initView until onDestroy.
 */
package cn.jaldenex.fragment.game.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import common.ui.listener.ItemClickListener;
import common.ui.util.DisplayUtil;
import common.ui.util.StatusBarUtil;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameEditRecommendDetailAdapter;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailShareHolder;
import cn.jaldenex.adapter.holder.gift.WelfareListItemHolder;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.store.StoreGoodsItemBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.fragment.video.VideoPlayFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.comment.CommentBottomLayout;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.toolbar.TitleBarLayout;
import cn.jaldenex.widget.video.play.VideoFrameContentLayout;
import cn.jaldenex.widget.video.play.VideoFrameLayout;

import ken.android.view.FindView;

import app.core.callback.DetailTask;
import app.core.callback.adapter.OnStoreItemListener;
import app.core.callback.adapter.OnVideoClickListener;
import app.core.callback.adapter.TitleClickListener;
import app.core.callback.video.PlaybackVisibilityListener;
import app.core.dialog.ShareDialog;
import app.core.helper.config.AppConfig;
import app.core.helper.manager.DialogManager;
import app.core.helper.manager.UserManager;
import app.core.helper.manager.comment.EventBus;
import app.core.helper.router.ActionRouter;
import app.core.helper.router.GiftCenterLauncher;
import app.core.presenter.game.list.EditorDetailPresenter;
import app.core.util.share.code.ShareCodeHelper;
import app.core.view.game.list.EditorDetailListener;

public class GameEditorRecommendDetailFragment extends RecycleFragment<EditorDetailPresenter, BaseBean>
        implements EditorDetailListener {

    @FindView(R.id.zf)
    public VideoFrameLayout videoFrame;
    @FindView(R.id.yf)
    public VideoFrameContentLayout videoContentFrame;
    @FindView(R.id.xE)
    public CommentBottomLayout bottomLayout;

    /**
     * This flag is true after the player's onHide callback; while it is set, updateVideoScroll
     * does nothing.
     */
    public boolean fullScreen;
    public VideoPlayFragment videoFragment;
    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the item's on-screen y.
     */
    public int[] location = new int[2];

    /**
     * The clicked video item's view and adapter position, checked against the visible range on
     * every scroll.
     */
    public View itemView;
    public int itemPosition;
    /**
     * Sum of every dY since creation, used as the toolbar's scroll offset.
     */
    public int scrollY = 0;
    public int videoHeight;

    public boolean hasPlayed = false;

    /**
     * 分享对话框
     */
    public ShareDialog shareDialog;
    /**
     * The dialog is built at most once, and later calls keep the cached one even if the bean
     * changes. A missing title or description leaves shareDialog null, which is why the share
     * methods check it.
     */
    private void prepareShare() {
        // 分享
        if (shareDialog == null) {
            GameEditorRecommendBean bean = presenter.getBean();
            String shareTitle = bean.title;
            String desc = bean.description;
            if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(desc)) {
                return;
            }

            String shareIcon = AppConfig.getInstance().getShareImage();
            // When sharing by id, the configured share image is replaced by ShareCodeHelper.encode
            // of the bean's id; the cast requires the bean to be a PraiseBean.
            if (AppConfig.getInstance().isShareWithId()) {
                shareIcon = ShareCodeHelper.encode(3, String.valueOf(((PraiseBean) presenter.getBean()).id));
            }
            shareDialog = new ShareDialog(activity).title(shareTitle).content(desc).imageUrl(shareIcon).type(0);
        }
    }

    @Override
    public String getFragmentName() {
        return "GameEditorRecommendDetailFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.W2;
    }

    @Override
    public int getMenuResId() {
        return R.menu.break__4;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item acts, and only once the bean is loaded, yet every item is reported
        // as handled.
        if (item.getItemId() == R.id.pH) {
            if (presenter.getBean() != null) {
                ActionRouter.share(activity, String.valueOf(((PraiseBean) presenter.getBean()).id), "editor");
            }
        }
        return true;
    }

    @Override
    public BaseViewAdapter<BaseBean> createAdapter() {
        BaseViewAdapter<BaseBean> adapter = new GameEditRecommendDetailAdapter()
                .setGiftListener(new WelfareListItemHolder.ClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position, GiftItemBean bean) {
                        presenter.clickGift(bean);
                    }

                    @Override
                    public void onGiftButtonClick(View view, final GiftItemBean gift) {
                        // Receiving the gift is posted as a DetailTask rather than run inside the
                        // click callback.
                        BoxApplication.instance.post(new DetailTask() {
                            @Override
                            public void run() {
                                presenter.receiveGift(gift);
                            }
                        });
                    }
                })
                .setTitleListener(new TitleClickListener() {
                    @Override
                    public void onTitleClick(int position) {
                        presenter.selectPosition(position);
                    }
                })
                .setVideoListener(new OnVideoClickListener() {
                    @Override
                    public void onVideoClick(View view, EditorItemBean bean) {
                        // The view and position are stored before updateVideoScroll so the frame
                        // moves to this item; the new URL is loaded only if the player fragment is
                        // already added.
                        itemView = view;
                        itemPosition = bean.position;
                        updateVideoScroll();
                        if (videoFragment.isAdded()) {
                            videoFragment.setInvisible(true);
                            videoFragment.setVideoUrl(bean.appTopicItem.getContent().videoUrl);
                        }
                    }
                }).setShareListener(new EditorDetailShareHolder.ShareListener() {
                    // Each share button maps to a different flag set: Weibo uses (true, true,
                    // false), WeChat (false, false, false) and QQ (true, false, false).
                    @Override
                    public void onWeiboShare() {
                        shareWithFlags();
                    }

                    @Override
                    public void onWechatShare() {
                        shareNormal();
                    }

                    @Override
                    public void onQqShare() {
                        shareWithImage();
                    }
                }).setStoreListener(new OnStoreItemListener() {
                    @Override
                    public void onStoreItemClick(StoreGoodsItemBean bean) {
                        GiftCenterLauncher.openGoods(activity, String.valueOf(bean.id));
                    }

                    @Override
                    public void onStoreItemBuy(StoreGoodsItemBean bean) {
                        presenter.buyGoods(bean);
                    }
                }).setCommentListener(new ItemClickListener<CommentItemBean>() {
                    @Override
                    public void onItemClick(View itemView, int position, CommentItemBean entityBean) {

                    }
                }).setFragmentManager(getChildFragmentManager());
        return adapter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The toolbar starts transparent; a TitleBarLayout also gets a scroll range of 200 and a
        // title offset of 80 dp.
        toolbar.reset();
        toolbar.setOpaque(false);

        if (toolbar instanceof TitleBarLayout) {
            TitleBarLayout titleBarLayout = ((TitleBarLayout) toolbar);
            titleBarLayout.setScrollRange(200);
            titleBarLayout.setTitleOffset(DisplayUtil.getInstance().dp2px(80.0F));
        }

        bottomLayout.setVisibility(View.VISIBLE);

        // Both registrations are undone in onDestroy.
        UserManager.getInstance().addListener(this);
        EventBus.getInstance().addListener(this);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView customRecyclerView) {
        super.onRecyclerViewCreated(customRecyclerView);
        customRecyclerView.setDivider(0);
    }

    private void updateVideoScroll() {
        // While the player is full screen its frames are hidden, so no repositioning is done.
        if (fullScreen) {return;}
        if (itemView == null || videoFrame == null) {return;}
        itemView.getLocationOnScreen(location);
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // For a visible item the frame is scrolled by the negative top y; an item top at y=300
        // gives scrollTo(0, -300), which shifts the video down onto the item.
        if (firstPosition <= itemPosition && itemPosition <= layoutManager.findLastVisibleItemPosition()) {
            // 显示在屏幕上
            videoFrame.scrollTo(0, -location[1]);
        } else {
            // the item is off screen: pause and move the video frame out of view
            videoFragment.pause();
            // For an off-screen item, playback pauses and the frame content is scrolled 10000 px
            // away so the video is out of view.
            videoFrame.scrollTo(0, 10000);
        }
    }

    @Override
    public void onEditorBind(final GameEditorRecommendBean bean) {
        // The first listener opens comments for the bean's id, and the second opens the share
        // dialog.
        bottomLayout.bind(bean
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionRouter.openComment(getContext(), String.valueOf(((PraiseBean) bean).id));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share();
                    }
                });
    }

    @Override
    public void onToolbarOpaqueChanged(boolean opaque) {
        super.onToolbarOpaqueChanged(opaque);
        // The title is shown only over the opaque toolbar, and only once the bean is loaded.
        if (opaque) {
            if (presenter.getBean() != null) {
                toolbar.setTitle(presenter.getBean().title);
            }
        } else {
            toolbar.setTitle("");
        }
    }


    private void share() {
        prepareShare();
        DialogManager.getInstance().showShare(shareDialog);
    }

    public void shareNormal() {
        prepareShare();
        if (shareDialog != null) {
            shareDialog.share(false, false, false);
        }
    }

    public void shareWithImage() {
        prepareShare();
        if (shareDialog != null) {
            shareDialog.share(true, false, false);
        }
    }

    public void shareWithFlags() {
        prepareShare();
        if (shareDialog != null) {
            shareDialog.share(true, true, false);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // While the player is full screen, the press is always reported as used.
        if (videoFragment != null && videoFragment.isFullScreen()) {
            videoFragment.handleBackPressed();
            return true;
        }
        return super.handleBackPressed();
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // The height is 202/360 of the screen width minus the status bar and a dimension. For
        // example, a 1080 px wide screen gives 606 px, and subtracting a 72 px status bar and a 48
        // px dimension leaves 486 px.
        videoHeight = BoxApplication.instance.screenWidth * 202 / 360 - StatusBarUtil.getInstance().statusBarHeight - LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.a0);
    }

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView, int dX, int dY) {
        super.onRecyclerScrolled(recyclerView, dX, dY);

        // Deltas accumulate, so scrolling 120 then -40 gives 80; the total drives the toolbar fade
        // before the video frame is moved.
        scrollY += dY;
        onToolbarScrolled(toolbar, toolbar.getHeight(), scrollY);

        updateVideoScroll();
    }

    @Override
    public void onGiftClicked(GiftItemBean giftItemBean) {
        // A gift click, praise or send each reloads the page data.
        refreshData();
    }

    @Override
    public void onGiftPraised(GiftItemBean giftItemBean) {
        //刷新
        refreshData();
    }

    @Override
    public void onGiftSent(GiftItemBean giftItemBean) {
        refreshData();
    }

    @Override
    public void onCommentDeleted(CommentItemBean itemBean) {
        // Only a delete for this detail's topic reloads it.
        if (itemBean.comment.appTopicId == presenter.topicId) {
            presenter.reload();
        }
    }


    @Override
    public void playVideo() {
        // The player is created once, and later calls keep the existing fragment.
        if (videoFragment != null) {
            return;
        }
        videoFragment = new VideoPlayFragment();
        Bundle arg = new Bundle();
        arg.putBoolean("flag", false);
        videoFragment.setVisibilityListener(new PlaybackVisibilityListener() {
            // onHide marks full screen and hides both frames; onShow reverses both.
            @Override
            public void onHide() {
                fullScreen = true;
                videoFrame.hide();
                videoContentFrame.hide();
            }

            @Override
            public void onShow() {
                fullScreen = false;
                videoFrame.show();
                videoContentFrame.show();
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
            }
        });
        videoFragment.setArguments(arg);
        videoFragment.setFullScreenListener(new VideoPlayFragment.OnFullScreenChangeListener() {
            @Override
            public void onFullScreenChanged(boolean fullScreen, boolean isFullScreen) {
                // The toolbar is hidden while the player is in full screen.
                toolbar.setVisible(!isFullScreen);
            }
        });
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        // The player is added into the container that has the videoContentFrame id, but starts
        // hidden.
        trans.add(R.id.yf, videoFragment);
        trans.hide(videoFragment);
        BaseFragment.commitTransactionAllowingStateLoss(trans);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().removeListener(this);
        EventBus.getInstance().removeListener(this);
    }
}

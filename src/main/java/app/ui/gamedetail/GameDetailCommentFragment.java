/*
 * Shows a game's comment list under a header and above a footer tip. The header holds the score
 * summary, the user's own comment, a sort selector and an empty-state layout, and the footer tip
 * appears on the last page. configureRecyclerView inflates the header and footer and caches their
 * subviews. onContentViewCreated passes the game id to the presenter and registers with
 * CommentCreateNotifier, and onDestroy removes that registration. setGameDetail must be called
 * before onContentViewCreated and showStar, because both dereference gameDetail.game. Page results
 * update the footer tip, the order layout's count and commentCountListener. onComment reloads the
 * list for a new comment on this game and refreshes the user-comment area through updateComment.
 */
package app.ui.gamedetail;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import archive.CommentActionListener;
import app.ui.base.ListPageAdapter;
import case_.try_.finally_.throws_.praise.CommentCreateNotifier;
import case_.try_.finally_.throws_.praise.HighPraisePopupHelper;
import app.navigation.IntentNavigator;
import app.tracking.events.GameDetailEvents;
import app.pay.huawei.UserManager;
import app.ui.adapter2.CommentItem;
import app.game.detail.page.CommentListFragment;
import app.ui.page.LinearListFragment;
import app.view.game.detail.CommentView;
import app.view.game.detail.GameDetailActionView;
import else_.super_.drawable.SpacerDrawable;
import text.span.DrawableImageSpan;
import app.util.AppLogger;
import app.util.DisplayHelper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.comment.CommentStarBean;
import cn.jaldenex.bean.game.detail.GameDetailTopic;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.comment.CommentNoneLayout;
import cn.jaldenex.widget.game.detail.GameDetailCommentOrderLayout;
import cn.jaldenex.widget.game.detail.GameDetailCommentStar;
import cn.jaldenex.widget.game.detail.GameDetailCommentUserCommentLayout;
import cn.jaldenex.widget.game.detail.GameDetailCommentUserCommentNoneLayout;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public class GameDetailCommentFragment extends LinearListFragment<CommentListFragment, CommentItemBean> implements CommentView {
    /**
     * Inflated in configureRecyclerView, so showStar and the other header lookups need that method
     * to have run first.
     */
    public View headerView = null;
    public View noScoreLayout;
    public View scoreLayout;
    public View loginPrompt;

    public GameDetailBean gameDetail = null;

    public int gameId = 0;
    public boolean initialized = false;

    /**
     * A footer view that onPageLoaded and onPageLoadedWithMore make visible only when the last
     * page has been loaded.
     */
    public TextView loadMoreTip = null;

    /**
     * Receives the total comment count through onRemove and taps on the rating views through
     * onRefresh. onPageLoaded checks it for null, but onPageLoadedWithMore and the showStar click
     * handlers call it directly, so it must be set before those run.
     */
    public CommentActionListener commentCountListener = null;

    public GameDetailCommentUserCommentNoneLayout userCommentNoneLayout = null;
    public GameDetailCommentUserCommentLayout userCommentLayout = null;
    public GameDetailCommentOrderLayout orderLayout = null;
    public CommentNoneLayout commentNoneLayout = null;
    /**
     * Also handed to userCommentNoneLayout in configureRecyclerView, which receives the value held
     * at that moment, so it must be set before then to take effect there.
     */
    public GameDetailActionView commentListener = null;
    public TextView commentActionView = null;
    /**
     * Told after each updateComment call whether the user now has a comment of their own.
     */
    public OnUserCommentChangedListener userCommentListener;

    @Override
    public void onPageLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> response) {
        super.onPageLoaded(response);
        // The last page is the one where currentPage equals totalPage, and totalPage 0 is
        // excluded. For example, 3 of 3 shows the tip, and 0 of 0 does not. This method only ever
        // shows the tip.
        if (response.data.totalPage == response.data.currentPage && response.data.totalPage != 0) {
            loadMoreTip.setVisibility(View.VISIBLE);
            recyclerView.setDecorationVisible(true);
        }
        if (this.commentCountListener != null) {
            commentCountListener.onRemove(response.data.totalCount);
        }
    }

    public void setGameDetail(GameDetailBean detail) {
        gameDetail = detail;
        presenter.setGameDetail(detail);
    }

    public void setCommentListener(GameDetailActionView listener) {
        commentListener = listener;
    }

    /**
     * 评论后更新评论组件和刷新数据
     */
    @Override
    public void onComment(CommentItemBean commentItemBean) {
        // Comments posted for other games are ignored.
        if (commentItemBean.comment.gameId == gameDetail.game.id) {
            // The tip and decoration are hidden before the reload, and onPageLoadedWithMore sets
            // them again from the fresh page data.
            loadMoreTip.setVisibility(View.GONE);
            recyclerView.setDecorationVisible(false);
            presenter.reload();
            this.gameDetail.mUserCommentBean = commentItemBean;
            updateComment(commentItemBean, true);
            // A star value of exactly 10 also shows the high-praise popup.
            if (commentItemBean.star == 10) {
                HighPraisePopupHelper.getInstance().show(getContext());
            }
        }
    }

    public void setCommentCountListener(CommentActionListener listener) {
        commentCountListener = listener;
    }

    public void setUserCommentListener(OnUserCommentChangedListener listener) {
        userCommentListener = listener;
    }

    @Override
    public void showStar(CommentStarBean commentStarBean) {
        gameId = gameDetail.game.id;

        // 加载头布局
        TextView titleView = headerView.findViewById(R.id.xe);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = LibApplication.instance.getResources().getDrawable(R.drawable.Y8);
        // The icon is sized to a 20dp square, because the span draws the drawable within these
        // bounds.
        drawable.setBounds(0, 0, DisplayHelper.getInstance().dpToPx(20), DisplayHelper.getInstance().dpToPx(20));
        DrawableImageSpan.appendSpan(builder, new DrawableImageSpan(drawable));
        SpacerDrawable.insertSpacer(builder, 8);
        // The score is shown with one decimal in the default locale. For example, 7.46 shows as
        // 7.5.
        builder.append(String.format("%.1f", gameDetail.game.getDetailScore()));
        titleView.setText(builder);

        // The five star counts added together give a shared maximum for every bar. For counts
        // star5=6, star4=3, star1=1 and the others 0, max is 10 and the five-star bar shows 6 of
        // 10. A sum of 0 becomes 1 so that no bar is given a zero maximum.
        int max = commentStarBean.star1 + commentStarBean.star2 + commentStarBean.star3 + commentStarBean.star4 + commentStarBean.star5;
        if (max == 0) {
            max = 1;
        }
        // 设置是否是未评分入口
        if (gameDetail.game.getDetailScore() > 0) {
            noScoreLayout.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.GONE);
            commentActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentCountListener.onRefresh();
                }
            });

            ((GameDetailCommentStar) headerView.findViewById(R.id.Ee)).setMaxScore(max).setScore(commentStarBean.star5);
            ((GameDetailCommentStar) headerView.findViewById(R.id.De)).setMaxScore(max).setScore(commentStarBean.star4);
            ((GameDetailCommentStar) headerView.findViewById(R.id.Ce)).setMaxScore(max).setScore(commentStarBean.star3);
            ((GameDetailCommentStar) headerView.findViewById(R.id.Be)).setMaxScore(max).setScore(commentStarBean.star2);
            ((GameDetailCommentStar) headerView.findViewById(R.id.Ae)).setMaxScore(max).setScore(commentStarBean.star1);

        } else {
            noScoreLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
            loginPrompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailEvents.trackDetailReviewScore();
                    commentCountListener.onRefresh();
                }
            });
        }
    }

    @Override
    public void onCommentSubmit() {
        // Forwards to onDownloadStart only when a listener has been set.
        if (commentListener != null) {
            commentListener.onDownloadStart();
        }
    }

    @Override
    public void showMessage(String message) {
        // The message goes to userCommentNoneLayout.setImage, which exists only after
        // configureRecyclerView.
        userCommentNoneLayout.setImage(message);
    }

    @Override
    public void showEmptyMessage(CharSequence message) {
        super.showEmptyMessage(message);
        // The list's own empty view is hidden after the message is set. When the total count is 0,
        // onPageLoadedWithMore shows the header's commentNoneLayout instead.
        setEmptyViewVisibility(View.GONE);
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<CommentItemBean>> response, boolean notifyRemove) {
        super.onPageLoadedWithMore(response, notifyRemove);
        // 设置总评论数量
        int totalCount = response.data.totalCount;
        orderLayout.setCommentCount(totalCount);

        // 更新评论数量
        commentCountListener.onRemove(totalCount);

        // 处理评论详情布局的显示及影藏
        if (response.data.totalCount == 0) {
            commentNoneLayout.setVisibility(View.VISIBLE);
        } else {
            commentNoneLayout.setVisibility(View.GONE);
            if (response.data.totalPage == response.data.currentPage && response.data.totalPage != 0) {
                loadMoreTip.setVisibility(View.VISIBLE);
                recyclerView.setDecorationVisible(true);
            } else {
                loadMoreTip.setVisibility(View.GONE);
                recyclerView.setDecorationVisible(false);
            }
        }
    }

    @Override
    public void updateComment(CommentItemBean bean, boolean isResponse) {
        // The comment and flag are stored on gameDetail before the view check, so they are kept
        // even when the header views don't exist yet.
        this.gameDetail.mUserCommentBean = bean;
        this.gameDetail.mUserCommentRequest = isResponse;
        // Before configureRecyclerView has run, the listener is told false whatever bean is, and
        // no view is touched.
        if (userCommentLayout == null || userCommentNoneLayout == null || commentActionView == null) {
            OnUserCommentChangedListener userCommentListener = this.userCommentListener;
            if (userCommentListener != null) {
                userCommentListener.onUserCommentChanged(false);
            }
            return;
        }

        OnUserCommentChangedListener userCommentListener = this.userCommentListener;
        if (userCommentListener != null) {
            userCommentListener.onUserCommentChanged(bean != null);
        }

        // A null bean means the user has no comment: the login prompt and the no-comment layout
        // are shown.
        if (bean == null) {
            loginPrompt.setVisibility(View.VISIBLE);
            userCommentLayout.setVisibility(View.GONE);
            userCommentNoneLayout.setVisibility(View.VISIBLE);
            commentActionView.setText(R.string.cg);
        } else {
            // The event id and name are set on the bean before binding so that like taps in the
            // bound layout carry them.
            bean.eventId = "game_detail";
            bean.eventName = "游戏详情_评价_点赞";
            userCommentNoneLayout.setVisibility(View.GONE);
            loginPrompt.setVisibility(View.GONE);
            userCommentLayout.setVisibility(View.VISIBLE);
            userCommentLayout.bind(bean, gameDetail.getGameInfo(), commentListener);
            commentActionView.setText(R.string.bg);
        }
        // 如果已有评价则评分按钮不可用
        commentActionView.setSelected(bean == null);
        // The action view is selected and clickable only while the user has no comment.
        commentActionView.setClickable(bean == null);
    }

    @Override
    public void showTopic(GameDetailTopic gameDetailTopic) {

    }

    @Override
    public CommentListFragment createPresenter() {
        return new CommentListFragment();
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Every header field is null until this inflation and the lookups that follow it.
        headerView = ViewUtils.inflateView(activity, R.layout.k3);
        noScoreLayout = headerView.findViewById(R.id.ye);
        scoreLayout = headerView.findViewById(R.id.ze);
        loginPrompt = headerView.findViewById(R.id.u3);
        commentActionView = headerView.findViewById(R.id.Fe);
        super.recyclerView.addHeaderView(headerView);
        super.recyclerView.setDividerEnabled(false);
        super.recyclerView.setDecorationOffsetPx(1);

        commentNoneLayout = headerView.findViewById(R.id.iu);
        commentNoneLayout.setTexts(R.string.dg, R.string.eg);
        commentNoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The score page opens only when checkLogin returns true.
                if (UserManager.getInstance().checkLogin(null, true)) {
                    IntentNavigator.openGameScorePage(getContext(), gameDetail.getGameInfo());
                }
            }
        });

        // The footer starts hidden, and the page-loaded callbacks decide when to show it.
        loadMoreTip = (TextView) ViewUtils.inflateView(activity, R.layout.D7);
        loadMoreTip.setVisibility(View.GONE);
        recyclerView.addFooterView(loadMoreTip);

        userCommentNoneLayout = headerView.findViewById(R.id.Ue);
        // This uses commentListener as it is at this moment, and a later setCommentListener call
        // does not reach this layout.
        userCommentNoneLayout.setOnEmptyClickListener(commentListener);

        userCommentLayout = headerView.findViewById(R.id.Oe);

        orderLayout = headerView.findViewById(R.id.Ge);
        orderLayout.setListener(new GameDetailCommentOrderLayout.OrderSelectListener() {
            @Override
            public void onOrderSelected(int orderType) {
                // Each sort choice is passed to the presenter as a comment type.
                presenter.setCommentType(orderType);
            }
        });
    }

    @Override
    public ListPageAdapter<CommentItemBean> createAdapter() {
        return new CommentItem().setGameInfo(presenter.getGameInfo());
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        AppLogger.logDebugTag("initData:" + this);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        initialized = true;
        AppLogger.logDebugTag("initView:" + this);
        // The presenter receives the game id as a string, so gameDetail must already be set.
        presenter.setGameId(String.valueOf(gameDetail.game.id));
        showTopic(gameDetail.evaluationArticle);
        // This registration is removed in onDestroy, so onComment calls arrive only between these
        // two points.
        CommentCreateNotifier.getInstance().addListener(this);
    }

    @Override
    public String getPageName() {
        return "GameDetailCommentFragment";
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        CommentCreateNotifier.getInstance().removeListener(this);
    }

    public static interface OnUserCommentChangedListener {
        void onUserCommentChanged(boolean hasComment);
    }
}

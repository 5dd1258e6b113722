/*
 * Shows a game's comment tab as a recycler list of comments. Above the list is one header that
 * holds the score summary with per-star bars, the current user's own comment or a write prompt, an
 * empty placeholder and an order switcher; below it is a footer tip for the last page.
 * onRecyclerViewCreated builds the header and footer. setGameDetail must be called before
 * initView, which reads the game id to start loading comments and registers the fragment with
 * CommentListenerManager until onDestroy. Presenter callbacks then update counts, the footer, the
 * score block and the user comment area.
 */
package cn.jaldenex.fragment.game.detail;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import common.ui.span.DrawableSpan;
import common.ui.text.SpaceDrawable;
import common.ui.util.DebugLog;
import common.ui.util.DisplayUtil;
import common.ui.util.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameDetailCommentAdapter;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.comment.CommentStarBean;
import cn.jaldenex.bean.game.detail.GameDetailTopic;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.model.game.detail.GameDetailModel;
import cn.jaldenex.widget.comment.CommentNoneLayout;
import cn.jaldenex.widget.game.detail.GameDetailCommentOrderLayout;
import cn.jaldenex.widget.game.detail.GameDetailCommentStar;
import cn.jaldenex.widget.game.detail.GameDetailCommentUserCommentLayout;
import cn.jaldenex.widget.game.detail.GameDetailCommentUserCommentNoneLayout;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.core.callback.comment.CommentCountListener;
import app.core.manager.game.comment.CommentDialogLauncher;
import app.core.manager.game.comment.CommentListenerManager;
import app.core.manager.router.ActionRouter;
import app.core.manager.stat.ClickTracker2;
import app.core.manager.user.AccountManager;
import app.core.mvp.base.DocumentPresenter;
import app.core.view.game.detail.CommentPageView;
import app.core.presenter.game.detail.CommentPresenter;

public class GameDetailCommentFragment extends RecycleFragment<CommentPresenter, CommentItemBean> implements CommentPageView {

    /**
     * Inflated in onRecyclerViewCreated; showScore looks up its views inside it, so showScore must
     * run after that.
     */
    public View headerView = null;
    /**
     * Set by setGameDetail; initView, showScore and the user-comment methods read it without a
     * null check, so it must be set before the view is initialised.
     */
    public GameDetailBean gameDetail = null;
    /**
     * Copied from the shown game's id each time showScore runs.
     */
    public int gameId = 0;
    /**
     * Footer tip, made visible only when the last page has been loaded.
     */
    public TextView endTipView = null;
    /**
     * Receives comment totals and write-comment clicks; onCommentPageLoaded and both write-button
     * handlers call it directly, so it must be set before the first page loads.
     */
    public CommentCountListener commentCountListener = null;
    public GameDetailCommentUserCommentNoneLayout userCommentNoneLayout = null;
    public GameDetailCommentUserCommentLayout userCommentLayout = null;
    public GameDetailCommentOrderLayout orderLayout = null;
    public CommentNoneLayout noneLayout = null;
    public GameDetailModel detailModel = null;
    /**
     * Told on every updateUserComment call whether the user has a comment.
     */
    public UserCommentListener userCommentListener = null;
    /**
     * Header button whose label and selected and clickable states depend on whether the user has
     * commented.
     */
    public TextView actionButtonText = null;
    //头部控件
    public View scoreLayout;
    public View emptyScoreLayout;
    public View writeCommentButton;

    /**
     * Static accessors used by anonymous listeners to reach the game detail and the presenter.
     */
    public static GameDetailBean getGameDetail(GameDetailCommentFragment fragment) {
        return fragment.gameDetail;
    }

    public static DocumentPresenter getCommentPresenter(GameDetailCommentFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onMoreDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> response) {
        super.onMoreDataLoaded(response);
        // The last page is reached when currentPage equals totalPage, and a totalPage of 0 never
        // counts; for example, page 3 of 3 shows the end tip, while 0 of 0 does not.
        if (response.data.totalPage == response.data.currentPage && response.data.totalPage != 0) {
            endTipView.setVisibility(View.VISIBLE);
            recyclerView.setLoadMoreEnabled(true);
        }
        // Copied into a local so that the null check and the call use the same listener.
        CommentCountListener commentCountListener = this.commentCountListener;
        if (commentCountListener != null) {
            commentCountListener.onCountChanged(response.data.totalCount);
        }
    }

    @Override
    public CommentPresenter providePresenter() {
        return new CommentPresenter();
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
        // Keeps the fragment and the presenter pointing at the same game detail.
        presenter.setGameDetail(gameDetail);
    }

    @Override
    public String getFragmentName() {
        return "GameDetailCommentFragment";
    }

    @Override
    public BaseViewAdapter<CommentItemBean> createAdapter() {
        return new GameDetailCommentAdapter().setListener(presenter.getGameInfo());
    }

    @Override
    public void onCommentPageLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> response, boolean refresh) {
        super.onCommentPageLoaded(response, refresh);

        final int totalCount = response.data.totalCount;

        // The total goes to the order switcher and to the listener on every page load, including
        // when it is zero.
        orderLayout.setTotalCount(totalCount);
        commentCountListener.onCountChanged(totalCount);

        // With zero comments, only the placeholder changes and the footer and load-more flag stay
        // as they were; otherwise the placeholder is hidden and the footer is recomputed with the
        // same last-page test as onMoreDataLoaded.
        if (response.data.totalCount == 0) {
            noneLayout.setVisibility(View.VISIBLE);
        } else {
            noneLayout.setVisibility(View.GONE);

            if (response.data.totalPage == response.data.currentPage && response.data.totalPage != 0) {
                endTipView.setVisibility(View.VISIBLE);
                recyclerView.setLoadMoreEnabled(true);
            } else {
                endTipView.setVisibility(View.GONE);
                recyclerView.setLoadMoreEnabled(false);
            }
        }
    }

    public void setDetailModel(GameDetailModel detailModel) {
        this.detailModel = detailModel;
    }

    public void setCommentCountListener(CommentCountListener commentCountListener) {
        this.commentCountListener = commentCountListener;
    }

    public void setUserCommentListener(UserCommentListener userCommentListener) {
        this.userCommentListener = userCommentListener;
    }

    @Override
    public void onUserCommentLoaded(CommentItemBean bean) {
        // Results for any game other than the one shown are ignored.
        if (bean.comment.gameId == ((PraiseBean) gameDetail.game).id) {
            // Hides the end tip and reloads the comment list before the header is updated with the
            // user's new comment.
            endTipView.setVisibility(View.GONE);
            recyclerView.setLoadMoreEnabled(false);
            //重新加载一遍评论
            presenter.refreshComments();
            gameDetail.mUserCommentBean = bean;
            updateUserComment(bean, true);
            // A star value of exactly 10.0 also opens the comment dialog.
            if (bean.star == 10.0F) {
                CommentDialogLauncher.getInstance().show(getContext());
            }
        }
    }

    @Override
    public void updateUserComment(CommentItemBean bean, boolean request) {
        // The comment and request flag are stored on the shared game detail first, so they are
        // kept even when the header widgets do not exist yet.
        gameDetail.mUserCommentBean = bean;
        gameDetail.mUserCommentRequest = request;
        // Before onRecyclerViewCreated has run, these widgets are null; the listener is told there
        // is no comment and nothing else changes.
        if (userCommentLayout == null || userCommentNoneLayout == null || actionButtonText == null) {
            if (userCommentListener != null) {
                userCommentListener.onComment(false);
            }
            return;
        }

        if (userCommentListener != null) {
            userCommentListener.onComment(bean != null);
        }
        if (bean == null) {
            writeCommentButton.setVisibility(View.VISIBLE);
            userCommentLayout.setVisibility(View.GONE);
            userCommentNoneLayout.setVisibility(View.VISIBLE);
            actionButtonText.setText(R.string.Lb);
        } else {
            // Tags the bean with the game-detail event id and event name before it is bound into
            // the user comment layout.
            bean.eventId = "game_detail";
            bean.eventName = "\u6e38\u620f\u8be6\u60c5_\u8bc4\u4ef7_\u70b9\u8d5e";
            userCommentNoneLayout.setVisibility(View.GONE);
            writeCommentButton.setVisibility(View.GONE);
            userCommentLayout.setVisibility(View.VISIBLE);
            userCommentLayout.bind(bean, gameDetail.getGameInfo(), detailModel);
            actionButtonText.setText(R.string.Kb);
        }
        // The action button is selected and clickable only when the user has no comment yet.
        actionButtonText.setSelected(bean == null);
        actionButtonText.setClickable(bean == null);
    }

    @Override
    public void refreshDetail() {
        if (detailModel != null) {
            detailModel.hideLoading();
        }
    }

    @Override
    public void showEmptyState(CharSequence text) {
        super.showEmptyState(text);
        setContainerVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(String errStr) {
        // Load errors are shown in the user-comment prompt area.
        userCommentNoneLayout.showError(errStr);
    }

    @Override
    public void showScore(CommentStarBean starBean) {
        gameId = ((PraiseBean) gameDetail.game).id;
        TextView scoreText = (TextView) headerView.findViewById(R.id.Tc);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable starDrawable = LibApplication.instance.getResources().getDrawable(R.drawable.O8);
        starDrawable.setBounds(0, 0, DisplayUtil.getInstance().dp2px(20.0F), DisplayUtil.getInstance().dp2px(20.0F));
        DrawableSpan.appendSpan(builder, new DrawableSpan(starDrawable));
        SpaceDrawable.appendSpace(builder, 8.0F);
        // The score is formatted with one decimal place; for example, 7.46 is shown as 7.5.
        builder.append(String.format("%.1f", gameDetail.game.getDetailScore()));
        scoreText.setText(builder);

        // The five star counts add up to the total used by each bar; for example, counts 1, 2, 3,
        // 4 and 10 give 20, and the five-star bar is set to 10 of 20.
        int totalStar = starBean.star1 + starBean.star2
                + starBean.star3 + starBean.star4
                + starBean.star5;
        // A zero total is raised to 1 so no bar gets a zero total; every bar value is then 0.
        if (totalStar == 0) {
            totalStar = 1;
        }
        // A positive score shows the score block and sends action-button clicks to the listener; a
        // score of zero or below shows the empty block and wires the write button, which also
        // records a click.
        if (gameDetail.game.getDetailScore() > 0) {
            scoreLayout.setVisibility(View.VISIBLE);
            emptyScoreLayout.setVisibility(View.GONE);
            actionButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentCountListener.onWriteComment();
                }
            });
            ((GameDetailCommentStar) headerView.findViewById(R.id.ad)).setTotal(totalStar).setValue(starBean.star5);
            ((GameDetailCommentStar) headerView.findViewById(R.id.Zc)).setTotal(totalStar).setValue(starBean.star4);
            ((GameDetailCommentStar) headerView.findViewById(R.id.Yc)).setTotal(totalStar).setValue(starBean.star3);
            ((GameDetailCommentStar) headerView.findViewById(R.id.Xc)).setTotal(totalStar).setValue(starBean.star2);
            ((GameDetailCommentStar) headerView.findViewById(R.id.Wc)).setTotal(totalStar).setValue(starBean.star1);
        } else {
            scoreLayout.setVisibility(View.GONE);
            emptyScoreLayout.setVisibility(View.VISIBLE);
            writeCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker2.trackClick();
                    commentCountListener.onWriteComment();
                }
            });
        }
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        // The header is inflated each time the recycler view is created, and every header widget
        // below is looked up inside it.
        headerView = ViewInflater.inflate(activity, R.layout.s2);
        scoreLayout = headerView.findViewById(R.id.Uc);
        emptyScoreLayout = headerView.findViewById(R.id.Vc);
        writeCommentButton = headerView.findViewById(R.id.F1);
        actionButtonText = (TextView) headerView.findViewById(R.id.bd);
        this.recyclerView.addHeaderView(headerView);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setSpanCount(1);
        noneLayout = (CommentNoneLayout) headerView.findViewById(R.id.OE);
        noneLayout.setTexts(R.string.Mb, R.string.Nb);
        noneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to the game's page only if the login check passes.
                if (AccountManager.getInstance().checkLogin(null, Boolean.TRUE)) {
                    ActionRouter.route(getContext(), getGameDetail(GameDetailCommentFragment.this).getGameInfo());
                }
            }
        });

        // Starts hidden and is shown only by the last-page checks in the load callbacks.
        endTipView = (TextView)ViewInflater.inflate(activity, R.layout.ga);
        endTipView.setVisibility(View.GONE);
        recyclerView.addFooterView(endTipView);
        //用户评论部分
        userCommentNoneLayout = (GameDetailCommentUserCommentNoneLayout) headerView.findViewById(R.id.qd);
        // Takes detailModel as it is at this moment, so setDetailModel must be called before the
        // recycler view is created for the prompt to receive it.
        userCommentNoneLayout.setDetailModel(detailModel);

        userCommentLayout = (GameDetailCommentUserCommentLayout) headerView.findViewById(R.id.kd);

        //排序
        orderLayout = (GameDetailCommentOrderLayout) headerView.findViewById(R.id.cd);
        // A change of sort order is forwarded to the presenter.
        orderLayout.setOnOrderChangedListener(new GameDetailCommentOrderLayout.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int order) {
                ((CommentPresenter) getCommentPresenter(GameDetailCommentFragment.this)).changeOrder(order);
            }
        });
    }

    /**
     * Becomes true once initView has run.
     */
    public boolean created = false;

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();

        DebugLog.log("initData:" + this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        created = true;
        DebugLog.log("initView:" + this);
        //加载评论
        presenter.loadComments(String.valueOf(((PraiseBean) gameDetail.game).id));
        onTopicLoaded(gameDetail.evaluationArticle);

        // Registered when the view is initialised and removed in onDestroy, so comment events
        // reach the fragment only during that span.
        CommentListenerManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommentListenerManager.getInstance().removeListener(this);
    }

    //专栏加载
    @Override
    public void onTopicLoaded(GameDetailTopic topicBean) {

    }

    /**
     * Tells the host whether the current user has a comment for this game.
     */
    public interface UserCommentListener {
        void onComment(boolean has);
    }
}

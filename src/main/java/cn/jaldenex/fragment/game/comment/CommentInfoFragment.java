/*
 * Shows one comment with its replies in a list: the commented item sits in a header row, the
 * replies are the list rows, and a bottom bar and an empty-state view sit around them. The
 * presenter's modes (article, recommend, read-only, actions enabled) decide which header layout,
 * adapter and like service are used. initView adds a hidden CommentReplyFragment over the activity
 * content. Clicks on the header, the rows, the bottom bar or the empty view record the selected
 * comment in mSelectedComment and then call showReplyFragment, which binds that comment as the
 * reply target and shows the reply fragment. The presenter calls bindTopComment or
 * bindDetailComment to fill the header, and a like listener registered there triggers a refresh
 * through onCommentUpdated.
 */
package cn.jaldenex.fragment.game.comment;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import toolkit.ui.helper.DisplayUtil;
import toolkit.ui.helper.ToastHelper;
import toolkit.ui.helper.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.CommentReplyAdapter;
import cn.jaldenex.adapter.game.GameEditRecommendReplyAdapter;
import cn.jaldenex.adapter.game.comment.GameArticleCommentAdapter;
import cn.jaldenex.adapter.holder.game.GameDetailCommentItemHolder;
import cn.jaldenex.adapter.holder.game.comment.GameArticleCommentItemHolder;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.comment.CommentBottomLayout;
import cn.jaldenex.widget.comment.CommentGameInfoLayout;
import cn.jaldenex.widget.comment.CommentNoneLayout;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

import app.module.mvp.base.ListUtils;
import app.module.mvp.presenter.comment.CommentListPresenter;
import app.module.service.account.AccountManager;
import app.module.service.data.like.ArticleLike;
import app.module.service.data.like.CommentLike;
import app.module.service.data.like.ScoreLike;
import app.module.service.data.praise.LikeManager;
import app.module.text.ActionSheetBuilder;
import app.module.ui.view.callback.CommentUpdateListener;

public class CommentInfoFragment extends RecycleFragment<CommentListPresenter, CommentItemBean>
        implements CommentUpdateListener {

    /**
     * Comment bound by bindTopComment; the bottom bar's click copies it back into
     * mSelectedComment, so replies from there always go to the top comment.
     */
    public CommentItemBean mPendingComment;
    /**
     * Comment that the next reply answers; it is read only when showReplyFragment runs, so it must
     * be assigned before that call.
     */
    public CommentItemBean mSelectedComment;

    /**
     * Assigned only in the reply branch of createAdapter; bindDetailComment uses it outside
     * recommend mode.
     */
    public CommentReplyAdapter mReplyAdapter;
    public GameArticleCommentItemHolder mArticleHolder;
    public GameDetailCommentItemHolder mDetailHolder;
    public CommentReplyFragment mReplyFragment;

    public int mCommentId;

    public CommentGameInfoLayout mGameInfoLayout;

    public View mGameInfoContainer;

    public View mBackgroundView;

    public TextView mCountText;

    public TextView mFooterText = null;

    public CommentNoneLayout mNoneLayout;

    @FindView(R.id.xE)
    public CommentBottomLayout mBottomLayout;

    /**
     * Does nothing until initView has created mReplyFragment. The runnable is passed to
     * checkPermission; if that returns true, this method returns without running it, otherwise it
     * runs at once.
     */
    public void showReplyFragment() {
        if (mReplyFragment != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The target is bound inside the runnable, so it uses mSelectedComment as it
                    // is when the runnable runs, not when it is built.
                    mReplyFragment.bindReplyTarget(mSelectedComment);

                    FragmentTransaction transaction = CommentInfoFragment.this.getFragmentManager().beginTransaction();
                    transaction.show(mReplyFragment);
                    BaseFragment.commitTransaction(transaction);
                }
            };
            if (BoxApplication.taskManager
                    .checkPermission(AccountManager.getInstance().getActivity(), 0, 6, runnable)) {
                return;
            }
            runnable.run();
        }
    }

    @Override
    public void updateEmptyState() {
        super.updateEmptyState();
        // mNoneLayout is added to the header in onRecyclerViewCreated, so this method must not run
        // before that.
        if (mItems.isEmpty()) {
            mNoneLayout.setVisibility(View.VISIBLE);
        } else {
            mNoneLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> entityBean, boolean isRefresh) {
        super.onDataLoaded(entityBean, isRefresh);
        // Marks the list as finished only on the last page, e.g. totalPage 3 and currentPage 3;
        // totalPage 0 is left out so an empty result never shows the end footer.
        if (entityBean.data.totalPage == entityBean.data.currentPage && entityBean.data.totalPage != 0) {
            mFooterText.setVisibility(View.VISIBLE);
            mRecyclerView.setLoadComplete(true);
        }
        notifyDataChanged();

        // The header count is a label followed by the total in brackets at 12sp in its own color,
        // e.g. totalCount 5 gives the label then "(5)".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(LibApplication.context.getString(R.string.Yb));
        builder.append(new ActionSheetBuilder.SpanBuilder()
                .setTextSize(DisplayUtil.getInstance().sp2px(12))
                .setColor(LibApplication.context.getResources().getColor(R.color.B))
                .setText(String.format("(%s)", entityBean.data.totalCount))
                .build());
        mCountText.setText(builder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.H1;
    }

    @Override
    public String getFragmentName() {
        return "CommentInfoFragment";
    }

    @Override
    public void onItemClick(View view, int position, CommentItemBean commentItemBean) {
        super.onItemClick(view, position, commentItemBean);
        // Records the clicked row before opening the reply panel, so the reply is addressed to
        // this row.
        mSelectedComment = commentItemBean;
        showReplyFragment();
    }

    @Override
    public boolean isScrollToTopEnabled() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        View headerView;
        // Article mode uses its own header layout and holder; the other modes share the detail
        // layout, which alone has the game info views, so mGameInfoLayout and mGameInfoContainer
        // stay null in article mode.
        if (mPresenter.isArticleMode()) {
            headerView = ViewInflater.inflate(activity, R.layout.A1);
            // The holders are built on the header view itself, so binding them later fills the
            // header in place.
            mArticleHolder = new GameArticleCommentItemHolder(headerView, null);
            mArticleHolder.setShowTitle(true);
        } else {
            headerView = ViewInflater.inflate(activity, R.layout.F1);
            mDetailHolder = new GameDetailCommentItemHolder(headerView, null);

            mGameInfoLayout = (CommentGameInfoLayout) headerView.findViewById(R.id.Ja);
            mGameInfoContainer = headerView.findViewById(R.id.Na);
        }

        recyclerView.addHeaderView(headerView);

        recyclerView.setRefreshEnabled(false);

        recyclerView.setSpanCount(1);

        // Both header layouts must contain the KE, Sa and OE views, since these lookups run for
        // either layout.
        mBackgroundView = headerView.findViewById(R.id.KE);
        mBackgroundView.setBackgroundResource(0);

        mCountText = (TextView) headerView.findViewById(R.id.Sa);

        // Read-only mode hides the count, the empty view and the bottom bar; mBottomLayout is
        // filled through @FindView and must be set by now.
        if (mPresenter.isReadOnly()) {
            headerView.findViewById(R.id.Pa).setVisibility(View.GONE);
            mCountText.setVisibility(View.GONE);
            headerView.findViewById(R.id.OE).setVisibility(View.GONE);

            mBottomLayout.setVisibility(View.GONE);
        }

        mNoneLayout = (CommentNoneLayout) headerView.findViewById(R.id.OE);
        mNoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyFragment();
            }
        });
        mNoneLayout.setTitleAndDesc(R.string.Vb, R.string.Wb);
        // Starts hidden; updateEmptyState decides its visibility once data has loaded.
        mNoneLayout.setVisibility(View.GONE);

        // The footer stays hidden until onDataLoaded sees the last page.
        mFooterText = (TextView) ViewInflater.inflate(activity, R.layout.ga);
        mFooterText.setVisibility(View.GONE);
        recyclerView.addFooterView(mFooterText);
    }

    /**
     * Called through the like listeners registered in the bind methods; it ignores both arguments
     * and reloads the list.
     */
    @Override
    public void onCommentUpdated(CommentItemBean oldComment, CommentItemBean newComment) {
        mPresenter.refresh();
    }

    @Override
    public boolean handleBackPressed() {
        // The reply panel gets the first chance to consume back, so an open panel is dealt with
        // before this fragment.
        if (mReplyFragment != null && mReplyFragment.handleBackPressed()) {
            return true;
        }
        return super.handleBackPressed();
    }

    @Override
    public BaseViewAdapter<CommentItemBean> createAdapter() {
        // Article mode is checked first, so a presenter in both article and recommend mode gets
        // the article adapter.
        if (mPresenter.isArticleMode()) {
            return new GameArticleCommentAdapter().setDeletable(true).setFragment(this);
        } else if (mPresenter.isRecommendMode()) {
            return new GameEditRecommendReplyAdapter().setFragment(this);
        } else {
            mReplyAdapter = new CommentReplyAdapter();
            mReplyAdapter.setEnableAction(mPresenter.isActionEnabled())
                    .setContentStyle(mPresenter.getContentStyle())
                    .setFragment(this);
            return mReplyAdapter;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (mPresenter.isRecommendMode()) {
            mRecyclerView.setDividerHeight(0.0F);
        }
        //回复界面默认隐藏，点击评论时显示
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        mReplyFragment = new CommentReplyFragment();
        mReplyFragment.setArguments(getArguments());
        mReplyFragment.setEmojiEnabled(mPresenter.isArticleMode());
        mReplyFragment.setImageEnabled(mPresenter.isActionEnabled());
        mReplyFragment.setSendEnabled(mPresenter.isSendEnabled());
        mReplyFragment.setHasTitle(false);
        mReplyFragment.lazyLoad();
        transaction.add(android.R.id.content, mReplyFragment);
        transaction.hide(mReplyFragment);
        BaseFragment.commitTransaction(transaction);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the reply fragment receives results as well.
        if (mReplyFragment != null) {
            mReplyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void bindTopComment(final CommentItemBean commentChildBean, boolean isRefresh) {
        // A missing user, comment or game, or an empty reply list, shows a toast and closes the
        // activity instead of binding.
        if (commentChildBean == null || commentChildBean.commentUser == null
                || commentChildBean.comment == null || commentChildBean.game == null
                || ListUtils.isEmpty(commentChildBean.replyList)) {
            ToastHelper.getInstance().showToast(R.string.fl);
            activity.finish();
            return;
        }

        // The parent must be set before any call to bindReplyTarget, which passes it to the reply
        // presenter.
        if (mReplyFragment != null) {
            mReplyFragment.setParentComment(commentChildBean);
        }

        mPendingComment = commentChildBean;
        mSelectedComment = commentChildBean;
        mCommentId = commentChildBean.comment.id;
        // Registers this fragment for like changes on this comment id, which come back through
        // onCommentUpdated.
        CommentLike.getInstance().addListener(this.activity, commentChildBean.comment.id, this);
        // mArticleHolder is created only in article mode in onRecyclerViewCreated.
        mArticleHolder.bindData(commentChildBean, 0);

        mArticleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedComment = commentChildBean;
                showReplyFragment();
            }
        });

        mBottomLayout.bindComment(commentChildBean.buildNewCommentItemBean(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedComment = mPendingComment;
                showReplyFragment();
            }
        });
    }

    @Override
    public void bindDetailComment(final CommentItemBean commentChildBean, boolean notifyChanged) {
        // Same guard as bindTopComment: incomplete data shows a toast and closes the activity.
        if (commentChildBean == null || commentChildBean.commentUser == null
                || commentChildBean.comment == null || commentChildBean.game == null
                || ListUtils.isEmpty(commentChildBean.replyList)) {
            ToastHelper.getInstance().showToast(R.string.fl);
            activity.finish();
            return;
        }

        // The switch state is turned on when actions are disabled or the presenter is read-only.
        if (!mPresenter.isActionEnabled() || mPresenter.isReadOnly()) {
            mDetailHolder.enableSwitchState();
        }

        if (mReplyFragment != null) {
            mReplyFragment.setParentComment(commentChildBean);
        }

        if (!mPresenter.isRecommendMode()) {
            // Passes the comment author's id to the reply adapter.
            mReplyAdapter.setReplyNickname(commentChildBean.commentUser.id);

            //游戏信息
            mGameInfoLayout.bindGameInfo(commentChildBean.game, commentChildBean.switchGameInfo);
            mGameInfoContainer.setVisibility(commentChildBean.game != null ? View.VISIBLE : View.GONE);
            //游戏信息
        } else {
            // Recommend mode hides the game info and turns speed display off in the header.
            mGameInfoContainer.setVisibility(View.GONE);
            mGameInfoLayout.setVisibility(View.GONE);
            mDetailHolder.setSpeed(false);
        }

        mSelectedComment = commentChildBean;
        mCommentId = commentChildBean.comment.id;
        // Picks the like service by mode, in this order: actions enabled uses ArticleLike, then
        // recommend mode uses ScoreLike, otherwise LikeManager.
        if (mPresenter.isActionEnabled()) {
            ArticleLike.getInstance().addListener(activity, commentChildBean.comment.id, this);
        } else if (mPresenter.isRecommendMode()) {
            ScoreLike.getInstance().addListener(activity, commentChildBean.comment.id, this);
        } else {
            LikeManager.getInstance().addListener(activity, commentChildBean.comment.id, this);
        }

        // The game info must be set before bindData so the header binds with it.
        mDetailHolder.setGameInfo(mPresenter.getGameInfo());
        mDetailHolder.bindData(commentChildBean, 0);

        mDetailHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedComment = commentChildBean;
                showReplyFragment();
            }
        });

        // The list is redrawn only when the caller asks for it.
        if (notifyChanged) {
            notifyDataChanged();
        }

        // Unlike bindTopComment, this click leaves mSelectedComment alone, so it replies to
        // whichever comment was selected last; that is this one unless a row has been clicked
        // since.
        mBottomLayout.bindCommentWithStyle(commentChildBean.buildNewCommentItemBean(),
                mPresenter.getContentStyle(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReplyFragment();
                    }
                });
    }

}

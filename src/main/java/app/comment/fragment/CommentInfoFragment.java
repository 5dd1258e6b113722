/*
 * Shows one comment in a list header with its replies below, a bottom bar and a hidden reply
 * overlay. configureRecyclerView builds a header that differs by presenter type, plus an
 * empty-state view and a footer, and createAdapter picks one of three adapters by the same type.
 * onContentViewCreated adds the overlay hidden. The presenter then delivers the parent comment
 * through onCommentLikeChanged or onCommentReplyChanged, which bind it into the header and bottom
 * bar and register this fragment for updates under its id. Taps on rows, the header or the bars
 * call openReplyFragment, which hands selectedComment to the overlay as its target and shows it.
 */
package app.comment.fragment;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.ui.adapter2.CommentItemFactory;
import app.ui.adapter2.CommentMultiItem;
import app.ui.adapter.comment.CommentItemProvider;
import app.ui.holder.comment.CommentItemHolder;
import app.message.RealNameAuthUtils;
import case_.try_.finally_.throws_.archive.CommentDispatcher;
import case_.try_.finally_.throws_.praise.CommentPraiseNotifier;
import case_.try_.finally_.throws_.praise.SubReplyPraiseNotifier;
import app.ui.base.ListPageAdapter;
import app.ui.comment2.CommentActionListener;
import app.ui.page.FragmentHelper;
import app.ui.page.LinearListFragment;
import app.core.presenter.base.BaseDataPresenter;
import app.comment.CommentListFragment;
import app.span.ColorSizeSpan;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.comment.CommentBottomLayout;
import cn.jaldenex.widget.comment.CommentGameInfoLayout;
import cn.jaldenex.widget.comment.CommentNoneLayout;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.util.DisplayHelper;
import app.util.ToastUtils;
import app.util.ViewUtils;

import ken.android.view.FindView;

public class CommentInfoFragment extends LinearListFragment<CommentListFragment, CommentItemBean> implements CommentActionListener {
    /**
     * Header holder for the non-topic layout, created only in the else branch of
     * configureRecyclerView; onCommentReplyChanged relies on that branch having run.
     */
    public app.ui.holder.CommentItemHolder infoHolder;
    /**
     * Header holder for the topic layout, created only when isTopicType is true;
     * onCommentLikeChanged binds through it.
     */
    public CommentItemHolder headerHolder;
    public CommentGameInfoLayout gameInfoLayout;
    public View gameLayout;
    public View divider;
    public TextView countText;
    public CommentNoneLayout emptyLayout;
    @FindView(R.id.Rt)
    public CommentBottomLayout bottomLayout;

    public ReplyFragment replyFragment;

    /**
     * The comment the next opened reply will target: onEvent sets it to a tapped row, header taps
     * reset it to the parent, and openReplyFragment reads it when the overlay is shown.
     */
    public CommentItemBean selectedComment;
    /**
     * Parent comment saved by onCommentLikeChanged, so the bottom bar can restore selectedComment
     * to it after a row tap has changed the target.
     */
    public CommentItemBean pendingComment;
    public TextView footerText = null;

    /**
     * Set only when createAdapter takes its last branch; onCommentReplyChanged uses it outside
     * save mode.
     */
    public CommentMultiItem commentPresenter;

    @Override
    public String getPageName() {
        return "CommentInfoFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.z2;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public boolean canScrollToTop() {
        return true;
    }

    /**
     * Id of the current parent comment, copied from comment.comment.id in both change callbacks.
     */
    public int commentId;

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Topic pages get an s2 header whose holder is marked as the last item; all other types
        // get an x2 header that also carries the game info views.
        View header = null;
        if (presenter.isTopicType()) {
            header = ViewUtils.inflateView(activity, R.layout.s2);
            headerHolder = new CommentItemHolder(header, null);
            headerHolder.setLastItem(true);
        } else {
            header = ViewUtils.inflateView(activity, R.layout.x2);
            infoHolder = new app.ui.holder.CommentItemHolder(header, null);
            gameInfoLayout = header.findViewById(R.id.mc);
            gameLayout = header.findViewById(R.id.qc);
        }
        recyclerView.addHeaderView(header);
        recyclerView.setDividerEnabled(false);
        recyclerView.setDecorationOffsetPx(1);

        divider = header.findViewById(R.id.eu);
        // Resource 0 clears the divider's background.
        divider.setBackgroundResource(0);

        countText = (TextView) header.findViewById(R.id.vc);
        // With the single flag, the view sc, the count, the empty view and the bottom bar are
        // hidden, so bottomLayout must already be bound at this point.
        if (presenter.hasSingleFlag()) {
            header.findViewById(R.id.sc).setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            header.findViewById(R.id.iu).setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
        emptyLayout = header.findViewById(R.id.iu);
        // Tapping the empty state opens the overlay with whatever selectedComment currently holds.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyFragment();
            }
        });
        emptyLayout.setTexts(R.string.mg, R.string.ng);
        // Starts hidden; showEmptyOrContent toggles it once items are known.
        emptyLayout.setVisibility(View.GONE);

        // The footer starts hidden and is shown by onPageLoadedWithMore once the last page
        // arrives.
        footerText = (TextView) ViewUtils.inflateView(activity, R.layout.D7);
        footerText.setVisibility(View.GONE);
        recyclerView.addFooterView(footerText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the overlay as well, once it exists.
        if (replyFragment != null) {
            replyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ListPageAdapter<CommentItemBean> createAdapter() {
        // Topic pages use CommentItemProvider, save pages CommentItemFactory, and every other type
        // a CommentMultiItem kept in commentPresenter for later calls.
        if (presenter.isTopicType()) {
            return new CommentItemProvider().setChecked(true).setHeader(this);
        } else if (presenter.isSaveType()) {
            return new CommentItemFactory().setHeader(this);
        } else {
            commentPresenter = new CommentMultiItem();
            commentPresenter.setShowReply(presenter.isGameType())
                    .setReplyCount(presenter.getGameType())
                    .setHeader(this);

            return commentPresenter;
        }
    }

    @Override
    public void onContentViewCreated(View parent) {
        super.onContentViewCreated(parent);
        // Save pages drop the item decoration offset to 0 dp.
        if (presenter.isSaveType()) {
            recyclerView.setDecorationOffsetDp(0.0F);
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        replyFragment = new ReplyFragment();
        // The overlay receives this fragment's own arguments.
        replyFragment.setArguments(getArguments());
        //针对不同的类型进行特异化配置
        replyFragment.setSubmitEnabled(presenter.isTopicType());
        replyFragment.setEmojiVisible(presenter.isGameType());
        replyFragment.setImageVisible(presenter.isSwitchGame());
        replyFragment.setHasTitle(false);
        replyFragment.markVisibleAndLoad();
        // Added over the whole activity content and hidden in the same transaction, so it exists
        // but stays invisible until openReplyFragment shows it.
        transaction.add(android.R.id.content, replyFragment);
        transaction.hide(replyFragment);
        FragmentHelper.commitSafely(transaction);
    }

    /**
     * Does nothing until onContentViewCreated has created the overlay. The target is set before showing, so
     * the hint matches it.
     */
    public void openReplyFragment() {
        if (replyFragment != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    replyFragment.setReplyTarget(selectedComment);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.show(replyFragment);
                    FragmentHelper.commitSafely(transaction);
                }
            };

            // When the real-name check returns false the runnable runs at once; when it returns
            // true, the runnable is handed to the check and not run here.
            boolean check = BoxApplication.instance.checkRealNameWithTask(RealNameAuthUtils.getInstance().isCommentReplyRealNameEnabled(),
                    0, 6, runnable);
            if (!check) {
                runnable.run();
                return;
            }
        }
    }

    @Override
    public void onEvent(View view, int position, CommentItemBean data) {
        super.onEvent(view, position, data);
        // A tapped row becomes the reply target, so replying from a row addresses that row rather
        // than the parent.
        this.selectedComment = data;
        openReplyFragment();
    }

    @Override
    public void onCommentLikeChanged(final CommentItemBean comment, boolean like) {
        // Rejected when the comment is null, lacks its user, body or game, or carries a non-empty
        // reply list: a toast shows and the host activity closes.
        if (comment == null || comment.commentUser == null || comment.comment == null || comment.game == null || BaseDataPresenter.isNotEmptyList(comment.replyList)) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.up);
            activity.finish();
        } else {
            if (replyFragment != null) {
                // The parent must be on the overlay before any setReplyTarget call, which compares
                // authors against it.
                replyFragment.setParentComment(comment);
            }
            pendingComment = comment;
            selectedComment = comment;
            commentId = comment.comment.id;
            // Registers for sub-reply praise updates keyed by this comment id and tied to the
            // activity.
            SubReplyPraiseNotifier.getInstance().addListener(activity, comment.comment.id, this);
            headerHolder.bind(comment, 0);
            headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedComment = comment;
                    openReplyFragment();
                }
            });

            bottomLayout.bindComment(comment.buildNewCommentItemBean(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bottom bar always targets the parent, undoing any row tap stored in
                    // selectedComment.
                    selectedComment = pendingComment;
                    openReplyFragment();
                }
            });
        }
    }

    @Override
    public void onCommentReplyChanged(final CommentItemBean comment, boolean load) {
        // Same rejection rule as onCommentLikeChanged: toast, then the activity closes.
        if (comment == null || comment.commentUser == null || comment.comment == null || comment.game == null || BaseDataPresenter.isNotEmptyList(comment.replyList)) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.up);
            activity.finish();
        } else {
            // infoHolder enables replies unless the type is game without the single flag.
            if (!presenter.isGameType() || presenter.hasSingleFlag()) {
                infoHolder.enableReply();
            }
            boolean saveMode = presenter.isSaveType();
            if (replyFragment != null) {
                replyFragment.setParentComment(comment);
            }

            // Outside save mode this needs commentPresenter and gameInfoLayout, which exist only
            // after the last adapter branch and the non-topic header.
            if (!saveMode) {
                commentPresenter.setCurrentUserId(String.valueOf(comment.commentUser.id));
                gameInfoLayout.bindGame(comment.game, comment.switchGameInfo);
                gameLayout.setVisibility(comment.game != null ? View.VISIBLE : View.GONE);
            } else {
                // Save mode hides both game rows and turns off the holder's editor.
                gameLayout.setVisibility(View.GONE);
                gameInfoLayout.setVisibility(View.GONE);
                infoHolder.enableEditor(false);
            }
            selectedComment = comment;
            commentId = comment.comment.id;
            // Game pages register with CommentPraiseNotifier; save and all other types register
            // with CommentDispatcher, under the same id.
            if (presenter.isGameType()) {
                CommentPraiseNotifier.getInstance().addListener(activity, comment.comment.id, this);
            } else if (presenter.isSaveType()) {
                CommentDispatcher.getInstance().addListener(activity, comment.comment.id, this);
            } else {
                CommentDispatcher.getInstance().addListener(activity, comment.comment.id, this);
            }

            infoHolder.setGameInfo(presenter.getGameInfo());
            infoHolder.bind(comment, 0);
            infoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedComment = comment;
                    openReplyFragment();
                }
            });

            // With load true the empty state is refreshed right away; otherwise
            // onPageLoadedWithMore updates it later.
            if (load) {
                showEmptyOrContent();
            }
            // This bar's click leaves selectedComment untouched, so it targets whatever was stored
            // last: the parent set above, or a row tapped since.
            bottomLayout.bindGameComment(comment.buildNewCommentItemBean(), presenter.getGameType(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openReplyFragment();
                }
            });
        }
    }

    @Override
    public boolean handleBackPressed() {
        // The overlay gets the first chance at back presses; only when it declines does the page
        // handle them.
        if (replyFragment != null && replyFragment.handleBackPressed()) {
            return true;
        }
        return super.handleBackPressed();
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<CommentItemBean>> responseBean, boolean more) {
        super.onPageLoadedWithMore(responseBean, more);

        // The footer appears when the last page is loaded: totalPage 3 with currentPage 3 shows
        // it, while totalPage 0 never does. Nothing here hides it again.
        if (responseBean.data.totalPage == responseBean.data.currentPage && responseBean.data.totalPage != 0) {
            footerText.setVisibility(View.VISIBLE);
            recyclerView.setDecorationVisible(true);
        }

        showEmptyOrContent();
        // The count label is string pg followed by the total in parentheses at 12 dp in color S;
        // totalCount 42 gives the suffix (42).
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(LibApplication.instance.getString(R.string.pg));

        builder.append(new ColorSizeSpan.Builder()
                .setTextSize(DisplayHelper.getInstance().dpToPx(12.0F))
                .setColor(LibApplication.instance.getResources().getColor(R.color.S))
                .setTemplate(String.format("(%s)", responseBean.data.totalCount))
                .build());

        countText.setText(builder);
    }

    @Override
    public void showEmptyOrContent() {
        super.showEmptyOrContent();

        // items is the loaded reply list; an empty list reveals the tappable empty view in the
        // header.
        if (items.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentPair(CommentItemBean comment, CommentItemBean reply) {
        // Both arguments are ignored. Any pair event triggers presenter.loadData().
        presenter.loadData();
    }
}

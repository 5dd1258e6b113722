/*
 * Shows up to three comment previews from the game detail bean inside a container with three slots
 * and two dividers. bind fills slot one whenever the comment list is non-empty, then shows or
 * hides slots two and three, with their dividers, by list size. Each bound slot opens that
 * comment's detail page on tap. The header link opens the score page through the application's
 * click dispatcher, and the "more" link hands off to the GameDetailView set via setActionListener.
 */
package app.game.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.listener.ClickDispatcher;
import app.navigation.IntentNavigator;
import app.core.presenter.base.BaseDataPresenter;
import app.view.game.detail.GameDetailView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.widget.comment.CommentUserInfoItemView;
import cn.jaldenex.widget.text.ReplyContentTextView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class CommentHolder extends GameDetailItemHolder {

    /**
     * Parent of the three comment slots and dividers; bind looks each of them up under this view
     * by id.
     */
    @FindView(R.id.kf)
    public View commentContainer;

    /**
     * Receiver of the "more" click. It may be null, in which case onMoreClick does nothing.
     * setActionListener sets it and returns this for chaining.
     */
    public GameDetailView actionListener;

    public CommentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

    }

    /**
     * Fills one slot from commentDtos.get(index), so callers must pass an index below the list
     * size. The user info view and the reply text show the same comment. One shared listener on
     * both the text and the slot opens the comment detail page with the game info.
     */
    private void bindComment(View container,
                             final int index,
                             final GameDetailBean gameDetailBean) {
        final CommentItemBean comment = gameDetailBean.commentDtos.get(index);
        final CommentUserInfoItemView commentInfoView = container.findViewById(R.id.tf);
        commentInfoView.bindComment(comment);

        final ReplyContentTextView replyContentTextView = container.findViewById(R.id.sf);
        replyContentTextView.setComment(comment.comment, true);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openCommentDetail(
                        getContext(),
                        comment,
                        gameDetailBean.getGameInfo(),
                        false,
                        1);
            }
        };


        replyContentTextView.setOnClickListener(clickListener);
        container.setOnClickListener(clickListener);
    }

    @ViewClick(R.id.jf)
    public void onOpenGameInfo() {
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                // The navigation runs inside onAlternate of a ClickDispatcher handed to the
                // application's dispatch, so the dispatcher decides whether and when it happens.
                IntentNavigator.openGameScorePage(CommentHolder.this.getContext(),
                        item.gameDetailBean.getGameInfo());
            }
        });
    }

    @ViewClick((R.id.qf))
    public void onMoreClick() {
        if(actionListener != null)
            actionListener.onCommentMore();
    }

    @Override
    public void bind(GameDetailItemBean item, int position) {
        super.bind(item, position);

        GameDetailBean gameDetailBean = item.gameDetailBean;

        // With an empty list nothing in the container is changed, so the slots keep whatever state
        // they already had.
        if (BaseDataPresenter.isNotEmptyList(gameDetailBean.commentDtos)) {

            int commentSize = gameDetailBean.commentDtos.size();
            View commentOne = commentContainer.findViewById(R.id.lf);
            bindComment(commentOne, 0, gameDetailBean);

            View commentTwo = commentContainer.findViewById(R.id.mf);
            View split_one = commentContainer.findViewById(R.id.nf);
            View commentThree = commentContainer.findViewById(R.id.of);
            View split_two = commentContainer.findViewById(R.id.pf);

            // Example: with two comments, slot two and its divider show while slot three and its
            // divider are hidden; with five comments only the first three are bound.
            if (commentSize > 1) {
                bindComment(commentTwo, 1, gameDetailBean);
                commentTwo.setVisibility(View.VISIBLE);
                split_one.setVisibility(View.VISIBLE);
            } else {
                commentTwo.setVisibility(View.GONE);
                split_one.setVisibility(View.GONE);
            }

            if (commentSize > 2) {
                bindComment(commentThree, 2, gameDetailBean);
                commentThree.setVisibility(View.VISIBLE);
                split_two.setVisibility(View.VISIBLE);
            } else {
                commentThree.setVisibility(View.GONE);
                split_two.setVisibility(View.GONE);
            }
        }
    }

    public CommentHolder setActionListener(GameDetailView listener){
        actionListener = listener;
        return this;
    }
}

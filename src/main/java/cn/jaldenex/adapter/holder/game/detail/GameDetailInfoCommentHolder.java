/*
 * Shows up to three of a game's comments inside one detail row and routes clicks to comment
 * detail, game info or a "more" callback. bindData first calls the base bind, then fills the first
 * comment slot and shows or hides the second and third slots by list size, handing each filled
 * slot to bindComment. The callback set through setCallback is the only link to the host for the
 * "more comments" action. The game info click reads the inherited itemBean when its task runs
 * rather than at bind time.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.widget.comment.CommentUserInfoItemView;
import cn.jaldenex.widget.text.ReplyContentTextView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import core.common.util.route.ActionRouter;
import core.common.module.game.detail.GameDetailInfoView;
import core.common.stat.click.ClickStatReporter;
import core.common.task.DetailTask;

/**
 * 游戏详情评论数据
 */
public class GameDetailInfoCommentHolder extends GameDetailBaseItemHolder {

    /**
     * 评论容器
     */
    @FindView(R.id.Gd)
    public View commentContainer;

    /**
     * Host that receives the "more comments" click; it stays null until setCallback is called, and
     * until then that click does nothing.
     */
    public GameDetailInfoView callback;

    public GameDetailInfoCommentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Fills one comment slot from commentDtos at pos; pos must be below the list size, which
     * bindData guarantees by checking size before each call.
     */
    private void bindComment(View itemView, int pos, GameDetailBean detailBean) {
        CommentItemBean comment = detailBean.commentDtos.get(pos);
        // 头像与用户信息
        CommentUserInfoItemView commentUserInfoItemView = itemView.findViewById(R.id.Pd);
        commentUserInfoItemView.setComment(comment);
        // 评论
        ReplyContentTextView replyContentTextView = itemView.findViewById(R.id.Od);
        replyContentTextView.setContent(comment.comment, true);
        // 跳转
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens comment detail for this comment with the game info from the detail bean
                // and the fixed arguments false and 1.
                ActionRouter.openCommentDetail(getContext(), comment, detailBean.getGameInfo(), false, 1);
            }
        };
        // The same listener goes on both the text view and the slot, so a tap on the comment text
        // and a tap elsewhere in the slot lead to the same page.
        replyContentTextView.setOnClickListener(onClickListener);
        itemView.setOnClickListener(onClickListener);
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        super.bindData(bean, position);
        GameDetailBean gameDetailBean = bean.gameDetailBean;
        // When this check rejects the list, none of the three slots is touched, so they keep the
        // content and visibility of an earlier bind.
        if (ClickStatReporter.isNotEmpty(gameDetailBean.commentDtos)) {
            int size = gameDetailBean.commentDtos.size();
            // 显示第一个
            View commentItemOne = commentContainer.findViewById(R.id.Hd);
            bindComment(commentItemOne, 0, gameDetailBean);
            // 显示第二个
            View commentItemTwo = commentContainer.findViewById(R.id.Id);
            View commentExtraTwo = commentContainer.findViewById(R.id.Jd);
            // 显示第三个
            View commentItemThree = commentContainer.findViewById(R.id.Kd);
            View commentExtraThree = commentContainer.findViewById(R.id.Ld);

            // Slots two and three each have an extra view that is shown or hidden with them; e.g.
            // size 2 shows slot two with index 1 and hides slot three, and comments beyond the
            // third are never shown.
            if (size > 1) {
                commentItemTwo.setVisibility(View.VISIBLE);
                commentExtraTwo.setVisibility(View.VISIBLE);
                bindComment(commentItemTwo, 1, gameDetailBean);
            } else {
                commentItemTwo.setVisibility(View.GONE);
                commentExtraTwo.setVisibility(View.GONE);
            }
            if (size > 2) {
                commentItemThree.setVisibility(View.VISIBLE);
                commentExtraThree.setVisibility(View.VISIBLE);
                bindComment(commentItemThree, 2, gameDetailBean);
            } else {
                commentItemThree.setVisibility(View.GONE);
                commentExtraThree.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public GameDetailInfoCommentHolder setCallback(GameDetailInfoView callback) {
        this.callback = callback;
        return this;
    }

    @ViewClick(R.id.Ad)
    public void onGameInfoClick() {
        // Opening game info goes through a DetailTask on the application task manager, and
        // itemBean is read only when execute runs.
        BoxApplication.taskManager.submit(new DetailTask() {
            @Override
            public void execute() {
                ActionRouter.openGameInfo(getContext(), itemBean.gameDetailBean.getGameInfo());
            }
        });
    }

    @ViewClick(R.id.Qd)
    public void onMoreCommentClick() {
        if (callback != null) {
            callback.onMoreClick();
        }
    }
}

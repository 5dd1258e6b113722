/*
 * Card showing the current user's own comment on a game: a header with user info, the comment text
 * and a device-info row. bind fills the three child views found in onFinishInflate, so it must be
 * called after inflation. It also attaches two click actions: the device row's praise button logs
 * a reply event and opens the comment detail, and a tap on the card logs an event and starts the
 * action view's download flow.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.tracking.events.GameDetailEvents;
import app.navigation.IntentNavigator;
import app.view.game.detail.GameDetailActionView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.comment.CommentUserInfoItemView;
import cn.jaldenex.widget.text.ReplyContentTextView;

/**
 * 游戏详情我的评价
 */
public class GameDetailCommentUserCommentLayout extends ConstraintLayout {

    public CommentUserInfoItemView userInfoView;
    public ReplyContentTextView contentView;
    public CommentDeviceInfoItemLayout deviceInfoLayout;

    public GameDetailCommentUserCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        userInfoView = findViewById(R.id.Re);
        // The user-info child is set to show its header once, at inflation, rather than on every
        // bind.
        userInfoView.setShowHeader(true);
        contentView = findViewById(R.id.Qe);
        deviceInfoLayout = findViewById(R.id.Xt);
    }

    public void bind(CommentItemBean commentItemBean, GameInfo itemBean, GameDetailActionView gameDetailActionView) {
        // 显示用户信息
        userInfoView.bindComment(commentItemBean);
        // The children are made non-clickable so they do not take taps, which leaves the card-wide
        // handler set below to respond.
        userInfoView.setClickable(false);
        // 显示评论内容
        contentView.setComment(commentItemBean.comment, true);
        contentView.setClickable(false);
        // 设备信息
        int gameType = 0;
        if (itemBean != null) {
            gameType = itemBean.mGameType;
        }
        deviceInfoLayout.bind(commentItemBean, true, gameType, false);
        // Each bind replaces this listener. It captures the current comment and game, and opens
        // the detail page for that comment.
        deviceInfoLayout.setPraiseClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailEvents.trackDetailReviewReply();
                IntentNavigator.openCommentDetail(getContext(), commentItemBean, itemBean, false, 1);
            }
        });
        deviceInfoLayout.setReportVisible(false);
        // 整个view的点击事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailEvents.trackDetailReviewMine();
                if (gameDetailActionView != null) {
                    gameDetailActionView.onDownloadStart();
                }
            }
        });
    }
}

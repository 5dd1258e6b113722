/*
 * Binds one game comment row in a game detail list: it picks one of two header modes, shows an
 * audit marker, the comment body and pictures, and an optional official reply, and a row click
 * opens the comment page. enableSwitchState and setSpeed turn on the inherited highlighted and
 * expanded flags, and setGameInfo supplies the game, so these calls must come before bindData for
 * the row to reflect them. The official reply text is built on the first bind and cached on the
 * comment bean, and later binds of the same item reuse it.
 */
package cn.jaldenex.adapter.holder.game;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.util.space.SpaceDrawable;
import base.util.span.DrawableSpan;
import base.util.span.LinkTouchMovementMethod;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.ReplyHolder;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.comment.CommentUserInfoItemView;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentHeaderLayout;
import cn.jaldenex.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

import app.module.helper.stat.ClickTracker2;
import app.module.helper.router.ActionRouter;
import app.module.text.ActionSheetBuilder;

public class GameDetailCommentItemHolder extends ReplyHolder<CommentItemBean> {

    @FindView(R.id.Xe)
    public GameEditorRecommendCommentHeaderLayout headerLayout;

    @FindView(R.id.NE)
    public CommentUserInfoItemView userInfoView;
    @FindView(R.id.DE)
    public CommentDeviceInfoItemLayout deviceInfoView;

    @FindView(R.id.ME)
    public ReplyContentTextView contentText;

    @FindView(R.id.RE)
    public TextView officialText;

    @FindView(R.id.LE)
    public TextView auditText;

    @FindView(R.id.jl)
    public ViewGroup extraContainer;

    /**
     * Optional; when null, the non-expanded branch passes game type 0 to the device info binding,
     * and the click handler passes the null on to the comment page.
     */
    public GameInfo gameInfo;
    public boolean speed;

    public GameDetailCommentItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void enableSwitchState() {
        highlighted = true;
    }

    public void setSpeed(boolean speed) {
        // Setting speed also forces expanded mode, so the next bind shows the header layout
        // instead of the user info view.
        expanded = true;
        this.speed = speed;
    }

    @Override
    public void bindData(final CommentItemBean item, int position) {
        super.bindData(item, position);
        // The like-event identifiers are written onto the item bean itself, so they stay with that
        // bean after this bind.
        if (showDivider) {
            item.eventId = "game_detail";
            item.eventName = "游戏详情_评价_点赞";
        }

        // Each branch sets the visibility of both the header and the user info view, so a recycled
        // row never keeps the other mode's header visible.
        if (expanded) {
            headerLayout.bind(item, speed);
            headerLayout.setVisibility(View.VISIBLE);
            userInfoView.setVisibility(View.GONE);
            deviceInfoView.bind(item);
        } else {
            userInfoView.bind(item, highlighted);
            headerLayout.setVisibility(View.GONE);
            userInfoView.setVisibility(View.VISIBLE);
            int gameType = gameInfo != null ? gameInfo.mGameType : 0;
            // The device info is bound with the inverse of highlighted, and with game type 0 when
            // no game info was set.
            bindDeviceInfo(deviceInfoView, item, !highlighted, gameType, false);
        }

        if (item.comment != null) {
            // The audit marker is visible only while the comment reports it is being checked; a
            // missing comment hides it.
            auditText.setVisibility(item.comment.isAuditChecking() ? View.VISIBLE : View.GONE);
        } else {
            auditText.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker2.track();
                ActionRouter.openComment(getContext(), item, gameInfo, false, 1);
            }
        });

        bindContent(contentText, item);

        bindPictures(extraContainer, item);

        if (item.comment != null && !TextUtils.isEmpty(item.comment.officialContent)) {
            officialText.setVisibility(View.VISIBLE);
            // The spannable is built only when nothing is cached yet: icon drawable, a 5.0 space,
            // the bold colored label, then the official content. It is then stored on the comment.
            if (TextUtils.isEmpty(item.comment.officialCharSequence)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                DrawableSpan.apply(ssb, getResources().getDrawable(R.drawable.ua));
                SpaceDrawable.apply(ssb, 5.0F);
                ssb.append(new ActionSheetBuilder.Builder()
                        .setTextRes(R.string.Pb)
                        .setBold(true)
                        .setTextColor(getResources().getColor(R.color.Z1))
                        .build());
                ssb.append(item.comment.getOfficialContent());
                item.comment.officialCharSequence = ssb;
            }
            // The link movement method lets clickable spans inside the official content respond to
            // touch.
            officialText.setMovementMethod(LinkTouchMovementMethod.getInstance());
            officialText.setText(item.comment.officialCharSequence);
        } else {
            officialText.setVisibility(View.GONE);
        }
    }

    public GameDetailCommentItemHolder setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }
}

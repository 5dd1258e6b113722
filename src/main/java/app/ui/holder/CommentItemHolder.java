/*
 * Renders one comment in a list and switches between two layouts. With showEditor set, it shows
 * the editor-recommendation header and time-only device info; otherwise it shows the user info row
 * and full device info. The flags set by enableReply, enableEditor and setGameInfo are read on
 * every bind, so they must be set first. Each bind also sets the audit label, a tap listener that
 * opens comment detail, the content, the pictures and an official reply line whose styled text is
 * built once and cached on the comment.
 */
package app.ui.holder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.CommentBaseHolder;
import app.navigation.IntentNavigator;
import app.span.ColorSizeSpan;
import app.tracking.events.GameDetailEvents;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.comment.CommentUserInfoItemView;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentHeaderLayout;
import cn.jaldenex.widget.text.ReplyContentTextView;

import else_.super_.drawable.SpacerDrawable;
import text.span.DrawableImageSpan;
import text.span.SpanLinkMovement;

import ken.android.view.FindView;

public class CommentItemHolder extends CommentBaseHolder<CommentItemBean> {

    @FindView(R.id.Bg)
    public GameEditorRecommendCommentHeaderLayout headerView;

    @FindView(R.id.gu)
    public ReplyContentTextView contentView;

    @FindView(R.id.lu)
    public TextView officialText;

    @FindView(R.id.fu)
    public TextView auditText;

    @FindView(R.id.Pm)
    public ViewGroup pictureContainer;

    @FindView(R.id.hu)
    public CommentUserInfoItemView userInfoView;

    @FindView(R.id.Xt)
    public CommentDeviceInfoItemLayout deviceInfoView;

    /**
     * Passed to the header view's bind, and only read when showEditor is true.
     */
    public boolean editSelected;
    public GameInfo gameInfo;
    /**
     * When true, the user row is bound with reply enabled and bindDeviceInfo receives false for
     * its third argument, the negation of this flag.
     */
    public boolean replyEnabled;
    public boolean showEditor;
    /**
     * When true, bind writes an event id and name onto each bean it binds.
     */
    public boolean trackEvent;

    public CommentItemHolder(View itemView, RecyclerView.Adapter<?> adapter) {
        super(itemView, adapter);
    }

    public void enableReply() {
        replyEnabled = true;
    }

    /**
     * Once showEditor is set true here, no method in this class sets it back to false.
     */
    public void enableEditor(boolean editSelected) {
        this.showEditor = true;
        this.editSelected = editSelected;
    }

    public CommentItemHolder setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    @Override
    public void bind(final CommentItemBean bean, int position) {
        super.bind(bean, position);
        // The event fields are written onto the bean itself, not onto the holder, so they remain
        // on that bean after this holder is recycled.
        if (trackEvent) {
            bean.eventId = "game_detail";
            bean.eventName = "游戏详情_评价_点赞";
        }
        // Each branch sets the visibility of both headerView and userInfoView, so a recycled
        // holder does not keep the other mode's view on screen.
        if (showEditor) {
            headerView.bind(bean, editSelected);
            headerView.setVisibility(View.VISIBLE);
            userInfoView.setVisibility(View.GONE);
            deviceInfoView.bindTimeInfo(bean);
        } else {
            userInfoView.bindCommentWithArchive(bean, replyEnabled);
            headerView.setVisibility(View.GONE);
            userInfoView.setVisibility(View.VISIBLE);
            // Without game info the game type falls back to 0 before it is passed to
            // bindDeviceInfo.
            int gameType = gameInfo != null
                    ? gameInfo.mGameType : 0;
            bindDeviceInfo(deviceInfoView, bean, !replyEnabled, gameType, false);
        }

        // A null comment hides the audit label; otherwise the label is shown only while
        // isAuditChecking returns true.
        if (null != bean.comment) {
            auditText.setVisibility(bean.comment.isAuditChecking() ? View.VISIBLE : View.GONE);
        } else {
            auditText.setVisibility(View.GONE);
        }

        // A new listener is set on every bind. It captures the final bean but reads the gameInfo
        // field when the click happens, so a later setGameInfo call changes what the tap opens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailEvents.trackDetailReviewReply();
                IntentNavigator.openCommentDetail(getContext(), bean, gameInfo, false, 1);
            }
        });

        bindContent(contentView, bean);
        bindPictures(pictureContainer, bean);

        // The official line needs a non-null comment with non-empty officialContent; in every
        // other case it is hidden.
        if (null != bean.comment && !TextUtils.isEmpty(bean.comment.officialContent)) {
            officialText.setVisibility(View.VISIBLE);
            // The styled text is built only while officialCharSequence is empty and is then stored
            // on the comment, so later binds of the same bean reuse it. Its order is the drawable,
            // a 5f spacer, the bold coloured official_reply label, then the content.
            if (TextUtils.isEmpty(bean.comment.officialCharSequence)) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                DrawableImageSpan.appendDrawable(sb, getResources().getDrawable(R.drawable.Ea));
                SpacerDrawable.insertSpacer(sb, 5f);
                sb.append(new ColorSizeSpan.Builder()
                        .setTextRes(R.string.official_reply)
                        .setBold(true)
                        .setColor(getResources().getColor(R.color.s2))
                        .build());
                sb.append(bean.comment.getOfficialContent());
                bean.comment.officialCharSequence = sb;
            }
            // SpanLinkMovement is set as the movement method before the text, so the spans in the
            // built text get their touch handling from it.
            officialText.setMovementMethod(SpanLinkMovement.getInstance());
            officialText.setText(bean.comment.officialCharSequence);
        } else {
            officialText.setVisibility(View.GONE);
        }
    }
}

/*
 * Fills one reply row under a game comment: avatar, nickname, time, reply text, attached pictures,
 * the poster's province, device info and a reply button. The reply text is built once per comment
 * and cached on the bean, so binding the same item again reuses it. setCurrentUserId must be
 * called before bind for the province to be hidden on the viewer's own replies.
 */
package cn.jaldenex.adapter.holder.game;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.ReplyHolder;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

import common.app.util.ImageLoader;
import common.app.util.Analytics.HtmlFormatter;
import common.app.util.Analytics.time.DateFormatter;
import common.app.text.ActionSheetBuilder;

/**
 * 游戏评论-回复列表item样式
 */
public class CommentReplyItemHolder extends ReplyHolder<CommentItemBean> {

    @FindView(R.id.Wa)
    public ImageView avatarView;

    @FindView(R.id.Ya)
    public TextView nicknameView;

    @FindView(R.id.Xa)
    public TextView provinceView;

    @FindView(R.id.Za)
    public TextView timeView;

    @FindView(R.id.Ua)
    public ReplyContentTextView contentView;

    @FindView(R.id.jl)
    public ViewGroup replyContainer;

    @FindView(R.id.DE)
    public CommentDeviceInfoItemLayout deviceInfoLayout;

    @FindView(R.id.HE)
    public TextView replyButton;

    /**
     * Id of the viewing user. It stays null until setCurrentUserId is called, and then no row
     * matches it.
     */
    public String mUserId;

    public CommentReplyItemHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
    }

    @Override
    public void bind(CommentItemBean item, int position) {
        mItem = item;
        ImageLoader.display(avatarView, item.commentUser.headIcon);
        nicknameView.setText(item.commentUser.nickName);
        timeView.setText(DateFormatter.getInstance().formatDateTime(item.comment.createTime));
        // mShowSequence caches the composed text. When the reply targets another user, the text is
        // a reply prefix, that user's nickname in a resource color, a colon, and then the
        // HTML-formatted content. A plain reply is just the formatted content.
        if (item.comment.mShowSequence == null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if (item.beRepliedUser != null) {
                ssb.append("回复 ");
                CharSequence spanForegroundColorNick = new ActionSheetBuilder.Builder()
                        .setColor(getResources().getColor(R.color.Y))
                        .appendText(item.beRepliedUser.nickName)
                        .build();
                ssb.append(spanForegroundColorNick);
                ssb.append(":");
            }
            CharSequence contentBuilder = HtmlFormatter.getInstance()
                    .format(item.comment.content);
            ssb.append(contentBuilder);
            item.comment.mShowSequence = ssb;
        }
        contentView.setText(item.comment.mShowSequence);

        ReplyHolder.bindPictures(replyContainer, item);

        // Hides the province on the viewer's own replies but keeps its space. String.equals
        // returns false for a null mUserId, so every row shows the province when no id was set.
        provinceView.setVisibility(item.commentUser.id.equals(mUserId) ? View.INVISIBLE : View.VISIBLE);
        provinceView.setText(item.comment.province);
        ReplyHolder.bindDeviceInfo(deviceInfoLayout, item, mShowDivider, mIndent, true);

        // A new listener is set on each bind, replacing the one left from the row's previous item.
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });
    }

    public CommentReplyItemHolder setCurrentUserId(String userId) {
        mUserId = userId;
        return this;
    }
}

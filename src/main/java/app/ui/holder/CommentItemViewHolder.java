/*
 * Shows one comment in a list: avatar, nickname, elapsed time, content, pictures, province and
 * device info. The content may begin with a highlighted reply prefix. That text is built once and
 * cached on the comment object. The province is hidden for the current user, whose id must be set
 * through setCurrentUserId before bind.
 */
package app.ui.holder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.CommentBaseHolder;
import app.span.ColorSizeSpan;
import app.image.ImageLoader;
import app.emoji.EmojiManager;
import app.core.manager.common.time.DateFormatter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

/**
 * 评论信息的视图持有者
 */
public class CommentItemViewHolder extends CommentBaseHolder<CommentItemBean> {

    @FindView(R.id.zc)
    public ImageView avatarImage;
    @FindView(R.id.Bc)
    public TextView nicknameText;
    @FindView(R.id.Cc)
    public TextView timeText;
    @FindView(R.id.xc)
    public ReplyContentTextView contentText;
    @FindView(R.id.Pm)
    public ViewGroup replyContainer;
    @FindView(R.id.bu)
    public TextView replyButton;
    @FindView(R.id.Ac)
    public TextView provinceText;
    @FindView(R.id.Xt)
    public CommentDeviceInfoItemLayout deviceInfoLayout;

    /**
     * Compared with the comment author's id to decide the province visibility; a null value never
     * matches.
     */
    public String currentUserId;

    public CommentItemViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(CommentItemBean item, int position) {
        this.item = item;
        // 加载头像
        String avatarUrl = item.commentUser.headIcon;
        ImageLoader.loadCircle(avatarImage, avatarUrl);
        // 用户名
        String nickname = item.commentUser.nickName;
        nicknameText.setText(nickname);
        // 评论时间
        long timestamp = item.comment.createTime;
        timeText.setText(DateFormatter.getInstance().formatElapsed(Long.valueOf(timestamp)));
        // The text is built only when the cache is empty, and later binds of the same comment
        // object reuse it. Changes to the content or replied user made after the first build do
        // not show. For example, replying to user "A" with content "hi" gives "回复 A:hi", with "A"
        // colored by the span.
        if (item.comment.mShowSequence == null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (item.beRepliedUser != null) {
                spannableStringBuilder.append("回复");
                spannableStringBuilder.append(" ");
                ColorSizeSpan.Builder builder = new ColorSizeSpan.Builder();
                int replyColor = getResources().getColor(R.color.p0);
                builder.setColor(replyColor).setTemplate(item.beRepliedUser.nickName);
                spannableStringBuilder.append(builder.build());
                spannableStringBuilder.append(":");
            }
            spannableStringBuilder.append(EmojiManager.getInstance().buildSpannable(item.comment.content));
            item.comment.mShowSequence = spannableStringBuilder;
        }
        contentText.setText(item.comment.mShowSequence);
        bindPictures(replyContainer, item);
        // True when the author is the current user. The province then becomes INVISIBLE, which
        // keeps its space in the layout instead of collapsing it.
        boolean visible = item.commentUser.id.equals(currentUserId);
        provinceText.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        provinceText.setText(item.comment.province);
        // showReply and replyCount are inherited fields and are passed through, with a fixed true
        // as the last argument.
        bindDeviceInfo(deviceInfoLayout, item, showReply, replyCount, true);
        // A new listener is attached on each bind; it forwards the clicked view to the inherited
        // onItemClick.
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentItemViewHolder.this.onItemClick(v);
            }
        });
    }

    /**
     * Returns this so the call can be chained where the holder is created. It affects only binds
     * made after the call.
     */
    public CommentItemViewHolder setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
        return this;
    }
}

/*
 * Binds one comment in a comment list for a bare CommentItemBean. It uses the same header, device
 * info, audit label, cached text and picture steps as CommentHeaderHolder. Two flags, set through
 * the chainable setters before bind, change the row. expanded reaches the header layout and
 * decides what taps do. isLastItem highlights the header, zeroes the bottom layout's left margin
 * and leaves the reply button without a new listener.
 */
package app.ui.holder.comment;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.CommentBaseHolder;
import archive.DeleteListener;
import app.span.ColorSizeSpan;
import app.emoji.EmojiManager;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.game.recommend.GameEditorArticleCommentHeaderLayout;
import cn.jaldenex.widget.text.ExpandableTextView;

import ken.android.view.FindView;

public class CommentItemHolder extends CommentBaseHolder<CommentItemBean> {

    @FindView(R.id.pg)
    public GameEditorArticleCommentHeaderLayout headerLayout;
    @FindView(R.id.gu)
    public ExpandableTextView contentText;
    @FindView(R.id.fu)
    public TextView auditStatusText;
    @FindView(R.id.Pm)
    public ViewGroup containerView;
    @FindView(R.id.Xt)
    public CommentDeviceInfoItemLayout deviceInfoLayout;
    @FindView(R.id.bu)
    public TextView replyButton;
    @FindView(R.id.ou)
    public LinearLayout bottomLayout;

    /**
     * Both flags are fields, and the click listeners read expanded at click time. Changing it
     * after bind therefore changes tap behavior without a rebind.
     */
    public boolean expanded;
    public boolean isLastItem;

    public DeleteListener deleteListener;

    public CommentItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public CommentItemHolder setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public CommentItemHolder setLastItem(boolean lastItem) {
        isLastItem = lastItem;
        return this;
    }

    public CommentItemHolder setListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        return this;
    }

    @Override
    public void bind(CommentItemBean item, int position) {
        super.bind(item, position);
        headerLayout.bind(item, position);
        headerLayout.setExpanded(expanded);
        headerLayout.setHighlighted(isLastItem);
        headerLayout.setListener(deleteListener);
        headerLayout.setVisibility(View.VISIBLE);

        deviceInfoLayout.bindCommentItem(item);

        if (isLastItem) {
            // The cast needs bottomLayout to sit in a LinearLayout; any other layout params throw
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            bottomLayout.setLayoutParams(layoutParams);
        }

        if (item.comment != null) {
            // The label is visible only while the comment is awaiting audit, and GONE otherwise,
            // including when comment is null.
            auditStatusText.setVisibility(item.comment.isAuditChecking() ? View.VISIBLE : View.GONE);
        } else {
            auditStatusText.setVisibility(View.GONE);
        }

        // The text is built on the first bind and cached in mShowSequence. For a reply to "user1"
        // with content "ok", it becomes "回复 user1: ok" with "user1: " colored p2. Later content
        // changes show only once mShowSequence is null again.
        if (item.comment.mShowSequence == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (item.beRepliedUser != null) {
                builder.append("回复 ");
                ColorSizeSpan.Builder replyUserBuilder = new ColorSizeSpan.Builder();
                replyUserBuilder.setColor(getResources().getColor(R.color.p2))
                        .setTemplate(item.beRepliedUser.nickName + ": ");
                builder.append(replyUserBuilder.build());
            }
            builder.append(EmojiManager.getInstance().buildSpannable(item.comment.content));
            item.comment.mShowSequence = builder;
        }
        contentText.setComment(item.comment);

        bindPictures(containerView, item);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An expanded row ignores taps on itself, so only the reply button reacts.
                if (!expanded) {
                    IntentNavigator.openCommentEditor(getContext(), item, null, false, 3, "评论详情");
                }
            }
        });

        // Last items get no reply listener from this bind.
        if (!isLastItem) {
            replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When expanded, a reply tap goes to the inherited onItemClick instead of
                    // opening the editor.
                    if (expanded) {
                        onItemClick(v);
                    } else {
                        IntentNavigator.openCommentEditor(getContext(), item, null, false, 3, "评论详情");
                    }
                }
            });
        }
    }
}

/*
 * Binds the header comment of a comment detail page, given an EditorItemTypeBean that wraps a
 * CommentItemBean in its t field. bind unwraps the comment and binds the header layout with the
 * current deleteListener, the device info and the audit-status label. It builds the display text
 * once and caches it on the comment, binds pictures, and makes both the row and the reply button
 * open the comment editor. setListener must run before bind, because bind is where the listener is
 * handed on.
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
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.game.recommend.GameEditorArticleCommentHeaderLayout;
import cn.jaldenex.widget.text.ExpandableTextView;

import ken.android.view.FindView;

public class CommentHeaderHolder extends CommentBaseHolder<EditorItemTypeBean<CommentItemBean>> {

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

    public DeleteListener deleteListener;

    public CommentHeaderHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public CommentHeaderHolder setListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        return this;
    }

    @Override
    public void bind(EditorItemTypeBean<CommentItemBean> item1, int position) {
        super.bind(item1, position);
        // Only super.bind sees the wrapper; every later step works on the unwrapped
        // CommentItemBean.
        final CommentItemBean item = item1.t;
        headerLayout.bind(item, position);
        headerLayout.setListener(deleteListener);
        headerLayout.setVisibility(View.VISIBLE);

        deviceInfoLayout.bindCommentItem(item);

        if (item.comment != null) {
            // The audit label shows only while isAuditChecking is true and stays GONE otherwise.
            auditStatusText.setVisibility(item.comment.isAuditChecking() ? View.VISIBLE : View.GONE);
        } else {
            auditStatusText.setVisibility(View.GONE);
        }

        // The text is built once per comment and stored in mShowSequence, so later binds reuse it.
        // A change to content or beRepliedUser shows only after mShowSequence is set back to null.
        // For a reply to nickName "user1" with content "ok", the text reads "回复 user1: ok", with
        // "user1: " in color p2.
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
                // The row and the reply button pass the same arguments, so tapping either one
                // opens the same editor.
                IntentNavigator.openCommentEditor(getContext(), item, null, false, 3, "评论详情");
            }
        });

        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openCommentEditor(getContext(), item, null, false, 3, "评论详情");
            }
        });
    }
}

/*
 * Renders a comment whose author details are replaced by a fixed avatar and a fixed nickname
 * string. The time, content and pictures still come from the bound comment.
 */
package app.ui.holder;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.CommentBaseHolder;
import app.core.manager.common.time.DateFormatter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

/**
 * 游戏评论内容项的视图持有者
 */
public class CommentPlaceholderViewHolder extends CommentBaseHolder<CommentItemBean> {

    @FindView(R.id.zc)
    public ImageView avatarImage;
    @FindView(R.id.Bc)
    public TextView nicknameText;
    @FindView(R.id.Cc)
    public TextView timeText;
    @FindView(R.id.yc)
    public ReplyContentTextView contentText;
    @FindView(R.id.Pm)
    public ViewGroup replyContainer;
    @FindView(R.id.Ac)
    public TextView provinceText;

    public CommentPlaceholderViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view,adapter);
        // The bold style does not vary per item, so it is set once here rather than on every bind.
        nicknameText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void bind(CommentItemBean item, int position) {
        avatarImage.setImageResource(R.drawable.z7);
        nicknameText.setText(R.string.Qe);
        // INVISIBLE rather than GONE, so the row keeps the same layout as one with a province.
        provinceText.setVisibility(View.INVISIBLE);
        // 评论时间
        long timestamp = item.comment.createTime;
        timeText.setText(DateFormatter.getInstance().formatElapsed(Long.valueOf(timestamp)));
        // Unlike the regular comment row, the content here is filled by the inherited bindContent
        // helper.
        bindContent(contentText,item);
        bindPictures(replyContainer, item);
    }
}

/*
 * Fills a row for an official reply to a game comment. The avatar and nickname come from fixed app
 * resources, not from the item, and the province is always hidden. Only the time, the text and the
 * pictures vary, and ReplyHolder's shared helpers draw the last two.
 */
package cn.jaldenex.adapter.holder.game;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.ReplyHolder;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

import common.app.util.Analytics.time.DateFormatter;

/**
 * 游戏评论-回复列表item样式(官方回复)
 */
public class CommentReplyItemOfficialHolder extends ReplyHolder<CommentItemBean> {

    @FindView(R.id.Wa)
    public ImageView avatarView;

    @FindView(R.id.Ya)
    public TextView nicknameView;

    @FindView(R.id.Va)
    public ReplyContentTextView contentView;

    @FindView(R.id.Xa)
    public TextView provinceView;

    @FindView(R.id.Za)
    public TextView timeView;

    @FindView(R.id.jl)
    public ViewGroup replyContainer;

    public CommentReplyItemOfficialHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
        // The bold nickname is set once here because it is the same for every official row.
        nicknameView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void bind(CommentItemBean item, int position) {
        avatarView.setImageResource(R.drawable.q7);
        nicknameView.setText(R.string.za);
        // INVISIBLE hides the view but keeps its space in the layout.
        provinceView.setVisibility(View.INVISIBLE);
        timeView.setText(DateFormatter.getInstance().formatDateTime(item.comment.createTime));
        ReplyHolder.bindContent(contentView, item);
        ReplyHolder.bindPictures(replyContainer, item);
    }
}

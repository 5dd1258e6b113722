/*
 * Shows the author line of an article comment: a circular avatar, the nickname, the time since
 * creation and the IP location. Views are looked up in onFinishInflate, so bind must come after
 * inflation. bind keeps the item and its list position in public fields and fills all four views
 * from the item's commentUser and comment parts. A DeleteListener can be attached, but this class
 * only stores it.
 */
package cn.jaldenex.widget.game.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ImageLoader;
import app.core.manager.common.time.DateFormatter;
import archive.DeleteListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;

/**
 * 文章评论头布局
 */
public class GameEditorArticleCommentHeaderLayout extends ConstraintLayout {

    // 头像
    public ImageView avatarView;
    // 昵称
    public TextView nicknameView;
    // 时间
    public TextView timeView;
    // IP
    public TextView ipView;

    // 绑定的数据
    public CommentItemBean commentItem;
    public int position;
    public DeleteListener listener;

    public GameEditorArticleCommentHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both commentItem.commentUser and commentItem.comment are dereferenced without checks, so
     * neither may be null.
     */
    public void bind(CommentItemBean commentItem, int position) {
        this.commentItem = commentItem;
        this.position = position;

        ImageLoader.loadCircle(avatarView, commentItem.commentUser.headIcon);
        nicknameView.setText(commentItem.commentUser.nickName);
        timeView.setText(DateFormatter.getInstance().formatElapsed(commentItem.comment.createTime));
        ipView.setText(commentItem.comment.getIpAddress());
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // findViewById returns null if an id is absent from the inflated layout, and bind would
        // then fail on the first view it touches.
        avatarView = findViewById(R.id.qg);
        nicknameView = findViewById(R.id.sg);
        timeView = findViewById(R.id.tg);
        ipView = findViewById(R.id.rg);
    }

    public void setExpanded(boolean expanded) {

    }

    public void setHighlighted(boolean highlighted) {
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }
}

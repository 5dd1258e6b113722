/*
 * Header row of a comment on the featured recommendation page, with an avatar, a nickname and an
 * optional reply button. bind stores the comment and fills the views. Tapping reply opens a detail
 * screen for the comment's recordId with type "comment" and a title from resources. bind must run
 * before reply is clicked, because onReplyClick reads commentItem.
 */
package cn.jaldenex.widget.game.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;

/**
 * 精选推荐页面中的评论头布局
 */
public class GameEditorRecommendCommentHeaderLayout extends LinearLayout {

    // 头像
    public ImageView avatarView;
    // 昵称
    public TextView nicknameView;
    // 回复一下按钮
    public TextView replyView;
    // 绑定的数据
    public CommentItemBean commentItem;

    public GameEditorRecommendCommentHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        avatarView = findViewById(R.id.Cg);
        nicknameView = findViewById(R.id.Dg);
        replyView = findViewById(R.id.Eg);
        replyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onReplyClick();
            }
        });
    }

    public void onReplyClick() {
        // Fails if bind has not run yet, since commentItem is still null, and the recordId is
        // passed on as its decimal string form.
        IntentNavigator.openTypedDetail(getContext(), String.valueOf(commentItem.comment.recordId), "comment", getContext().getString(R.string.t7));
    }

    /**
     * @param reply       true表示显示回复按钮
     */
    public void bind(CommentItemBean commentItem, boolean reply) {
        this.commentItem = commentItem;

        ImageLoader.loadCircle(avatarView, commentItem.commentUser.headIcon);
        nicknameView.setText(commentItem.commentUser.nickName);
        // GONE rather than INVISIBLE, so a hidden button gives its space back to the row.
        replyView.setVisibility(reply ? VISIBLE : GONE);
    }
}

/*
 * Shows up to two reply previews under a comment and a link to view all replies. bindReplies fills
 * the first and second preview lines from the list in order and hides any line that has no reply
 * behind it. Whether the link shows depends on a separate total count, not on the list size.
 */
package cn.jaldenex.widget.game.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;

import java.util.List;

/**
 * 游戏编辑推荐评论的回复布局
 */
public class GameEditorRecommendCommentReplyLayout extends LinearLayout {

    // 一级回复
    public TextView firstReplyView;
    // 二级回复
    public TextView secondReplyView;
    // 查看全部数量
    public TextView moreView;

    public GameEditorRecommendCommentReplyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * replyItems must not be null. For example, a list of one reply with tipsReplyCount 5 shows
     * the first line, hides the second and shows "查看全部5条回复 >". A count of 2 or less hides the
     * link, because no more than two previews are shown anyway.
     */
    public void bindReplies(List<CommentItemBean> replyItems, int tipsReplyCount) {
        int replyCount = replyItems.size();
        if (replyCount > 0) {
            CommentItemBean reply = replyItems.get(0);
            firstReplyView.setText(reply.getReplySequence());
            firstReplyView.setVisibility(VISIBLE);
        } else {
            firstReplyView.setVisibility(GONE);
        }
        if (1 < replyCount) {
            CommentItemBean reply = replyItems.get(1);
            secondReplyView.setText(reply.getReplySequence());
            secondReplyView.setVisibility(VISIBLE);
        } else {
            secondReplyView.setVisibility(GONE);
        }
        if (2 < tipsReplyCount) {
            moreView.setText(String.format("查看全部%s条回复 >", tipsReplyCount));
            moreView.setVisibility(VISIBLE);
        } else {
            moreView.setVisibility(GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        firstReplyView = findViewById(R.id.yg);
        secondReplyView = findViewById(R.id.zg);
        moreView = findViewById(R.id.Ag);
    }
}

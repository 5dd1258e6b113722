/*
 * Bottom action bar for a comment or recommendation row, holding reply and praise icon views with
 * count badges, a reply button, a more button and a footer view, all looked up once in
 * onFinishInflate. Each bind method writes the counts from its bean, attaches the caller's click
 * listener and passes the praise icon to one of three praise helper singletons. That call includes
 * a ShareListener that can update the badge. bindComment and bindGameComment hide the more button.
 * bindRecommend instead gives the more button a listener and shows or hides the reply controls
 * depending on whether comments are open. onFinishInflate must have run before any bind call,
 * since every bind dereferences the views it found.
 */
package cn.jaldenex.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import case_.try_.finally_.throws_.praisehelper.ArticleCommentPraiseHelper;
import case_.try_.finally_.throws_.praisehelper.ArticleCommentPraiseHelperAlt;
import case_.try_.finally_.throws_.praisehelper.GameCommentPraiseHelper;
import app.common.listener.ShareListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

public class CommentBottomLayout extends LinearLayout {

    public CommentItemIconView mReplyIcon;
    public CommentItemIconView mPraiseIcon;

    public View mReplyButton;
    public View mMoreButton;

    public View mFooterView;

    public CommentBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mReplyButton = findViewById(R.id.Wt);
        mReplyIcon = (CommentItemIconView) findViewById(R.id.Ut);
        // Icons are set once here; CommentItemIconView centres and draws them itself, so the bind
        // methods only change the count badges.
        mReplyIcon.setIcon(getResources().getDrawable(R.drawable.c6));
        mPraiseIcon = (CommentItemIconView) findViewById(R.id.Tt);
        mPraiseIcon.setIcon(getResources().getDrawable(R.drawable.p2));
        mMoreButton = findViewById(R.id.Vt);
        mFooterView = findViewById(R.id.St);
    }

    public void bindComment(final CommentItemBean bean, View.OnClickListener clickListener) {
        mReplyIcon.setCount(bean.comment.replyCount);
        mPraiseIcon.setCount(bean.comment.praiseCount);
        // Plain and game comments hide the more button; only bindRecommend gives it a listener,
        // and that method does not set its visibility.
        mMoreButton.setVisibility(View.GONE);
        // The same caller listener goes on both the reply icon and the reply button, so a tap on
        // either does the same thing.
        mReplyIcon.setOnClickListener(clickListener);
        mReplyButton.setOnClickListener(clickListener);
        // The two boolean flags go to the helper unchanged, and the listener keeps the praise
        // badge in step with the helper's callbacks.
        ArticleCommentPraiseHelperAlt.getInstance().bindPraiseWithListener(mPraiseIcon, bean.comment, false, true, new ShareListener() {
            @Override
            public void onShareResult(String cmd, boolean isPraise, int result) {
                // On a result, the badge shows the count the helper reports rather than the bean's
                // field.
                mPraiseIcon.setCount(result);
            }

            @Override
            public void onShare(String cmd, boolean isPraise) {
                // Reads the count from the comment bean at callback time, so the badge shows
                // whatever value the bean holds then.
                mPraiseIcon.setCount(bean.comment.praiseCount);
            }
        });

    }

    public void bindGameComment(final CommentItemBean bean, int gameType, View.OnClickListener clickListener) {
        mReplyIcon.setCount(bean.comment.replyCount);
        mPraiseIcon.setCount(bean.comment.praiseCount);
        mMoreButton.setVisibility(View.GONE);
        mReplyIcon.setOnClickListener(clickListener);
        mReplyButton.setOnClickListener(clickListener);
        // The game type is written onto the comment first, so it is already set on the bean the
        // game praise helper receives.
        bean.comment.mGameType = gameType;
        GameCommentPraiseHelper.getInstance().bindPraiseWithListener(mPraiseIcon, bean.comment, false, true, new ShareListener() {
            @Override
            public void onShareResult(String cmd, boolean isPraise, int result) {

            }

            @Override
            public void onShare(String cmd, boolean isPraise) {
                mPraiseIcon.setCount(bean.comment.praiseCount);
            }
        });
    }

    public void bindRecommend(final GameEditorRecommendBean recommend, View.OnClickListener clickListener, View.OnClickListener moreClickListener) {
        // When comments are closed, the reply controls become INVISIBLE rather than GONE, so they
        // keep their space in the row.
        if (!recommend.isOpenComment()) {
            mReplyIcon.setVisibility(INVISIBLE);
            mReplyButton.setVisibility(INVISIBLE);
        } else {
            mReplyIcon.setVisibility(VISIBLE);
            mReplyButton.setVisibility(VISIBLE);
        }
        mReplyIcon.setCount(recommend.commentCount);
        mPraiseIcon.setCount(recommend.praiseCount);
        // Unlike the two comment binds, only the reply button gets the click listener here, not
        // the reply icon.
        mReplyButton.setOnClickListener(clickListener);
        mMoreButton.setOnClickListener(moreClickListener);
        // The recommendation bean itself, not a nested comment, is what goes to the article praise
        // helper.
        ArticleCommentPraiseHelper.getInstance().bindPraiseWithListener(mPraiseIcon, recommend, false, true, new ShareListener() {
            @Override
            public void onShareResult(String cmd, boolean isPraise, int result) {

            }

            @Override
            public void onShare(String cmd, boolean isPraise) {

                mPraiseIcon.setCount(recommend.praiseCount);

            }
        });
    }
}

/*
 * Info row under a comment, made of a model name line, a version line, a count text, a content
 * text bound through a praise helper, and a report text that opens a comment dialog for the bound
 * item. Each bind entry point fills these views in its own way. The comment-based binds finish in
 * bindItem, which remembers the bean, tags it with a type number and hides the report link on the
 * current user's own comments. bindWithListener caches the decorated model and version texts on
 * the comment itself, so later binds of the same bean reuse them.
 */
package cn.jaldenex.widget.comment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.emoji.DialogManager;
import case_.try_.finally_.throws_.praisehelper.ArticleCommentPraiseHelperAlt;
import case_.try_.finally_.throws_.praisehelper.EditorCommentPraiseHelper;
import case_.try_.finally_.throws_.praisehelper.GameCommentPraiseHelper;
import app.core.manager.common.time.DateFormatter;
import app.pay.huawei.UserManager;
import else_.super_.drawable.SpacerDrawable;
import text.span.DrawableImageSpan;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentDeviceInfoItemLayout extends LinearLayout {

    /**
     * Callback passed in through bindWithListener; onPraiseChanged is called from
     * setPraiseClickListener, and nothing in this class calls onReportSubmit.
     */
    public interface CommentItemActionListener {
        void onPraiseChanged();

        void onReportSubmit();
    }

    /**
     * Set only by bindItem, and bindTimeInfo leaves it as it was; while it is null, tapping the
     * report link shows a short toast instead of opening the dialog.
     */
    public CommentItemBean mItem;

    public TextView mContentText;
    public TextView mReportText;
    public TextView mModelNameText;
    public TextView mVersionText;
    public TextView mPraiseCountText;

    public CommentItemActionListener mActionListener;

    public CommentDeviceInfoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mModelNameText = (TextView) findViewById(R.id.Zt);
        mVersionText = (TextView) findViewById(R.id.du);
        mPraiseCountText = (TextView) findViewById(R.id.bu);
        mContentText = (TextView) findViewById(R.id.au);
        mReportText = (TextView) findViewById(R.id.cu);
        mReportText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItem == null) {
                    ToastUtils.getInstance().showShortImmediate("举报对象不存在");
                    return;
                }
                // The dialog receives the whole item bean that was last bound, not just its
                // comment.
                DialogManager.getInstance().showCommentDialog(getContext(), mItem);
            }
        });
    }

    /**
     * Reuses the model name view to show the time elapsed since the comment was created, and hides
     * the version view; mItem and the report link are not touched.
     */
    public void bindTimeInfo(CommentItemBean bean) {

        mModelNameText.setText(DateFormatter.getInstance().formatElapsed(bean.comment.createTime));
        mVersionText.setVisibility(GONE);

        int count = bean.comment.replyCount;
        // A zero count shows a fixed string resource instead of the digit 0; any other value,
        // negatives included, is shown as its number.
        mPraiseCountText.setText(count == 0 ? getResources().getString(R.string.Re) : String.valueOf(count));

        EditorCommentPraiseHelper.getInstance().bindPraiseWithFlags(mContentText, bean.comment, false, true);
    }

    /**
     * Hides both info lines, binds the content through the alternate article praise helper and
     * tags the bean with type 3.
     */
    public void bindCommentItem(CommentItemBean bean) {

        mModelNameText.setVisibility(GONE);
        mVersionText.setVisibility(GONE);

        ArticleCommentPraiseHelperAlt.getInstance().bindPraiseWithFlags(mContentText, bean.comment, false, true);
        int count = bean.comment.replyCount;
        mPraiseCountText.setText(count == 0 ? getResources().getString(R.string.Re) : String.valueOf(count));

        bindItem(bean, 3);
    }

    public void bind(CommentItemBean bean, boolean showContent, int gameType, boolean showVersion) {
        bindWithListener(bean, showContent, gameType, showVersion, null);
    }

    public void bindWithListener(CommentItemBean bean, boolean showContent, int gameType, boolean showVersion, CommentItemActionListener actionListener) {
        // The listener is replaced on every call, so bind, which passes null, clears one left by
        // an earlier bind.
        mActionListener = actionListener;
        // The decorated text is built once: an icon span, a 2.0 spacer, then the plain model name.
        // It is stored back into mModelName, so later binds skip this block while that field is
        // non-empty.
        if (TextUtils.isEmpty(bean.comment.mModelName)) {
            SpannableStringBuilder modelNameBuilder = new SpannableStringBuilder();
            DrawableImageSpan.appendDrawable(modelNameBuilder, getResources().getDrawable(R.drawable.j6));
            SpacerDrawable.insertSpacer(modelNameBuilder, 2.0F);
            modelNameBuilder.append(bean.comment.getModelName());
            bean.comment.mModelName = modelNameBuilder;
        }
        mModelNameText.setText(bean.comment.mModelName);

        if (showVersion) {
            mVersionText.setVisibility(GONE);
        } else {
            mVersionText.setVisibility(VISIBLE);
        }

        // Built the same way as the model name, from the raw versionName field, and cached in
        // mVersionName.
        if (TextUtils.isEmpty(bean.comment.mVersionName)) {
            SpannableStringBuilder versionNameBuilder = new SpannableStringBuilder();
            DrawableImageSpan.appendDrawable(versionNameBuilder, getResources().getDrawable(R.drawable.r6));
            SpacerDrawable.insertSpacer(versionNameBuilder, 2.0F);
            versionNameBuilder.append(bean.comment.versionName);
            bean.comment.mVersionName = versionNameBuilder;
        }
        mVersionText.setText(bean.comment.mVersionName);

        int count = bean.comment.replyCount;
        mPraiseCountText.setText(count == 0 ? getResources().getString(R.string.Re) : String.valueOf(count));

        if (showContent) {
            // Game type is written onto the comment before the content is bound, so the helper
            // gets a bean that already carries it.
            bean.comment.mGameType = gameType;
            GameCommentPraiseHelper.getInstance().bindPraiseWithFlags(mContentText, bean.comment, false, true);
        } else {
            mContentText.setVisibility(GONE);
        }
        // Type 1 when gameType is 0, otherwise 2; bindCommentItem uses 3.
        bindItem(bean, gameType != 0 ? 2 : 1);
    }

    private void bindItem(CommentItemBean bean, int type) {
        mItem = bean;
        bean.type = type;
        // The comment's user id is turned into a string and compared with the logged-in id, and
        // the link shows only when they differ. For example, comment user 42 with current id "42"
        // hides it, and a null current id never matches.
        boolean showReport = !String.valueOf(bean.comment.userId).equals(UserManager.getInstance().getUserId());
        setReportVisible(showReport);
    }

    public void setReportVisible(boolean visible) {
        mReportText.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Tells the stored action listener, if any, each time a listener is set, then puts the new
     * listener on the count text.
     */
    public void setPraiseClickListener(View.OnClickListener listener) {
        if (mActionListener != null) {
            mActionListener.onPraiseChanged();
        }
        mPraiseCountText.setOnClickListener(listener);
    }
}

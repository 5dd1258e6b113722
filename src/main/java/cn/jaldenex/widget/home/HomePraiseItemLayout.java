/*
 * Draws a fixed-size card for one game comment directly on the canvas instead of using child
 * views. The card shows a faded banner, the game icon, the game name and score, up to three lines
 * of comment text, a "来自" line with the commenter's avatar and nickname, and a star badge at the
 * right of that line. setComment binds the bean, resets the images, builds the badge and starts
 * three asynchronous image loads. Each load's callback applies its result only if the same bean is
 * still bound. drawForeground builds each text layout on the first draw that has a non-zero width
 * and caches it on the bean, so later draws of that bean reuse it.
 */
package cn.jaldenex.widget.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.ocr.target.ReadyTarget;
import app.image.ImageLoader;
import app.emoji.EmojiManager;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.custom.CustomCardConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import else_.super_.drawable.CompoundDrawable;
import else_.super_.drawable.SpacerDrawable;
import text.span.DrawableImageSpan;
import text.layout.LayoutBuilder;
import text.layout.LayoutLines;
import app.util.DisplayHelper;

/**
 * 首页点赞布局
 */
public class HomePraiseItemLayout extends CustomCardConstraintLayout {

    // 图标放置的边框
    public Rect mContentRect;
    /**
     * Game icon delivered by the loader. While it is null, mPlaceholderDrawable is drawn in
     * mContentRect instead.
     */
    public Drawable mIconDrawable;
    public Drawable mPlaceholderDrawable;
    /**
     * Banner stretched over the padded area beneath everything else, at alpha 11 of 255. It stays
     * null until its load completes.
     */
    public Drawable mBannerDrawable = null;

    // 评论信息
    public CommentItemBean mCommentItemBean;

    /**
     * Right padding plus 11dp. Both the description's width and the star badge's right edge stop
     * this far from the view's right edge.
     */
    public float mRightInset;

    /**
     * Read from the user-name layout on each draw, and then used to centre the star badge on that
     * line.
     */
    public float mUserNameHeight;
    /**
     * Top offset of the user-name layout, copied on every draw so the badge can be centred
     * vertically on that line.
     */
    public float mUserNameTop;
    /**
     * Badge built in setComment from the comment's star value and drawn right-aligned on the
     * user-name line. It stays null until setComment is first called.
     */
    public Drawable mStarDrawable;

    /**
     * Span placed between "来自" and the nickname at 25x25dp. It starts with a default drawable. The
     * avatar callback swaps the drawable on this same span object and invalidates, without
     * rebuilding the cached layout.
     */
    public DrawableImageSpan mPraiseIcon;

    public HomePraiseItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The icon box starts 11dp right of and 13dp below the padding corner and is 33dp square.
        // With zero padding it spans roughly 11dp to 44dp across and 13dp to 46dp down. All text
        // positions are derived from this box.
        int paddingLeft = getPaddingLeft() + DisplayHelper.getInstance().dpToPx(11);
        int paddingTop = getPaddingTop() + DisplayHelper.getInstance().dpToPx(13);
        // 初始化内容显示的边框
        mContentRect = new Rect(paddingLeft, paddingTop, paddingLeft + DisplayHelper.getInstance().dpToPx(33), paddingTop + DisplayHelper.getInstance().dpToPx(33));

        mPlaceholderDrawable = getResources().getDrawable(R.drawable.x7);

        mRightInset = getPaddingRight() + DisplayHelper.getInstance().dpToPx(11);

        mPraiseIcon = new DrawableImageSpan(getResources().getDrawable(R.drawable.Wb)).setBounds(0, 0, DisplayHelper.getInstance().dpToPx(25), DisplayHelper.getInstance().dpToPx(25));

        radius = DisplayHelper.getInstance().dpToPx(8);
        cornerMask = 15;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs. Width is always three quarters of the screen plus horizontal
        // padding, and height is 164dp plus vertical padding, both EXACTLY. For example, a 1080px
        // screen with no padding gives 810px.
        super.onMeasure(MeasureSpec.makeMeasureSpec(BoxApplication.instance.screenWidth * 3 / 4 + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DisplayHelper.getInstance().dpToPx(164) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void drawBackground(Canvas canvas) {
        super.drawBackground(canvas);
    }

    @Override
    public void drawForeground(Canvas canvas) {
        // The banner is drawn first so the icon and text paint over it.
        if (mBannerDrawable != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getWidth() - getPaddingRight();
            int bottom = getHeight() - getPaddingBottom();
            mBannerDrawable.setBounds(left, top, right, bottom);
            mBannerDrawable.draw(canvas);
        }
        // 绘制图标
        if (mIconDrawable == null) {
            mPlaceholderDrawable.setBounds(mContentRect);
            mPlaceholderDrawable.draw(canvas);
        } else {
            mIconDrawable.setBounds(mContentRect);
            mIconDrawable.draw(canvas);
        }
        if (mCommentItemBean != null) {
            // Layout widths come from getWidth(). Before the first layout pass that value is 0,
            // and layouts built then would be cached on the bean with zero or negative widths.
            if (getWidth() > 0) {
                // Title: one bold ellipsized line starting 7dp right of the icon. Its width leaves
                // a further 56dp free at the right edge.
                if (mCommentItemBean.mTitleLayout == null) {
                    mCommentItemBean.mTitleLayout = new LayoutLines(new LayoutBuilder().setBold(true).setText(mCommentItemBean.game.name).setTextSize(DisplayHelper.getInstance().dpToPx(15))
                            .setTextColor(getResources().getColor(R.color.j2)).setWidth(getWidth() - mContentRect.right - DisplayHelper.getInstance().dpToPx(7) - DisplayHelper.getInstance().dpToPx(56)).setEllipsizeEnd(true).setMaxLines(1).build())
                            .setTranslateX(mContentRect.right + DisplayHelper.getInstance().dpToPx(7)).setTranslateY(getPaddingTop() + DisplayHelper.getInstance().dpToPx(14));
                }
                mCommentItemBean.mTitleLayout.draw(canvas);

                // Score line: a 12dp icon, a spacer, then the score with one decimal place. For
                // example, 7.46 becomes "7.5". It sits 19dp below the title's offset.
                if (mCommentItemBean.mScoreLayout == null) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    DrawableImageSpan.appendSpan(spannableStringBuilder, new DrawableImageSpan(getResources().getDrawable(R.drawable.X8)).setBounds(0, 0, DisplayHelper.getInstance().dpToPx(12), DisplayHelper.getInstance().dpToPx(12)));
                    SpacerDrawable.insertSpacer(spannableStringBuilder, 3.0F);
                    spannableStringBuilder.append(String.format("%.1f", mCommentItemBean.game.getScore()));
                    mCommentItemBean.mScoreLayout = new LayoutLines(new LayoutBuilder().setBold(true).setText(spannableStringBuilder).setTextSize(DisplayHelper.getInstance().dpToPx(12))
                            .setTextColor(getResources().getColor(R.color.p0)).setWidth(getWidth()).setEllipsizeEnd(true).setMaxLines(1).build())
                            .setTranslateX(mContentRect.right + DisplayHelper.getInstance().dpToPx(7)).setTranslateY(getPaddingTop() + DisplayHelper.getInstance().dpToPx(33));
                }
                mCommentItemBean.mScoreLayout.draw(canvas);

                // Comment text with emoji spans, starting at the icon's left edge 57dp below the
                // top padding. It spans to mRightInset, is capped at three lines with an ellipsis
                // and has 7dp extra line spacing.
                if (mCommentItemBean.mDescLayout == null) {
                    mCommentItemBean.mDescLayout = new LayoutLines(new LayoutBuilder().setText(EmojiManager.getInstance().buildSpannable(mCommentItemBean.comment.content)).setTextSize(DisplayHelper.getInstance().dpToPx(12))
                            .setTextColor(getResources().getColor(R.color.j2)).setWidth((int) (getWidth() - mContentRect.left - mRightInset)).setSpacingAdd(DisplayHelper.getInstance().dpToPx(7))
                            .setEllipsizeEnd(true).setMaxLines(3).build()).setTranslateX(mContentRect.left).setTranslateY(getPaddingTop() + DisplayHelper.getInstance().dpToPx(57));
                }
                mCommentItemBean.mDescLayout.draw(canvas);

                // Its width stops 59dp plus the right padding short of the right edge, which
                // leaves room for the star badge.
                if (mCommentItemBean.mUserNameLayout == null) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("来自");
                    SpacerDrawable.insertSpacer(spannableStringBuilder, 7.0F);
                    DrawableImageSpan.appendSpan(spannableStringBuilder, mPraiseIcon);
                    SpacerDrawable.insertSpacer(spannableStringBuilder, 6.0F);
                    spannableStringBuilder.append(mCommentItemBean.commentUser.nickName);

                    mCommentItemBean.mUserNameLayout = new LayoutLines(new LayoutBuilder().setText(spannableStringBuilder).setTextSize(DisplayHelper.getInstance().dpToPx(12))
                            .setTextColor(getResources().getColor(R.color.z2)).setWidth(getWidth() - mContentRect.left - DisplayHelper.getInstance().dpToPx(59) - getPaddingRight()).setEllipsizeEnd(true).setMaxLines(1).build());

                    // The line height is needed before translating, so that the line's bottom
                    // rests 14dp above the bottom padding. For example, with height 300, no
                    // padding, a 14dp of 28 and a line of 30, translateY is 242.
                    mUserNameHeight = mCommentItemBean.mUserNameLayout.getLineSpan(0, 0);

                    mCommentItemBean.mUserNameLayout.setTranslateX(mContentRect.left).setTranslateY(getHeight() - (getPaddingBottom() + DisplayHelper.getInstance().dpToPx(14) + mUserNameHeight));
                }
                mCommentItemBean.mUserNameLayout.draw(canvas);
                // Re-read on every draw because mUserNameHeight belongs to the view while the
                // layout is cached on the bean. Rebinding a bean whose layout already exists skips
                // the block above.
                mUserNameHeight = mCommentItemBean.mUserNameLayout.getLineSpan(0, 0);
                mUserNameTop = mCommentItemBean.mUserNameLayout.getTranslateY();

                if (mStarDrawable != null) {
                    // Right edge sits at width minus mRightInset. The badge is vertically centred
                    // on the line: for a 30px line and a 26px badge, top is the line top plus 2.
                    int left = (int) (getWidth() - mRightInset - mStarDrawable.getIntrinsicWidth());
                    int top = (int) (mUserNameTop + (mUserNameHeight - mStarDrawable.getIntrinsicHeight()) / 2);
                    int right = left + mStarDrawable.getIntrinsicWidth();
                    int bottom = top + mStarDrawable.getIntrinsicHeight();
                    mStarDrawable.setBounds(left, top, right, bottom);
                    mStarDrawable.draw(canvas);
                }
            }
        }
    }

    /**
     * The bean must be non-null and carry game, versionInfo and commentUser, because they are
     * dereferenced immediately. Clearing the icon and banner and resetting the avatar span keeps
     * the previous bean's images from showing while new ones load.
     */
    public void setComment(CommentItemBean commentItemBean) {
        mCommentItemBean = commentItemBean;
        mIconDrawable = null;
        mBannerDrawable = null;
        mPraiseIcon.setDrawable(getResources().getDrawable(R.drawable.Wb)).setBounds(0, 0, DisplayHelper.getInstance().dpToPx(25), DisplayHelper.getInstance().dpToPx(25));
        final CommentItemBean item = commentItemBean;
        new ImageLoader.ImageRequestBuilder2().context(getContext()).load(item.game.versionInfo.icon).target(new ReadyTarget() {
            @Override
            public void onReady(int requestId, String url, Drawable drawable) {
                // Loads can finish after the view has been rebound. Checking the bound bean's
                // identity and the URL drops stale results.
                if (mCommentItemBean == item && item.game.versionInfo.icon.equals(url)) {
                    mIconDrawable = drawable;
                    invalidate(mContentRect);
                }
            }
        }.setFileName(item.game.versionInfo.icon)).roundedDefault().start();

        new ImageLoader.ImageRequestBuilder2().context(getContext()).load(item.game.banner).target(new ReadyTarget() {
            @Override
            public void onReady(int requestId, String url, Drawable drawable) {
                if (mCommentItemBean == item && item.game.banner.equals(url)) {
                    // mutate() gives this drawable its own state, so setting alpha does not change
                    // other drawables sharing the same cached state.
                    mBannerDrawable = drawable.mutate();
                    mBannerDrawable.setAlpha(11);
                    invalidate(mContentRect);
                }
            }
        }.setFileName(item.game.banner)).transform(new RoundedCorners(DisplayHelper.getInstance().dpToPx(8))).start();

        // Half the star value, truncated. For example, 9 gives 4 and 10 gives 5.
        final int userStarCount = (int) (item.star / 2f);

        // A count of exactly 5 selects a different string and fill colour. The chosen string is
        // formatted with the count.
        mStarDrawable = new CompoundDrawable().setLabel(new LayoutBuilder().setText(getResources().getString(userStarCount == 5 ? R.string.si : R.string.ri, userStarCount))
                .setTextSize(DisplayHelper.getInstance().dpToPx(10)).setTextColor(getResources().getColor(R.color.D0)).setWidth(BoxApplication.instance.screenWidth).setBold(true).build())
                .setPaddingStart(DisplayHelper.getInstance().dpToPx(3)).setPaddingEnd(DisplayHelper.getInstance().dpToPx(3))
                .setCornerSegments(9).setRadius(DisplayHelper.getInstance().dpToPx(3)).setIntrinsicHeight(DisplayHelper.getInstance().dpToPx(13)).setFillColor(userStarCount < 5 ? 0xFFACD7FF : 0xFFFEB8B4);


        final String iconUrl = commentItemBean.commentUser.headIcon;
        new ImageLoader.ImageRequestBuilder2().context(getContext()).load(iconUrl).target(new ReadyTarget() {
            @Override
            public void onReady(int requestId, String url, Drawable drawable) {
                // Same stale-result guard as above. The whole view is invalidated because the
                // avatar sits in the user-name line, outside mContentRect.
                if (mCommentItemBean == item && iconUrl.equals(url)) {
                    mPraiseIcon.setDrawable(drawable).setBounds(0, 0, DisplayHelper.getInstance().dpToPx(25), DisplayHelper.getInstance().dpToPx(25));
                    invalidate();
                }
            }
        }.setFileName(iconUrl)).circleCrop().start();
    }
}

/*
 * Draws a compact comment card on a canvas: the default avatar, the elapsed time on the right, the
 * nickname, a five-segment rating bar and up to three lines of content with emoji. Its width comes
 * from setWidth rather than from the view, so setWidth, setGameDetailInfo and setCommentItemBean
 * must run before draw. As in the header span, text layouts are built on the first draw and
 * cached. That first draw also moves the icon rect by the padding and turns the name margins into
 * absolute positions.
 */
package cn.jaldenex.bean.span;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.emoji.EmojiManager;
import app.core.manager.common.time.DateFormatter;
import app.ui.progress.SegmentedBarDrawer;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.comment.CommentItemBean;

import text.layout.LayoutBuilder;
import text.layout.LayoutLines;
import app.util.DisplayHelper;

public class GameDetailCommentSpan {

    public Drawable mUserIconDrawable;
    public Drawable mUserDefaultDrawable =
            BoxApplication.sInstance.getResources().getDrawable(R.drawable.ic_default_user_icon);
    public SegmentedBarDrawer mRatingBarDrawable = new SegmentedBarDrawer();

    public LayoutLines mUserNameLayout;
    public LayoutLines mTimeLayout;
    public LayoutLines mContentLayout;

    public Rect mUserIconRect = new Rect();
    public Rect mUserNameMarginRect = new Rect();

    public CommentItemBean mCommentItemBean;

    public GameDetailCommentSpan() {
    }

    /**
     * Card size in pixels; draw reads only width, for the time position and text widths, while
     * height is set to 129dp in setGameDetailInfo.
     */
    public int width, height;

    public void setWidth(int width) {
        this.width = width;
    }
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns until a comment is set and the view has a width; the first pass computes every
     * position from width and the padding, and later passes only redraw the cached layouts.
     */
    public void draw(View view, Canvas canvas) {
        if (mCommentItemBean == null || view.getWidth() == 0){
            return;
        }

        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();

        // 绘制icon
        canvas.save();
        // 仅首次绘制时按内边距偏移
        if (mTimeLayout == null) {
            mUserIconRect.offsetTo(paddingLeft + mUserIconRect.left, paddingTop + mUserIconRect.top);
        }
        mUserDefaultDrawable.setBounds(mUserIconRect);
        mUserDefaultDrawable.draw(canvas);
        canvas.restore();

        // 绘制时间
        if (mTimeLayout == null) {
            mTimeLayout = new LayoutLines(new LayoutBuilder()
                    .setWidth(BoxApplication.sInstance.screenWidth)
                    .setText(DateFormatter.getInstance().formatElapsed(mCommentItemBean.comment.createTime))
                    .setTextColor(0xFFBCBCBC)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(11.0F))
                    .build());

            mTimeLayout.setTranslateX(width - paddingRight - mTimeLayout.lineWidth);
            // Centred vertically on the avatar.
            mTimeLayout.setTranslateY(mUserIconRect.top + (mUserIconRect.height() - (mTimeLayout.descent - mTimeLayout.ascent)) / 2f);
            // The right margin grows by the gap from the time's x to width: with width 1000px,
            // paddingRight 40px and a 100px-wide time, x is 860, so right grows by 140px.
            mUserNameMarginRect.right += width - mTimeLayout.getTranslateX();
        }

        mTimeLayout.draw(canvas);

        // 绘制用户名
        if (mUserNameLayout == null) {
            // The left margin becomes an absolute x after the icon. The right margin already holds
            // the space from the time x to the width, added above.
            mUserNameMarginRect.left += mUserIconRect.right;
            mUserNameLayout = new LayoutLines(new LayoutBuilder()
                    .setWidth(width - mUserNameMarginRect.left - mUserNameMarginRect.right)
                    .setText(mCommentItemBean.commentUser.nickName)
                    .setTextColor(0xFF333333)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(13.0F))
                    .build());

            mUserNameLayout.setTranslateX(mUserNameMarginRect.left);
            // The name, the bottom gap and the rating bar height are centred as one block on the
            // avatar, so the name sits above its centre.
            float topText = mUserIconRect.top +
                    (mUserIconRect.height() - (mUserNameLayout.descent - mUserNameLayout.ascent) - mRatingBarDrawable.getHeight()
                            - mUserNameMarginRect.bottom ) / 2f;
            mUserNameLayout.setTranslateY(topText);
        }
        mUserNameLayout.draw(canvas);

        // 绘制评分
        mRatingBarDrawable.drawSegments(canvas);

        // 绘制内容
        if (mContentLayout == null) {
            mContentLayout = new LayoutLines(new LayoutBuilder()
                    .setWidth(width - paddingLeft - paddingRight)
                    .setText(EmojiManager.getInstance().buildSpannable(mCommentItemBean.comment.content))
                    .setTextColor(0xFF333333)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(13.0F))
                    .setMaxLines(3)
                    .setSpacingAdd(DisplayHelper.getInstance().dpToPx(7.0F))
                    .build());

            // Content spans the padded width at a fixed 59dp from the top, is cut at three lines,
            // and has 7dp added between lines.
            mContentLayout.setTranslateX(paddingLeft);
            mContentLayout.setTranslateY(DisplayHelper.getInstance().dpToPx(59.0F));
        }

        mContentLayout.draw(canvas);
    }

    /**
     * Sets only the comment and the rating value, half the star value over 5 segments, so a star
     * of 7 gives 3.5; no avatar is loaded and the icon rect is left for draw to move.
     */
    public void setCommentItemBean(CommentItemBean commentItemBean) {
        mCommentItemBean = commentItemBean;

        mRatingBarDrawable.setCountAndFraction(5, mCommentItemBean.star / 2f);
    }

    /**
     * Same sizes as the header preset, plus a fixed card height of 129dp.
     */
    public void setGameDetailInfo() {
        setUserIconInfo(38);
        setUserNameInfo(7, 10, 8);
        setRatingBarInfo(49, 9, 1, 0, 0, 0);

        height = DisplayHelper.getInstance().dpToPx(129.0F);
    }

    /**
     * The first argument becomes the bar's total width and the second its height, both in dp.
     */
    public void setRatingBarInfo(int height, int hGap, int padLeft, int padTopH, int padRight, int padBottomH) {
        mRatingBarDrawable.setTotalWidth(DisplayHelper.getInstance().dpToPx(height));
        mRatingBarDrawable.setHeight(DisplayHelper.getInstance().dpToPx(hGap));
        // The bar is width by height with the given spacing between its 5 segments.
        mRatingBarDrawable.setLayout(
                DisplayHelper.getInstance().dpToPx(padLeft),
                DisplayHelper.getInstance().dpToPx(padTopH),
                5,
                DisplayHelper.getInstance().dpToPx(padBottomH));
    }

    /**
     * Square icon at the origin; draw adds the padding on its first pass.
     */
    public void setUserIconInfo(int size){
        int sizePx = 0;

        // icon尺寸
        sizePx = DisplayHelper.getInstance().dpToPx(size);

        mUserIconRect = new Rect(0, 0, sizePx, sizePx);
    }

    public void setUserNameInfo(int left, int right, int bottom) {
        // 单位是dp
        mUserNameMarginRect.left = DisplayHelper.getInstance().dpToPx(left);
        mUserNameMarginRect.right = DisplayHelper.getInstance().dpToPx(right);
        mUserNameMarginRect.bottom = DisplayHelper.getInstance().dpToPx(bottom);
    }

}

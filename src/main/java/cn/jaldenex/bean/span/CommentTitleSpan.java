/*
 * Draws the header row of a comment straight onto a view's canvas: the avatar, the elapsed time
 * and optional IP text on the right, the nickname beside the avatar, a five-segment rating bar
 * and, for the game detail header, a notice. Callers set sizes first (setGameDetailInfo or the
 * three set...Info methods), then call setCommentItemBean, which places the icon by the view's
 * padding and starts the avatar load, then call draw with the view and its canvas. Each text
 * layout is built on the first draw that reaches it and cached in a field. Building the time and
 * name layouts also rewrites mUserNameMarginRect from dp margins into absolute x positions, so
 * these fields carry state between the steps of draw.
 */
package cn.jaldenex.bean.span;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoader;
import app.core.manager.common.time.DateFormatter;
import app.ui.progress.SegmentedBarDrawer;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.comment.CommentItemBean;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import text.layout.LayoutBuilder;
import text.layout.LayoutLines;
import app.util.DisplayHelper;

import java.lang.ref.WeakReference;

public class CommentTitleSpan {

    /**
     * Avatar stored by the image callback in setCommentItemBean; while it is null, draw paints
     * mUserDefaultDrawable instead.
     */
    public Drawable mUserIconDrawable;
    public Drawable mUserDefaultDrawable =
            BoxApplication.sInstance.getResources().getDrawable(R.drawable.ic_default_user_icon);
    public SegmentedBarDrawer mRatingBarDrawable = new SegmentedBarDrawer();

    /**
     * Cached text layouts, each built once on the first draw that reaches it and reused
     * afterwards, so a new comment or a changed view width is not reflected until the field is
     * reset to null.
     */
    public LayoutLines mUserNameLayout;
    public LayoutLines mTimeLayout;
    public LayoutLines mIpAddressLayout;
    public LayoutLines mNoticeLayoutBean;

    /**
     * When true, the rating bar is skipped and the name is centred on the avatar alone.
     */
    public boolean mIsArchive;

    /**
     * When true, draw also lays out the notice string after the rating bar.
     */
    public boolean mIsGameDetailCommentHeader;

    public Rect mUserIconRect = new Rect();
    /**
     * Holds dp margins from setUserNameInfo; draw turns left into the absolute x of the name, adds
     * the time's x to right, and keeps bottom as the gap used when centring the name.
     */
    public Rect mUserNameMarginRect = new Rect();

    public CommentItemBean mCommentItemBean;

    public CommentTitleSpan() {
    }

    /**
     * Returns without painting until a comment with a user is set and the view has a width. Step
     * order matters: the time layout must exist before the IP layout, which is placed from it, and
     * before the name, whose width uses the right margin the time step sets; the rating step sets
     * the left and top values the notice uses.
     */
    public void draw(View view, Canvas canvas) {
        if (mCommentItemBean == null || view.getWidth() == 0){
            return;
        }

        if (mCommentItemBean.commentUser == null) {
            return;
        }

        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();

        int viewWidth = view.getWidth();

        // 绘制icon
        canvas.save();
        if (mUserIconDrawable == null) {
            mUserDefaultDrawable.setBounds(mUserIconRect);
            mUserDefaultDrawable.draw(canvas);
        }else {
            mUserIconDrawable.setBounds(mUserIconRect);
            mUserIconDrawable.draw(canvas);
        }
        canvas.restore();

        // 绘制时间
        if (mTimeLayout == null) {
            mTimeLayout = new LayoutLines(new LayoutBuilder()
                    .setWidth(BoxApplication.sInstance.screenWidth)
                    .setText(DateFormatter.getInstance().formatElapsed(mCommentItemBean.comment.createTime))
                    .setTextColor(BoxApplication.sInstance.getResources().getColor(R.color.comment_info_text))
                    .setTextSize(DisplayHelper.getInstance().dpToPx(11.0F))
                    .build());

            // Right-aligned inside the right padding, with its top level with the avatar's top.
            mTimeLayout.setTranslateX(viewWidth - paddingRight - mTimeLayout.lineWidth);
            mTimeLayout.setTranslateY(mUserIconRect.top);
            // Example: with the 10dp right margin from setGameDetailInfo and a time x of 900px,
            // right becomes 10dp + 900px; the name width below subtracts the same 10dp, so the
            // name area ends at the time's x.
            mUserNameMarginRect.right += mTimeLayout.getTranslateX();
        }

        mTimeLayout.draw(canvas);

        String ipAddressText = mCommentItemBean.comment.getIpAddress();
        // The IP line is drawn only when the comment has non-empty IP text; it is right-aligned
        // like the time and set 5dp below the time layout's getLineSpan(0, 0) value.
        if (!TextUtils.isEmpty(ipAddressText)) {
            if (mIpAddressLayout == null) {
                mIpAddressLayout = new LayoutLines(new LayoutBuilder()
                        .setWidth(BoxApplication.sInstance.screenWidth)
                        .setText(ipAddressText)
                        .setTextColor(BoxApplication.sInstance.getResources().getColor(R.color.comment_info_text))
                        .setTextSize(DisplayHelper.getInstance().dpToPx(11.0F))
                        .build());

                mIpAddressLayout.setTranslateX(viewWidth - paddingRight - mIpAddressLayout.lineWidth);
                float topIpAddress = mTimeLayout.getLineSpan(0, 0) + DisplayHelper.getInstance().dpToPx(5.0F);
                mIpAddressLayout.setTranslateY(topIpAddress);
            }

            mIpAddressLayout.draw(canvas);
        }

        // 绘制用户名
        if (mUserNameLayout == null) {
            // From here left is the absolute x where the name starts: the icon's right edge plus
            // the dp gap.
            mUserNameMarginRect.left += mUserIconRect.right;
            SpannableStringBuilder spannableStringBuilder =
                    new SpannableStringBuilder(mCommentItemBean.commentUser.nickName);
            // starSpannable is appended while empty, so it adds no text and measures zero width in
            // the cut below.
            SpannableStringBuilder starSpannable = new SpannableStringBuilder();

            int topCount = mCommentItemBean.comment.topStatus;
            spannableStringBuilder.append(starSpannable);

            int width = mUserNameMarginRect.right - DisplayHelper.getInstance().dpToPx(10.0F) -
                    mUserNameMarginRect.left;
            Layout layout = new LayoutBuilder()
                    .setWidth(width)
                    .setText(spannableStringBuilder)
                    .setTextColor(0xFF333333)
                    .setTextSize(DisplayHelper.getInstance().dpToPx(13.0F))
                    .build();
            if (layout.getLineCount() > 1) {
                // 需要...
                // width - ... - star
                String dot = "...";
                float dotWidth = layout.getPaint().measureText(dot);
                float starWidth = layout.getPaint().measureText(starSpannable, 0, starSpannable.length());
                int line = layout.getOffsetForHorizontal(0, width - dotWidth - starWidth);
                spannableStringBuilder.clear();
                spannableStringBuilder.append(mCommentItemBean.commentUser.nickName.subSequence(0, line));
                spannableStringBuilder.append(dot);
                spannableStringBuilder.append(starSpannable);
            }

            // Rebuilt with the name colour; the first layout only served to measure the text and
            // find the cut.
            Layout newLayout = new LayoutBuilder()
                    .setWidth(width)
                    .setText(spannableStringBuilder)
                    .setTextColor(BoxApplication.sInstance.getResources().getColor(R.color.comment_user_name_text))
                    .setTextSize(DisplayHelper.getInstance().dpToPx(13.0F))
                    .build();
            mUserNameLayout = new LayoutLines(newLayout);
            mUserNameLayout.setTranslateX(mUserNameMarginRect.left);
            // Archived: centred vertically on the avatar. Otherwise the name, the bottom gap and
            // the rating bar are centred as one block, so the name sits above the avatar's centre.
            if (mIsArchive) {
                float topText = mUserIconRect.top + (mUserIconRect.height() - (mUserNameLayout.descent - mUserNameLayout.ascent)) / 2f;
                mUserNameLayout.setTranslateY(topText);
            } else {
                float topText = mUserIconRect.top +
                        (mUserIconRect.height() - (mUserNameLayout.descent - mUserNameLayout.ascent) - mRatingBarDrawable.getHeight()
                                - mUserNameMarginRect.bottom ) / 2f;
                mUserNameLayout.setTranslateY(topText);
            }
        }

        mUserNameLayout.draw(canvas);

        // 绘制评分
        int left = mUserNameMarginRect.left;
        // The bar's bottom sits 4dp above the avatar's bottom; left and top are reused below to
        // place the notice.
        int top = mUserIconRect.bottom - DisplayHelper.getInstance().dpToPx(4.0F) - mRatingBarDrawable.getHeight();

        if (!mIsArchive) {
            canvas.save();
            canvas.translate(left, top);
            mRatingBarDrawable.drawSegments(canvas);
            canvas.restore();

            // Moves left past the bar so the notice starts after it; when archived, left stays at
            // the name's start.
            left += mRatingBarDrawable != null ? mRatingBarDrawable.getTotalWidth() : 0;
        }

        if (mIsGameDetailCommentHeader) {
            // 绘制提示
            if (mNoticeLayoutBean == null) {
                // The 5dp gap and the width up to the view's right edge are applied only when the
                // notice is first built.
                left += DisplayHelper.getInstance().dpToPx(5.0F);
                Layout layout = new LayoutBuilder()
                        .setWidth(viewWidth - left)
                        .setText(BoxApplication.sInstance.getResources().getString(R.string.game_detail_comment_header_notice))
                        .setTextColor(0xFF999999)
                        .setTextSize(DisplayHelper.getInstance().dpToPx(10.0F))
                        .build();

                mNoticeLayoutBean = new LayoutLines(layout);
                mNoticeLayoutBean.setTranslateX(left);
                float titleBottom = -mUserNameLayout.ascent;
                // Places the notice from the bar's top using the name's ascent and the bar height:
                // with ascent 40px, bar height 27px and top 200px it gets 200 - (40 - 27) / 2 =
                // 193.5.
                float topText = top - (titleBottom - mRatingBarDrawable.getHeight()) / 2f;
                mNoticeLayoutBean.setTranslateY(topText);
            }

            mNoticeLayoutBean.draw(canvas);
        }
    }

    public void setIsArchive(boolean isArchive) {
        mIsArchive = isArchive;
    }

    /**
     * Must run after setUserIconInfo, which replaces mUserIconRect with a new rect; this moves the
     * rect by the view's padding from its current position, so the padding holds only while the
     * rect is not replaced afterwards.
     */
    public void setCommentItemBean(View view, CommentItemBean commentItemBean) {
        mCommentItemBean = commentItemBean;
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        mUserIconRect.offsetTo(paddingLeft + mUserIconRect.left, paddingTop + mUserIconRect.top);

        // With no user, neither the avatar load nor the rating value is set, and draw paints
        // nothing.
        if (mCommentItemBean.commentUser == null) {
            return;
        }
        // The image callback holds the view only weakly, so a pending load does not keep the view
        // reachable; if the view is gone, the drawable is still stored but no redraw is requested.
        final WeakReference<View> wr = new WeakReference<View>(view);
        ImageLoader.loadCircleIntoTarget(view.getContext(), new CustomTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                if (resource instanceof Drawable) {
                    mUserIconDrawable = (Drawable) resource;
                    if (wr.get() != null) {
                        wr.get().invalidate();
                    }
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        }, mCommentItemBean.commentUser.headIcon);

        // Five segments filled to half the star value, so a star of 7 gives 3.5.
        mRatingBarDrawable.setCountAndFraction(5, mCommentItemBean.star / 2f);
    }

    public void setGameDetailCommentHeader(boolean isGameDetailCommentHeader) {
        mIsGameDetailCommentHeader = isGameDetailCommentHeader;
    }

    /**
     * Preset for the game detail header: a 38dp avatar, name gaps of 7, 10 and 8dp, and a bar 49dp
     * wide and 9dp high.
     */
    public void setGameDetailInfo() {
        setUserIconInfo(38);
        setUserNameInfo(7, 10, 8);
        setRatingBarInfo(49, 9, 1, 0, 0, 0);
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
     * Replaces the rect with a square at the origin, size dp on each side; setCommentItemBean adds
     * the padding later.
     */
    public void setUserIconInfo(int size){
        int sizePx = 0;

        // icon尺寸
        sizePx = DisplayHelper.getInstance().dpToPx(size);

        mUserIconRect = new Rect(0, 0, sizePx, sizePx);
    }

    /**
     * Stores the name's left gap after the icon, its right gap before the time and the bottom gap
     * used when centring it, converted from dp to pixels.
     */
    public void setUserNameInfo(int left, int right, int bottom) {
        // 单位是dp
        mUserNameMarginRect.left = DisplayHelper.getInstance().dpToPx(left);
        mUserNameMarginRect.right = DisplayHelper.getInstance().dpToPx(right);
        mUserNameMarginRect.bottom = DisplayHelper.getInstance().dpToPx(bottom);
    }

}

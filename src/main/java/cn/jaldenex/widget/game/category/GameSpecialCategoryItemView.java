/*
 * An icon view for a category item that draws a backdrop drawable around its content and a label
 * drawable near the bottom corner. The constructor reads the backdrop's own padding so
 * drawBackdrop can extend it outward past the view padding. setAdItem creates the label drawable
 * once and caches it on the AdItemBean, and onDraw places it by its intrinsic size after the
 * parent has drawn. onMeasure turns the parent's ratio fields into an exact size on one axis, then
 * zeroes them while the parent measures.
 */
package cn.jaldenex.widget.game.category;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import text.layout.LayoutBuilder;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.ad.AdItemBean;

import com.garnorio.views.icon.RoundedCornersIconView;

import app.ui.progress.PaddedLabelDrawable;

/**
 * 专题下的分类条目
 */
public class GameSpecialCategoryItemView extends RoundedCornersIconView {

    // drawable
    public Drawable paddingDrawable = null;
    // rect
    public Rect paddingRect = new Rect();

    public Drawable placeholderDrawable = null;

    public AdItemBean adItem = null;

    /**
     * getPadding fills paddingRect with the drawable's insets, which drawBackdrop uses as an
     * outward extension.
     */
    public GameSpecialCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paddingDrawable = getResources().getDrawable(R.drawable.sb);
        paddingDrawable.getPadding(paddingRect);
    }

    @Override
    public void drawBackdrop(Canvas canvas) {
        // Each edge moves outward by the drawable's inset. Example: paddingLeft 8 and a left inset
        // of 6 give left = 2, so the drawable's inner edge lines up with the content edge.
        int left = getPaddingLeft() - paddingRect.left;
        int top = getPaddingTop() - paddingRect.top;
        int right = getWidth() - getPaddingRight() + paddingRect.right;
        int bottom = getHeight() - getPaddingBottom() + paddingRect.bottom;
        paddingDrawable.setBounds(left, top, right, bottom);
        paddingDrawable.draw(canvas);
    }

    @Override
    public int getContentTop() {
        return getPaddingTop();
    }

    @Override
    public int getContentLeft() {
        return getPaddingLeft();
    }

    /**
     * Returns the content's right edge coordinate (width minus right padding), not a span.
     * getContentHeight likewise returns the bottom edge.
     */
    @Override
    public int getContentWidth() {
        return getWidth() - getPaddingRight();
    }

    @Override
    public int getContentHeight() {
        return getHeight() - getPaddingBottom();
    }

    /**
     * The label is built only when the bean has none, so a bean bound again keeps its cached
     * drawable. It uses a default LayoutBuilder label, 43dp horizontal padding and 17dp height.
     */
    public void setAdItem(AdItemBean adItemBean) {
        adItem = adItemBean;
        if (adItem.mCategoryDrawable == null) {
            adItem.mCategoryDrawable = new PaddedLabelDrawable()
                    .setLabel(new LayoutBuilder()
                            .build())
                    .setPaddingHorizontal(DisplayHelper.getInstance().dpToPx(43f))
                    .setHeight(DisplayHelper.getInstance().dpToPx(17f));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adItem != null && adItem.mCategoryDrawable != null) {
            // The label's right edge sits at the width minus the left padding, and its bottom at
            // the height minus the bottom padding. Example: width 200, paddingLeft 10, intrinsic
            // width 60 gives left 130 and right 190.
            int left = getWidth() - getPaddingLeft() - adItem.mCategoryDrawable.getIntrinsicWidth();
            int top = getHeight() - getPaddingBottom() - adItem.mCategoryDrawable.getIntrinsicHeight();
            int right = left + adItem.mCategoryDrawable.getIntrinsicWidth();
            int bottom = top + adItem.mCategoryDrawable.getIntrinsicHeight();
            adItem.mCategoryDrawable.setBounds(left, top, right, bottom);
            adItem.mCategoryDrawable.draw(canvas);
        }
    }

    /**
     * An exact width wins, and the height is derived from it. Otherwise an exact height yields a
     * derived width. With neither exact, the height is still derived from the available width.
     * Nothing is forced unless both ratio parts are positive.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int curWidth = width - getPaddingLeft() - getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int curHeight = height - getPaddingTop() - getPaddingBottom();
        int realWidth = getRealWidth(curHeight) + getPaddingLeft() + getPaddingRight();
        int realHeight = getRealHeight(curWidth) + getPaddingTop() + getPaddingBottom();
        if (mRatio_y > 0 && mRatio_x > 0) {
            if (widthMode == MeasureSpec.EXACTLY) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY);
            }
        }
        // The parent measures with both ratio fields at zero, so it receives only the adjusted
        // specs. They are restored afterwards for the next pass.
        int x = mRatio_x, y = mRatio_y;
        mRatio_x = mRatio_y = 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mRatio_x = x;
        mRatio_y = y;
    }
}

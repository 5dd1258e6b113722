/*
 * Arranges the children in a fixed two-row grid that is sized from the width alone. Child 0 is
 * wide, child 1 sits beside it on the first row, and later children fill the second row left to
 * right in equal cells. onMeasure gives every child an exact size, and onLayout places the
 * children from the padding using those measured sizes, so it depends on measure having run first.
 */
package cn.jaldenex.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.util.DisplayHelper;

public class HomeVideoRecommendLayout extends FrameLayout {

    /**
     * The same gap is used between cells horizontally and between the two rows.
     */
    public int spacing = DisplayHelper.getInstance().dpToPx(8.0F);

    public HomeVideoRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The incoming bounds are overwritten; placement starts at the padding, relative to this
        // view.
        left = getPaddingLeft();
        top = getPaddingTop();
        int childCount = getChildCount();
        int childLeft, childTop, childRight, childBottom;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            childLeft = left;
            childTop = top;
            childRight = left + child.getMeasuredWidth();
            childBottom = top + child.getMeasuredHeight();

            child.layout(childLeft, childTop, childRight, childBottom);
            left = childRight + spacing;
            // The first two children fill the first row; the rest start a new row
            if (i == 1) {
                top = childBottom + spacing;
                left = getPaddingLeft();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        width = width - getPaddingLeft() - getPaddingRight();
        // Example: content width 340 and spacing 8 give itemWidth 108, itemHeight 125 (108 * 123 /
        // 106 with integer division) and mainItemWidth 224; the second row fits three cells at 0,
        // 116 and 232, and any further child runs past the right edge.
        int itemWidth = (width - spacing * 2) / 3;
        int itemHeight = itemWidth * 123 / 106;
        // The first child takes the remaining width beside one small item
        int mainItemWidth = width - itemWidth - spacing;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(i == 0 ? mainItemWidth : itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Always exactly two rows tall whatever the child count; the incoming height spec is
        // ignored.
        int height = itemHeight * 2 + spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthSize, height);
    }

}

/*
 * Row layout that measures its children from last to first, so later children keep their width and
 * earlier ones are squeezed into whatever width remains. It then lays them out left to right at
 * the full view height.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 从左到右横向排列子视图；测量时从最后一个子视图开始，超出剩余宽度的子视图会被压缩
 */
public class HorizontalLayout extends ViewGroup {

    public HorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int height = getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (View.GONE == childView.getVisibility()) continue;
            int right = left + childView.getMeasuredWidth();
            // Children span the whole view height from top 0, ignoring top padding. GONE children
            // take no space.
            childView.layout(left, 0, right, height);
            left = right;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The result height is the tallest visible child, or the vertical padding if no child is
        // taller. Padding is not added on top of a child's height.
        int maxHeight = 0 + getPaddingTop() + getPaddingBottom();
        // 表示可以显示的宽度
        int resultWidth = width - getPaddingRight() - getPaddingLeft();
        // 循环测量子view
        for (int i = getChildCount() - 1; i > -1; i--) {
            View childView = getChildAt(i);
            if (View.GONE != childView.getVisibility()) {
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                // A child wider than the space left is remeasured at exactly that space. With
                // width 300 and children of 100, 150 and 120: 120 leaves 180, 150 leaves 30, and
                // the first child is cut to 30.
                if (childView.getMeasuredWidth() > resultWidth) {
                    // 在这里使用可显示的最大宽度来重新测量，这里是大于号，所以到这里宽度就是可显示的最大宽度
                    childView.measure(MeasureSpec.makeMeasureSpec(resultWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
                }
                resultWidth -= childView.getMeasuredWidth();
                int height = childView.getMeasuredHeight();
                if (maxHeight <= height) {
                    maxHeight = height;
                }
            }
        }
        // The width is the spec's size, whatever its mode.
        setMeasuredDimension(width, maxHeight);
    }
}

/*
 * LinearLayout that places its children in equal-width slots spread across the full inner width,
 * with equal gaps between them. The first child is flush with the left padding and the last with
 * the right padding.
 */
package ui.widget.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SpreadLayout extends LinearLayout {
    public SpreadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the no-draw flag that layouts normally set, so this view's onDraw is called.
        setWillNotDraw(false);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount > 0) {
            View firstChild = getChildAt(0);
            // Every slot uses the first child's measured width. For example, inner width 300 with
            // 3 children 60 wide gives a space of (300-180)/2 = 60 and lefts 0, 120 and 240.
            int childWidth = firstChild.getMeasuredWidth();
            // 只有一个子View时没有间距
            int space = childCount > 1
                    ? (getWidth() - getPaddingLeft() - getPaddingRight() - childCount * childWidth) / (childCount - 1)
                    : 0;
            t = getPaddingTop();
            // Children reach the full view height; only the top padding is applied.
            b = getHeight();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                l = getPaddingLeft() + space * i + childWidth * i;
                r = l + childWidth;
                child.layout(l, t, r, b);
            }
        }
    }
}

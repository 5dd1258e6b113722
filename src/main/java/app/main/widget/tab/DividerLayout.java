/*
 * Linear layout that paints a divider strip in a resource color along its bottom edge. When it has
 * children, it lays them out itself in equal-width columns aligned to its bottom. The strip's
 * height comes from a dimension resource, and its bounds are reset on every layout pass.
 */
package app.main.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.jaldenex.R;

/**
 * 类描述：底部有一个矩形分割线
 */
public class DividerLayout extends LinearLayout {

    public int dividerHeight;
    public Drawable dividerDrawable;

    public DividerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerHeight = getResources().getDimensionPixelOffset(R.dimen.y3);
        dividerDrawable = getResources().getDrawable(R.color.D0);
        // Layouts skip drawing by default; without this, the overridden draw would not run and the
        // divider would not appear.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        //dividerDrawable绘制在内容下面
        dividerDrawable.draw(canvas);
        super.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The strip spans the full width and covers the bottom dividerHeight pixels.
        dividerDrawable.setBounds(0, getHeight() - dividerHeight, getWidth(), getHeight());
        if (getChildCount() > 0) {
            int lastChildRight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View itemView = getChildAt(i);
                // Each child is bottom-aligned at its measured height; padding and gravity are not
                // applied.
                int itemTop = getHeight() - itemView.getMeasuredHeight();
                // The width is split evenly: width 300 with 3 children gives slots 0–100, 100–200
                // and 200–300, and width 301 leaves 1 pixel unused at the right because of integer
                // division.
                int itemRight = lastChildRight + getWidth() / getChildCount();
                itemView.layout(lastChildRight, itemTop, itemRight, getHeight());
                lastChildRight = itemRight;
            }
        } else {
            // With no children, the normal linear layout runs.
            super.onLayout(changed, l, t, r, b);
        }
    }
}

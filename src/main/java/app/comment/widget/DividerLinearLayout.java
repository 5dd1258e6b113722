/*
 * Stacks child views top to bottom and paints a divider drawable in the gap below every child
 * except the last. onMeasure adds one divider height per gap, onLayout leaves exactly that gap
 * between children, and onDraw paints each divider from a child's bottom edge. All three must
 * agree on dividerHeight.
 */
package app.comment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.jaldenex.R;

public class DividerLinearLayout extends LinearLayout {
    public int dividerStart = 0;
    public int dividerEnd = 0;
    public int dividerHeight = 0;
    public Drawable divider = null;

    public DividerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Vg);
        // The divider height defaults to 1 px when the attribute is absent, and the start and end
        // insets default to 0.
        dividerHeight = array.getDimensionPixelOffset(5, 1);
        divider = array.getDrawable(0);
        dividerStart = array.getDimensionPixelOffset(3, 0);
        dividerEnd = array.getDimensionPixelOffset(4, 0);
        array.recycle();

        // A ViewGroup skips onDraw by default, so without this call no dividers would be drawn.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // 绘制分割线
        if (divider != null) {
            int count = getChildCount();
            // 绘制最后一个不需要，所以只需要绘制到倒数第二个
            for(int i = 0; i < count - 1; i++) {
                View v = getChildAt(i);
                // 绘制的区域
                int left = getPaddingLeft() + dividerStart;
                int top = v.getBottom();
                int right = (getWidth() - getPaddingRight() - dividerEnd);
                int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int count = getChildCount();
        int top = 0;
        for(int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int measuredHeight = child.getMeasuredHeight();
            // Children go at x 0 with the full width and start from y 0, ignoring padding, margins
            // and gravity. Each following child starts dividerHeight below the previous child's
            // bottom.
            child.layout(0, top, width, top + measuredHeight);
            top += measuredHeight + dividerHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        // For example, three children and a 2 px divider add 4 px to the height LinearLayout
        // measured.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + (count - 1) * dividerHeight);
    }
}

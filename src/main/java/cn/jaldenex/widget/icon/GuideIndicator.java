/*
 * Draws a row of three page dots centered horizontally, using the active drawable for the dot at
 * selectedIndex and the inactive drawable for the others. The selected index comes from a styled
 * attribute at construction or from setSelectedIndex, which redraws.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

public class GuideIndicator extends View {

    public Drawable inactiveDot = getResources().getDrawable(R.drawable.H8);

    public Drawable activeDot = getResources().getDrawable(R.drawable.I8);

    public int selectedIndex;

    public int dotCount;

    public int dotWidth;

    public int dotSpacing;

    public GuideIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Hj);

        // Both values are read by index into the styleable array and default to 0.
        selectedIndex = typedArray.getInt(1, 0);
        dotCount = typedArray.getInt(0, 0);


        typedArray.recycle();

        dotWidth = getResources().getDimensionPixelOffset(R.dimen.Z0);
        dotSpacing = getResources().getDimensionPixelOffset(R.dimen.o1);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int l;
        // Example: width 100, no padding, intrinsic width 10 and spacing 6 give l = (100 - 30 -
        // 12) / 2 = 29, so with dotWidth 10 the dots start at 29, 45 and 61.
        l = (getWidth() - getPaddingLeft() - getPaddingRight() - activeDot.getIntrinsicWidth() * 3 - dotSpacing * 2) / 2;
        for (int i = 0; i < 3; i++) {
            Drawable dot;
            // An index outside 0 to 2 leaves all three dots inactive.
            if (selectedIndex == i) {
                dot = activeDot;
            } else {
                dot = inactiveDot;
            }
            // Each dot is stretched to the full view height.
            dot.setBounds(l + (dotWidth + dotSpacing) * i, 0, l + (dotWidth + dotSpacing) * i + dotWidth, getHeight());
            dot.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}

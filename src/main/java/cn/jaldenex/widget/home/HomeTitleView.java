/*
 * TextView that replaces default drawing with its own. It draws only the first text line,
 * bottom-aligned in the padded area, and an arrow drawable at the right edge centred vertically on
 * that line.
 */
package cn.jaldenex.widget.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jaldenex.R;

public class HomeTitleView extends TextView {

    public Drawable arrowDrawable;

    public HomeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowDrawable = getResources().getDrawable(R.drawable.H5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // getLayout() is null before the text is laid out. Any exception is printed, and that
        // frame draws nothing.
        try {
            canvas.save();
            // Moves the origin so the first line's bottom rests on the bottom padding. For
            // example, height 100, bottom padding 10 and a 40px line put the origin at y 50.
            canvas.translate(getPaddingLeft(), getHeight() - getPaddingBottom() - (getLayout().getLineBottom(0) - getLayout().getLineTop(0)));
            getLayout().draw(canvas);
            canvas.restore();

            canvas.save();
            int left = getWidth() - getPaddingRight() - arrowDrawable.getIntrinsicWidth();
            // Centres the arrow on the line. Using the numbers above with a 20px arrow, top = 90 -
            // 10 - 20 = 60, inside the line's 50 to 90.
            int top = getHeight() - getPaddingBottom() - (getLayout().getLineBottom(0) - getLayout().getLineTop(0) - arrowDrawable.getIntrinsicHeight()) / 2 - arrowDrawable.getIntrinsicHeight();
            int right = left + arrowDrawable.getIntrinsicWidth();
            int bottom = top + arrowDrawable.getIntrinsicHeight();
            arrowDrawable.setBounds(left, top, right, bottom);
            arrowDrawable.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

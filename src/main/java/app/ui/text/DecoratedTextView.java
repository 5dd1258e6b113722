/*
 * Text view that paints a decorated backdrop under its text: a full-size background, a header
 * strip along the top, a filled content rectangle, and two icons sitting in square slots at the
 * right end. onLayout recomputes every rectangle and drawable bound from the current size and
 * dimension resources, and onDraw only paints with what onLayout last set, so the rectangles stay
 * empty until the first layout pass. The text itself is drawn last, over the decoration.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

public class DecoratedTextView extends AppCompatTextView {

    public Paint paint;
    public Drawable leftDrawable;
    public Drawable rightDrawable;

    public Drawable backgroundDrawable;

    public int contentColor;
    public RectF contentRect;

    public int headerColor;
    public RectF headerRect;

    public DecoratedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftDrawable = getResources().getDrawable(R.drawable.f6);
        rightDrawable = getResources().getDrawable(R.drawable.h6);

        backgroundDrawable = getResources().getDrawable(R.color.D0);

        contentColor = getResources().getColor(R.color.C0);
        contentRect = new RectF();

        headerColor = getResources().getColor(R.color.p1);
        headerRect = new RectF();

    }



    @Override
    public void onDraw(Canvas canvas) {
        // Any exception while painting is printed and swallowed; it also skips super.onDraw, so
        // the text is not drawn for that frame.
        try {
            canvas.save();

            backgroundDrawable.draw(canvas);

            // The header is painted before the content rectangle, so where the two overlap the
            // content colour wins.
            paint.setColor(headerColor);
            canvas.drawRect(headerRect,paint);

            paint.setColor(contentColor);
            canvas.drawRect(contentRect,paint);

            leftDrawable.draw(canvas);
            rightDrawable.draw(canvas);

            canvas.restore();

            super.onDraw(canvas);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        headerRect.left = 0;
        headerRect.top = 0;
        headerRect.right = getWidth();
        headerRect.bottom = getResources().getDimension(R.dimen.P0);
        // the right drawable is centred in the square at the right end,
        // the left drawable in the square just before it
        int squareLeft = getWidth() - getHeight();
        int contentRight = getWidth();
        // Integer centring in the rightmost square. For width 300, height 40 and a 24-wide
        // drawable: squareLeft = 260 and iconLeft = 260 + 8 = 268.
        int iconLeft = squareLeft + (getHeight() - rightDrawable.getIntrinsicWidth()) / 2;
        int iconTop = 0 +(getHeight() - rightDrawable.getIntrinsicHeight()) / 2;
        int iconRight = iconLeft + rightDrawable.getIntrinsicWidth();
        int iconBottom = iconTop + rightDrawable.getIntrinsicHeight();
        rightDrawable.setBounds(iconLeft,iconTop,iconRight,iconBottom);

        // Step one square left for the left icon: with width 300 and height 40, squareLeft goes
        // from 260 to 220, so the content rectangle ends at 220, clear of both icon squares.
        squareLeft = squareLeft - getHeight();
        contentRight = squareLeft;
        iconLeft = squareLeft + (getHeight() - leftDrawable.getIntrinsicWidth()) / 2;
        iconTop = 0 +(getHeight() - leftDrawable.getIntrinsicHeight()) / 2;
        iconRight = iconLeft + leftDrawable.getIntrinsicWidth();
        iconBottom = iconTop + leftDrawable.getIntrinsicHeight();
        leftDrawable.setBounds(iconLeft,iconTop,iconRight,iconBottom);

        // The layout parameters are reused as scratch values; the background always spans the
        // whole view from 0,0.
        right = getWidth();
        bottom = getHeight();
        backgroundDrawable.setBounds(0,0,right,bottom);

        // The content rectangle is inset by R0 at top and bottom, starts at T0 on the left and
        // stops at the left icon's square.
        float inset = getResources().getDimension(R.dimen.R0);
        contentRect.left = getResources().getDimension(R.dimen.T0);
        contentRect.top = inset;
        contentRect.right = contentRight;
        contentRect.bottom = getHeight() - inset;
    }

}

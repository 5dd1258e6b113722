/*
 * Draws a carousel page indicator: a dark rounded track of count cells, each dotSize wide, with
 * one white cell that slides along it. setPositionOffset stores the pager position and the
 * fractional scroll offset and redraws. onDraw then places the highlight (position % count +
 * offset) cells from the track's left edge. Both rectangles keep top 0, so they fill the view's
 * height.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;

public class CarouselIndicator extends View {

    public int count = 1;
    public int position;
    public float offset;
    public float radius = DisplayHelper.getInstance().dpToPx(2.0F);
    public Paint paint = null;
    public int dotSize = DisplayHelper.getInstance().dpToPx(10.0F);

    public int trackColor = 0x66000000;
    public int indicatorColor = 0xffffffff;
    public RectF trackRect = null;
    public RectF indicatorRect = null;

    public CarouselIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackRect = new RectF();
        indicatorRect = new RectF();
    }

    public void setCount(int count) {
        this.count = count;
        // A count of 0 is stored as 1, so the modulo in onDraw never divides by zero.
        if (count == 0) {
            this.count = 1;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            int len = dotSize * count;
            // Centres the track, for example width 100 with 3 cells of 10 px gives a left edge of
            // 35.
            trackRect.left = (getWidth() - len)/2;
            trackRect.right = trackRect.left + len;
            trackRect.bottom = getHeight();
            paint.setColor(trackColor);
            canvas.drawRoundRect(trackRect, radius, radius, paint);

            int index = position % count;
            paint.setColor(indicatorColor);

            // For example position 4, count 3 and offset 0.5 give index 1, so left = 35 + 10 + 5 =
            // 50, halfway between cells 1 and 2.
            indicatorRect.left = trackRect.left + index * dotSize + offset * dotSize;
            indicatorRect.right = indicatorRect.left + dotSize;
            indicatorRect.bottom = getHeight();
            canvas.drawRoundRect(indicatorRect, radius, radius, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPositionOffset(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

}

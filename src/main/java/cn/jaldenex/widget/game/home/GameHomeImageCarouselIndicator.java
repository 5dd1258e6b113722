/*
 * Draws a carousel page indicator: a translucent rounded track made of one dotWidth segment per
 * page, centered horizontally, with an opaque segment that slides along it. setPosition stores the
 * page and the scroll fraction, then redraws. onDraw turns those two values into the sliding
 * segment's x position.
 */
package cn.jaldenex.widget.game.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;

public class GameHomeImageCarouselIndicator extends View {

    public float cornerRadius = DisplayHelper.getInstance().dpToPx(2);
    public int dotWidth = DisplayHelper.getInstance().dpToPx(10);
    public int position;
    public int pageCount;
    public float positionOffset;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int inactiveColor = 0x66000000;
    public int activeColor = 0xFFFFFFFF;
    public RectF trackRect = new RectF();
    public RectF indicatorRect = new RectF();

    public GameHomeImageCarouselIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int pageCount) {
        // This does not call invalidate, so the new count shows only on the next redraw, for
        // example after setPosition.
        this.pageCount = pageCount;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try{
            int width = dotWidth * pageCount;

            // 游标背景(条形)
            trackRect.left = (getWidth() - width) / 2;
            // The track is centered with integer halving; width 300 with 5 pages of 30px gives
            // left 75 and right 225. The top is never set and stays 0, so the track fills the full
            // height.
            trackRect.right = trackRect.left + width;
            trackRect.bottom = getHeight();

            paint.setColor(inactiveColor);
            canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);

            // 选中的游标(条形)
            paint.setColor(activeColor);

            // The offset moves the segment continuously; position 2 with offset 0.5 puts its left
            // edge at 75+60+15=150.
            indicatorRect.left = trackRect.left + position * dotWidth +
                    positionOffset * dotWidth;
            indicatorRect.right = indicatorRect.left + dotWidth;
            indicatorRect.bottom = getHeight();

            canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, paint);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPosition(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }
}

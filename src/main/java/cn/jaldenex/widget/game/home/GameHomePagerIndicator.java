/*
 * Draws a row of rounded dots for a pager, one per count, with the dot at currentPosition in
 * selectedColor and, when selectedWidth is positive, wider than the others. Sizes, colors and
 * gravity come from R.styleable.aj in the constructor. setCount and setCurrentPosition redraw, and
 * onDraw lays the dots left to right from a start x chosen by gravity.
 */
package cn.jaldenex.widget.game.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

public class GameHomePagerIndicator extends View {

    public Paint paint;
    public RectF rect;
    public int normalColor;
    public int selectedColor;
    public int gap;
    public int dotWidth;
    public int selectedWidth;
    public int gravity;
    public int count;
    public int currentPosition;

    public GameHomePagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.aj);
        normalColor = array.getColor(2, 0);
        selectedColor = array.getColor(3, 0);
        gap = array.getDimensionPixelOffset(0, 0);
        dotWidth = array.getDimensionPixelOffset(5, 0);
        selectedWidth = array.getDimensionPixelOffset(4, 0);
        // When gravity is unset it defaults to Gravity.CENTER; the other attributes default to 0.
        gravity = array.getInt(1, Gravity.CENTER);
        array.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try{
            float start = 0;
            // CENTER matches only when both the horizontal and vertical centering bits are set,
            // and a gravity matching neither branch leaves start at 0, ignoring padding. Width
            // 300, count 4, gap 10, dotWidth 20 and selectedWidth 40 center at (300-30-60-40)/2 =
            // 85.
            if ((gravity & Gravity.CENTER) == Gravity.CENTER) {
                if (selectedWidth == 0) {
                    start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (count - 1) * gap - (count) * dotWidth) / 2;
                } else {
                    start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (count - 1) * gap - (count - 1) * dotWidth - selectedWidth) / 2;
                }
            } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
                if (selectedWidth == 0) {
                    start = getWidth() - getPaddingRight() - (count - 1) * gap - count * dotWidth;
                } else {
                    start = getWidth() - getPaddingRight() - (count - 1) * gap - (count - 1) * dotWidth - selectedWidth;
                }
            }
            for (int i = 0; i < count; i++) {
                // With currentPosition 1 in that example, the dots span 85-105, 115-155, 165-185
                // and 195-215.
                float r = start + (currentPosition == i && selectedWidth > 0 ? selectedWidth : dotWidth);
                float b = getHeight();
                rect.set(start, 0, r, b);
                // Half the height, taken with integer division, makes each dot's ends fully round.
                float xRadius = getHeight() / 2;
                float yRadius = getHeight() / 2;
                paint.setColor(currentPosition == i ? selectedColor : normalColor);
                canvas.drawRoundRect(rect, xRadius, yRadius, paint);
                start = r + gap;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }
}

/*
 * Draws a horizontal row of count circles and marks currentPosition with a second circle painted
 * over it. Size, colors or drawables, starting position and alignment come from styled attributes.
 * onMeasure sizes the row at four radii per circle. onDraw computes a left offset from alignment,
 * then calls drawAllCircles and after it drawCurrentCircle, so the marker sits on top. Every
 * setter except setCount calls invalidate after storing its value.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import cn.jaldenex.R;

import app.util.BitmapUtil;

public class CircleFlowIndicator extends View {

    public static final int ALIGN_CENTER = 0;

    public static final int DEFAULT_ACTIVE_COLOR = 0xff519a83;
    public static final int DEFAULT_INACTIVE_COLOR = 0xff7fc7c5;
    /**
     * Radius in pixels; circle centers are four radii apart, leaving one diameter of gap between
     * neighbours.
     */
    public int circleSize;
    public int activeColor, inactiveColor;
    public Paint paint = new Paint();

    public Drawable activeDrawable;
    public Drawable inactiveDrawable;
    public int currentPosition;
    /**
     * 0 centers the row, 1 aligns it to the left padding, 2 to the right padding; any other value
     * leaves the offset at 0.
     */
    public int alignment;

    public static final int DEFAULT_COUNT = 3;
    public static final int DEFAULT_CIRCLE_SIZE = 10;

    public int count;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.T5);
        count = typedArray.getInt(0, DEFAULT_COUNT);
        circleSize = typedArray.getDimensionPixelSize(3, DEFAULT_CIRCLE_SIZE);
        activeDrawable = typedArray.getDrawable(2);
        inactiveDrawable = typedArray.getDrawable(4);
        currentPosition = typedArray.getInt(5, 0);
        alignment = typedArray.getInt(1, ALIGN_CENTER);
        paint.setAntiAlias(true);
        // A drawable that is neither null nor a ColorDrawable leaves activeColor at 0; it is drawn
        // as a drawable, so the color is not consulted.
        if (activeDrawable == null) {
            activeColor = DEFAULT_ACTIVE_COLOR;
        } else if (activeDrawable instanceof ColorDrawable) {
            activeColor = BitmapUtil.getColor(activeDrawable, DEFAULT_ACTIVE_COLOR);
        }

        if (inactiveDrawable == null) {
            inactiveColor = DEFAULT_INACTIVE_COLOR;
        } else if (inactiveDrawable instanceof ColorDrawable) {
            inactiveColor = BitmapUtil.getColor(inactiveDrawable, DEFAULT_ACTIVE_COLOR);
        }

        typedArray.recycle();
    }

    private void drawAllCircles(Canvas canvas, int paddingX, int paddingY) {
        // Без drawable или с ColorDrawable рисуем круги цветом
        if (activeDrawable == null || activeDrawable instanceof ColorDrawable) {
            // OR-ing in 0xff000000 forces full opacity whatever alpha the stored color had.
            paint.setColor(0xff000000 | activeColor);
            for (int i = 0; i < count; i++) {
                // The center x for circle i is (4i+1)*circleSize + paddingX; with circleSize 10
                // and paddingX 50, the three default circles sit at 60, 100 and 140.
                canvas.drawCircle((i * 4 + 1) * circleSize + paddingX, paddingY, circleSize, paint);
            }
        } else {
            for (int i = 0; i < count; i++) {
                // Drawables get a 2*circleSize square starting at the circle's left edge; its
                // vertical span is fixed from circleSize/2 to 5*circleSize/2, independent of the
                // view height.
                activeDrawable.setBounds(circleSize * 4 * i + paddingX, circleSize / 2, circleSize * 4 * i + paddingX + circleSize * 2, circleSize * 5 / 2);
                activeDrawable.draw(canvas);
            }
        }
    }

    public void setInactiveColor(int inactive) {
        this.inactiveColor = 0xff000000 | inactive;
        this.inactiveDrawable = null;
        invalidate();
    }

    /**
     * Заданное число кругов
     */
    public int getCount() {
        return count;
    }

    public void setInactiveDrawable(Drawable drawable) {
        this.inactiveDrawable = drawable;
        invalidate();
    }

    /**
     * Заданное положение круга
     */
    public void setCurrentPosition(int currentPosition) {
        // count must not be 0 or the modulo throws ArithmeticException; a position past the end
        // wraps, e.g. 4 with count 3 becomes 1.
        this.currentPosition = currentPosition % count;
        invalidate();
    }

    /**
     * Установка числа для отображения
     */
    public void setCount(int count) {
        // Neither invalidates nor requests layout, so the new count appears only on a later draw
        // or measure pass.
        this.count = count;
    }

    /**
     * Функция определения цвета активного элемента
     */
    public void setActiveColor(int count) {
        // Clearing activeDrawable sends drawAllCircles down the color path.
        this.activeColor = 0xff000000 | count;
        this.activeDrawable = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int paddingY = getHeight() / 2;
        int paddingX = 0;
        // 0 - по центру, 1 - слева, 2 - справа
        switch (alignment) {
            case ALIGN_CENTER:
                // Centers a span of 2*(2*count-1) radii: for circleSize 10, count 3 and an
                // unpadded 200 px view, paddingX = (200-100)/2 = 50.
                paddingX = (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * (2 * count - 1) * circleSize) / 2;
                break;
            case 1:
                paddingX = getPaddingLeft() + circleSize;
                break;
            case 2:
                // For width 200, no padding, count 3 and circleSize 10 this gives 200-120+10 = 90,
                // so the last center is at 180 and its edge at 190.
                paddingX = getWidth() - getPaddingRight() - 4 * count * circleSize + circleSize;
                break;
        }
        drawAllCircles(canvas, paddingX, paddingY);
        drawCurrentCircle(canvas, paddingX, paddingY);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Four radii per circle across and three radii down, plus padding; the defaults give 120
        // by 30 px before padding.
        int minimumWidth = circleSize * 4 * count + getPaddingLeft() + getPaddingRight();
        int minimumHeight = circleSize * 3 + getPaddingTop() + getPaddingBottom();

        if (widthMode == MeasureSpec.EXACTLY) {
            // An exact size below the minimum is raised to the minimum; AT_MOST and UNSPECIFIED
            // both measure to the minimum.
            measuredWidth = Math.max(minimumWidth, widthSize);
        } else {
            measuredWidth = minimumWidth;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = Math.max(heightSize, minimumHeight);
        } else {
            measuredHeight = minimumHeight;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setActiveDrawable(Drawable drawable) {
        this.activeDrawable = drawable;
        invalidate();
    }

    public void drawCurrentCircle(Canvas canvas, int paddingX, int paddingY) {
        // Same geometry as drawAllCircles, but only at currentPosition and with the inactive color
        // or drawable.
        if (inactiveDrawable == null || inactiveDrawable instanceof ColorDrawable) {
            paint.setColor(0xff000000 | inactiveColor);
            canvas.drawCircle((currentPosition * 4 + 1) * circleSize + paddingX, paddingY, circleSize, paint);
        } else {
            inactiveDrawable.setBounds(circleSize * 4 * currentPosition + paddingX, circleSize / 2, circleSize * 4 * currentPosition + paddingX + circleSize * 2, circleSize * 5 / 2);
            inactiveDrawable.draw(canvas);
        }
    }
}

/*
 * Horizontal bar that draws a rounded background track and a rounded fill whose width is
 * progress/max of the view width. onLayout fills rect with the view size and sets the corner
 * radius to the height. onDraw reuses that rect, so it relies on a layout having happened first.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.jaldenex.R;

public class ProgressView extends View {

    public int max;
    public int progress;

    // 画笔
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 区域对象
    public RectF rect = new RectF();

    // 背景颜色
    public int backgroundColor = getResources().getColor(R.color.j0);
    // 进度颜色
    public int progressColor;

    // 圆角
    public float cornerRadius;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressColor = getResources().getColor(R.color.p0);
        // Replaces the color's alpha with the view's alpha at construction: an alpha of 0.5 gives
        // 127.
        progressColor = progressColor & 0xffffff | ((int) (getAlpha() * 255)) << 24;
    }

    public ProgressView setMax(int max) {
        this.max = max;
        return this;
    }

    public ProgressView setProgress(int progress) {
        this.progress = progress;
        invalidate();
        return this;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        paint.reset();
        paint.setColor(backgroundColor);
        rect.right = getWidth();
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // A max of 0 is replaced by 100 and kept in the field, so an unset max treats progress as
        // a percentage.
        if (max == 0) {
            max = 100;
        }

        // The fill width is width × progress / max, computed in float: width 200, progress 30 and
        // max 100 give 60. The next draw resets right to the full width first.
        rect.right *= progress;
        rect.right /= max;
        paint.setColor(progressColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        cornerRadius = getHeight();
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();
    }
}

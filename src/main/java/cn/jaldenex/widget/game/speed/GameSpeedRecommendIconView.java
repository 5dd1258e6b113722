/*
 * Dims the icon by painting a half-transparent black rounded rectangle over it after
 * RatioImageView has drawn. onLayout keeps maskRect equal to the view's size, and onDraw paints it
 * with 8dp corners.
 */
package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.garnorio.views.icon.RatioImageView;

import app.util.DisplayHelper;

public class GameSpeedRecommendIconView extends RatioImageView {
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF maskRect = new RectF();

    public GameSpeedRecommendIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0x80000000 is black with alpha 0x80, roughly half opacity.
        maskPaint.setColor(0x80000000);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(maskRect, DisplayHelper.getInstance().dpToPx(8),DisplayHelper.getInstance().dpToPx(8), maskPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        maskRect.left = 0;
        maskRect.top = 0;
        maskRect.right = getWidth();
        maskRect.bottom = getHeight();
    }
}

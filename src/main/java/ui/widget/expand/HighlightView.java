/*
 * Fills the whole view with one of two resource colours, chosen by the highlighted flag, then
 * covers the area between the top and bottom padding with white. Only the two padding bands show
 * the chosen colour. onLayout recomputes that white rectangle from the current size.
 */
package ui.widget.expand;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.jaldenex.R;

public class HighlightView extends View {

    public Paint highlightPaint;
    /**
     * White area in view coordinates: full width, from the top padding down to the bottom padding.
     */
    public Rect highlightBounds;

    public boolean highlighted;

    public int highlightColor;
    public int normalColor;

    public HighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightBounds = new Rect();

        Resources resources = getResources();
        highlightColor = resources.getColor(R.color.n1);
        normalColor = resources.getColor(R.color.p0);
    }

    /**
     * Does not invalidate. The new colour appears on the next draw the caller triggers.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 先铺背景色，再在上下内边距之间绘制白色矩形
        if (highlighted) {
            canvas.drawColor(highlightColor);
        } else {
            canvas.drawColor(normalColor);
        }

        highlightPaint.setColor(Color.WHITE);
        canvas.drawRect(highlightBounds, highlightPaint);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed on every layout pass so the white band follows size and padding changes.
        highlightBounds.left = 0;
        highlightBounds.top = getPaddingTop();
        highlightBounds.right = getWidth();
        highlightBounds.bottom = getHeight() - getPaddingBottom();
    }
}

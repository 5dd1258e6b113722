/*
 * A rounded picture thumbnail that adds two overlays after drawing the image: a selection mark in
 * the top-right corner while the view is selected, and, in the reviewing state, a darkened image
 * with a fixed text label centered on it. onLayout positions the mark, and onDraw applies or
 * clears the filter on every pass, so calling setReviewing is enough to switch both effects.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

import app.util.DisplayHelper;

import com.garnorio.views.icon.RoundedCornersIconView;

public class PictureIconView extends RoundedCornersIconView {

    public int margin;

    public Drawable selectedDrawable;

    public Paint textPaint;

    public boolean reviewing;

    public PictureIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Gap from the top and right edges used to place the selection mark.
        margin = context.getResources().getDimensionPixelOffset(R.dimen.K0);
        cornerMask = 15;
        cornerRadius = DisplayHelper.getInstance().dpToPx(6.0F);
        selectedDrawable = getResources().getDrawable(R.drawable.v6);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(16.0F));
    }

    /**
     * Ascent is negative in FontMetrics, so the difference is the full line height; for example,
     * ascent -15 and descent 4 give 19.
     */
    public float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mark's bounds are set only in onLayout, so before the first layout it has its
        // default empty bounds.
        if (isSelected() && selectedDrawable != null) {
            selectedDrawable.draw(canvas);
        }
        if(reviewing){
            if(getDrawable() != null) {
                // Integer.MIN_VALUE is 0x80000000, black at half alpha, laid over the image
                // pixels; the filter stays on the drawable until the else branch clears it.
                getDrawable().setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            }
            int top = textPaint.getFontMetricsInt().top;
            int bottom = textPaint.getFontMetricsInt().bottom;

            int ascent = textPaint.getFontMetricsInt().ascent;
            int descent = textPaint.getFontMetricsInt().descent;


            // Centers the text's top-to-bottom box vertically; for example, height 100, top -20
            // and bottom 5 give 50 + 12 - 5 = 57.
            int baseLine = (getHeight() / 2) + (bottom - top) / 2 - bottom;
            // With CENTER alignment, x is the horizontal midpoint of the text.
            canvas.drawText("审核中", getWidth() / 2, baseLine, textPaint);
        }else{
            if(getDrawable() != null) {
                getDrawable().clearColorFilter();
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (selectedDrawable != null) {
            int l = getWidth() - margin - selectedDrawable.getIntrinsicWidth();
            int t = margin;
            selectedDrawable.setBounds(l, t, l + selectedDrawable.getIntrinsicWidth(), t + selectedDrawable.getIntrinsicHeight());
        }
    }

    public void setReviewing(boolean reviewing) {
        this.reviewing = reviewing;
        invalidate();
    }
}

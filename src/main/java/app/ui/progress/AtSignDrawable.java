/*
 * Draws a single "@" character at 13 dp in a resource color, and reports its measured text size as
 * the intrinsic size.
 */
package app.ui.progress;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import app.util.DisplayHelper;
import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

public class AtSignDrawable extends ColorDrawable {

    public Paint textPaint;
    public String text = "@";
    public int width, height;
    public float baseline;

    public AtSignDrawable() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPx(13));
        Resources res = BoxApplication.instance.getResources();
        textPaint.setColor(res.getColor(R.color.j2));

        // One pixel is added because the casts truncate the float text metrics.
        width = (int) textPaint.measureText(text) + 1;
        height = (int) (textPaint.descent() - textPaint.ascent() + 1);
        // ascent is negative, so a baseline of -ascent puts the tops of the glyphs at y = 0.
        baseline = -textPaint.ascent();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The text is drawn at the canvas origin and does not move with the drawable's bounds.
        canvas.drawText(text, 0, baseline, textPaint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }
}

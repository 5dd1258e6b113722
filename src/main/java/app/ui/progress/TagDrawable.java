/*
 * Draws a pill-shaped tag with a fixed intrinsic size of 70 by 19 dp: a rounded light background,
 * an icon at the top left inset by 2 dp, and one line of text. onBoundsChange places the icon and
 * computes the text origin. draw paints the background, then the icon, then translates the canvas
 * and draws the label.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import text.layout.LayoutBuilder;
import app.util.DisplayHelper;

public class TagDrawable extends ColorDrawable {

    public Drawable iconDrawable = DisplayHelper.getInstance().getDrawable(R.drawable.q8);
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF backgroundRect = new RectF();
    public Layout label;

    public int width = DisplayHelper.getInstance().dpToPx(70);
    public int height = DisplayHelper.getInstance().dpToPx(19);
    public int backgroundColor = 0xFFDDEFFF;

    public float textX, textY;

    public TagDrawable() {
        backgroundPaint.setColor(backgroundColor);

        label = new LayoutBuilder()
                .setText(BoxApplication.s.getResources().getString(R.string.Le))
                .setTextColor(DisplayHelper.getInstance().getColor(R.color.p0))
                .setWidth(BoxApplication.s.screenWidth)
                .setTextSize(DisplayHelper.getInstance().dpToPx(12)).setUseStaticLayout(true).build();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(backgroundRect, backgroundRect.height() / 2, backgroundRect.height() / 2, backgroundPaint);
        iconDrawable.draw(canvas);

        canvas.translate(textX, textY);
        label.draw(canvas);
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

    @Override
    public void onBoundsChange(Rect bounds) {
        backgroundRect.set(bounds);

        int padding = DisplayHelper.getInstance().dpToPx(2);

        int right = padding + iconDrawable.getIntrinsicWidth();
        int bottom = padding + iconDrawable.getIntrinsicHeight();

        // The icon's position is measured from 0,0, not from bounds.left and bounds.top.
        iconDrawable.setBounds(padding, padding, right, bottom);

        // With background width 140, padding 4 and an icon 24 wide, right is 28. A 60 px label
        // then gets textX 28+(140-28-4-60)/2=52.
        textX = right + (backgroundRect.width() - right - padding - label.getLineWidth(0)) / 2 ;

        // descent minus ascent is the full font height, because ascent is negative. A height of 38
        // and a font height of 20 give textY 9.
        textY = (backgroundRect.height() - (label.getPaint().descent() - label.getPaint().ascent())) / 2;
    }
}

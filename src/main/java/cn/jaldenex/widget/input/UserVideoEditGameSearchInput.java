/*
 * EditText with an AtSignDrawable as its left compound drawable. After normal drawing it paints a
 * light grey line along its bottom edge, 1 dp high and full width.
 */
package cn.jaldenex.widget.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import app.ui.progress.AtSignDrawable;

import app.util.DisplayHelper;

public class UserVideoEditGameSearchInput extends EditText {

    public Paint linePaint;

    public UserVideoEditGameSearchInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xffeeeeee);

        setCompoundDrawablesWithIntrinsicBounds(new AtSignDrawable(), null, null, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn after super.onDraw so the line lies on top of the text and background.
        canvas.drawRect(0, getHeight() - DisplayHelper.getInstance().dpToPx(1.0F), getWidth(), getHeight(), linePaint);
    }
}

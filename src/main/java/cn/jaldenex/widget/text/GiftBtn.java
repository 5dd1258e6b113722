/*
 * A button that, when a right compound drawable is set, draws its text and that icon itself as a
 * pair centred horizontally. Without that drawable it falls back to normal TextView drawing.
 * setText caches the string and its width, onLayout computes a vertically centred baseline, and
 * onDraw uses both with its own bold paint.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

import app.util.DisplayHelper;

public class GiftBtn extends AppCompatTextView {

    public String text;
    public Paint textPaint;
    public int iconSize;
    public int iconPadding = DisplayHelper.getInstance().dpToPx(3f);
    public float textWidth;
    public float baseline;
    public boolean showIcon;

    public GiftBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(getResources().getDimension(R.dimen.z1));
        textPaint.setColor(getResources().getColor(R.color.D0));
        textPaint.setFakeBoldText(true);
        iconSize = DisplayHelper.getInstance().dpToPx(13f);
        // super may already have called setText from the XML attributes before textPaint existed.
        // text has no initializer, so it keeps that value, and its width is measured here.
        if (text != null) {
            textWidth = textPaint.measureText(text);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable icon = getCompoundDrawables()[2];
        if (icon != null) {
            // For example, width 300, icon 39, padding 9 and text 120 give left 66, and the icon
            // starts at 66 + 120 + 9 = 195.
            float left = (getWidth() - iconSize - iconPadding - textWidth) / 2;
            canvas.drawText(getText().toString(), left, baseline, textPaint);
            int iconLeft = (int) (left + textWidth + iconPadding);
            int iconTop = (getHeight() - iconSize) / 2;
            // The icon is scaled to an iconSize square, centred vertically, whatever its intrinsic
            // size.
            icon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
            icon.draw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float textHeight = textPaint.descent() - textPaint.ascent();
        float textTop = (getHeight() - textHeight) / 2;
        // With height 90, ascent -30 and descent 8: text height 38, top 26, baseline 56.
        baseline = textTop - textPaint.ascent();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text leaves the cached text and width unchanged.
        if (!TextUtils.isEmpty(text)) {
            this.text = text.toString();
            if (textPaint != null) {
                textWidth = textPaint.measureText(text.toString());
            }
        }
        super.setText(text, type);
    }

}

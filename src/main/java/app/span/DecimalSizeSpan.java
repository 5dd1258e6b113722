/*
 * Formats a number to one decimal place and resizes only the digit after the point, converting the
 * span's size from dp to pixels on every draw.
 */
package app.span;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import app.util.DisplayHelper;
import app.util.ViewUtils;

public class DecimalSizeSpan extends CharacterStyle {

    public float size;

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextSize(DisplayHelper.getInstance().dpToPx(size));
    }

    public static CharSequence buildDecimalText(float value, float size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = String.format("%.1f", value);
        builder.append(text);
        // Example: 12.34 formats to "12.3"; the point is at index 2, so the span covers index 3 to
        // 4, the digit 3.
        int index = builder.toString().indexOf(".");
        int start = index + 1;
        int end = start + 1;

        DecimalSizeSpan textSpan = new DecimalSizeSpan();
        textSpan.size = size;
        ViewUtils.applySpan(builder, textSpan, start, end);

        return builder;
    }

}

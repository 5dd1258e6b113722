/*
 * A LinkSpan that restyles its text with an optional color, size and fake bold. It dims the color
 * while pressed and enabled, and it passes itself to a listener on click.
 */
package text.span;

import android.text.TextPaint;
import android.view.View;

public class StyledLineSpan extends LinkSpan {
    public int color;
    public boolean bold;
    public float textSize;

    public int altColor;

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setAltColor(int altColor) {
        this.altColor = altColor;
    }

    public int getAltColor() {
        return altColor;
    }


    public LineClickListener listener;

    public interface LineClickListener {
        void onLineClick(StyledLineSpan span);
    }

    public void setListener(LineClickListener listener) {
        this.listener = listener;
    }

    public LineClickListener getListener() {
        return listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Color 0 leaves the paint's color unchanged, and the base link color and underline are
        // not applied here.
        if (color != 0) {
            if (isPressed() && isEnabled()) {
                // The pressed color keeps the RGB and forces alpha to 0x80, so 0xFF3366CC becomes
                // 0x803366CC.
                ds.setColor(0x80ffffff & (color | 0x80000000));
            } else {
                ds.setColor(color);
            }
        }

        // A size of 0 or less keeps the paint's size.
        if (textSize > 0) {
            ds.setTextSize(textSize);
        }

        ds.setFakeBoldText(bold);
    }

    @Override
    public void onClick(View view) {
        // This runs whether or not the span is enabled, and the view is invalidated before the
        // listener is called.
        view.invalidate();
        if (listener != null) {
            listener.onLineClick(this);
        }
    }
}

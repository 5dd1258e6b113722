/*
 * Reports the width and height fields as its intrinsic size while draw paints nothing, so it
 * occupies room without showing anything.
 */
package else_.super_.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;

import text.span.DrawableImageSpan;
import app.util.DisplayHelper;

public class SpacerDrawable extends BitmapDrawable {
    public int width;
    public int height;

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {

    }

    public static void insertSpacer(Editable buffer, float dp) {
        // Converts dp to pixels for the width, keeps the height at 1 so the gap is purely
        // horizontal, and hands the spacer to DrawableImageSpan.appendDrawable with buffer.
        int pixels = DisplayHelper.getInstance().dpToPx(dp);

        DrawableImageSpan.appendDrawable(buffer, new SpacerDrawable().setWidth(pixels).setHeight(1));
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    public SpacerDrawable setWidth(int width) {
        this.width = width;
        return this;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public SpacerDrawable setHeight(int height) {
        this.height = height;
        return this;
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

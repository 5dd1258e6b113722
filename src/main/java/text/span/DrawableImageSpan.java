/*
 * Places a Drawable inline in text by spanning it over placeholder characters. The static append
 * helpers add the placeholder and attach the span. getSize sizes the line from the drawable's
 * bounds, and draw positions the drawable vertically within that line. The drawable field, when
 * set, takes precedence over the one passed to ImageSpan.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.style.ImageSpan;

import app.util.ViewUtils;

public class DrawableImageSpan extends ImageSpan {
    /**
     * The image covers these characters on screen, but they stay in the Editable.
     */
    public static final String PLACEHOLDER_TEXT = "图片";
    public boolean useIntrinsicBounds;
    public Object tag;
    public Drawable drawable;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawableImageSpan(Drawable drawable) {
        this(drawable, ALIGN_BASELINE);
    }

    public DrawableImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
        setDrawable(drawable);
    }

    public static void appendImageSpan(Editable editable, DrawableImageSpan imageSpan,
                                       boolean useIntrinsicBounds) {
        // A null span appends nothing, not even the placeholder.
        if (imageSpan == null) {
            return;
        }
        // Otherwise the drawable keeps whatever bounds the caller set, and getSize and draw rely
        // on those bounds.
        if (useIntrinsicBounds) {
            imageSpan.drawable.setBounds(0, 0, imageSpan.drawable.getIntrinsicWidth(),
                    imageSpan.drawable.getIntrinsicHeight());
        }
        int start = editable.length();
        editable.append(PLACEHOLDER_TEXT);
        ViewUtils.applySpan(editable, imageSpan, start, start + PLACEHOLDER_TEXT.length());
    }

    public static void appendDrawable(Editable editable, Drawable drawable) {
        DrawableImageSpan span = new DrawableImageSpan(drawable);
        appendImageSpan(editable, span, true);
    }

    public static void appendSpan(Editable editable, DrawableImageSpan span) {
        appendImageSpan(editable, span, false);
    }

    public void setUseIntrinsicBounds(boolean useIntrinsicBounds) {
        this.useIntrinsicBounds = useIntrinsicBounds;
    }

    public DrawableImageSpan setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DrawableImageSpan setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float transY;
        int bitmapDrawableHeight = drawable.getBounds().height();
        int textViewHeight = bottom - top;
        // This is the distance from the line top to the top of the text's ascent, so top +
        // transBaseY is the upper edge of the text.
        float transBaseY = y - top + fm.ascent;
        float textHeight = fm.descent - fm.ascent;
        float VOffSet = fm.bottom - fm.top;

        // When the line is taller than the drawable, the drawable is centered on the text's
        // ascent-to-descent box. For example, top 0, y 40, ascent -30, descent 10 and a 20-pixel
        // drawable give transY = 0 + 10 + 10 = 20.
        if (textViewHeight > bitmapDrawableHeight) {
            if (textHeight > bitmapDrawableHeight) {
                transY = top + transBaseY + (textHeight - bitmapDrawableHeight) / 2;
            } else {
                transY = top + transBaseY + (textHeight - bitmapDrawableHeight) / 2;
                if (transY < 0) {
                    transY = top;
                }
            }

        } else {
            // Otherwise the drawable is centered in the line, and integer division rounds the
            // offset down.
            transY = (textViewHeight - drawable.getBounds().height()) / 2 + top;
        }

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable != null) {
            return drawable;
        }
        return super.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();

        if (fm != null) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            float drHeight = rect.bottom - rect.top;


            // A drawable taller than the font's top-to-bottom height makes the line as tall as the
            // drawable. For example, drHeight 60 and fontHeight 40 give top 20 and bottom 40, so
            // ascent -40 and descent 20 span 60 pixels.
            if (fontHeight < rect.height()) {

                int top = (int) (drHeight / 2 - fontHeight / 4 + 0.5f);
                int bottom = (int) (drHeight / 2 + fontHeight / 4 + 0.5f);

                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;

            } else {

                // Otherwise the paint's metrics are rounded and copied, so the line keeps the
                // font's height.
                fm.ascent = (int) (fontMetrics.ascent + 0.5f);
                fm.top = (int) (fontMetrics.top + 0.5f);
                fm.bottom = (int) (fontMetrics.bottom + 0.5f);
                fm.descent = (int) (fontMetrics.descent + 0.5f);

            }

        }

        // The span's advance is the right edge of the bounds, which equals the width when the left
        // bound is 0.
        return rect.right;
    }

    public DrawableImageSpan setBounds(int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        return this;
    }
}

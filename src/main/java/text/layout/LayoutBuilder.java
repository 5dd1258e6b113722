/*
 * Collects text and style settings through chained setters and turns them into an Android text
 * Layout in build(). build() styles the shared TextPaint and lays the text out once, as a
 * StaticLayout or a DynamicLayout. If the result has more lines than maxLines, it cuts the text at
 * the last allowed line, may append an ellipsis, and lays it out again. build() rewrites the
 * builder's text and paint fields, so a second call works on the already shortened text.
 */
package text.layout;

import android.graphics.Paint;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.util.ViewUtils;

public class LayoutBuilder {
    /**
     * This default suffix is used when ellipsisText is null or empty, and its measured width is
     * reserved at the end of the last kept line.
     */
    public static final String ellipsis = "...";
    public float textSize = 0.0f;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    public int textColor = 0;
    /**
     * Zero leaves the ellipsis in the paint's text color; any other value colors only the appended
     * ellipsis.
     */
    public int linkColor = 0;
    public boolean bold = false;
    public int width = 0;
    public float spacingMultiplier = 1.0f;
    public float spacingAdd = 0.0f;

    /**
     * The line limit is checked after the first layout pass, and this default never triggers
     * truncation.
     */
    public int maxLines = Integer.MAX_VALUE;
    public boolean ellipsizeEnd = false;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public CharSequence text = null;
    public CharSequence ellipsisText = null;
    public boolean includePad = false;
    public boolean useStaticLayout = false;


    public LayoutBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public LayoutBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public LayoutBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public LayoutBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public LayoutBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public LayoutBuilder setShadow(float shadowRadius, float shadowDx, float shadowDy, int shadowColor) {
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;
        return this;
    }

    public LayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public LayoutBuilder setEllipsisText(CharSequence ellipsisText) {
        this.ellipsisText = ellipsisText;
        return this;
    }

    public LayoutBuilder setLinkColor(int color) {
        this.linkColor = color;
        return this;
    }

    public LayoutBuilder setIncludePad(boolean includePad) {
        this.includePad = includePad;
        return this;
    }

    public LayoutBuilder setEllipsizeEnd(boolean ellipsizeEnd) {
        this.ellipsizeEnd = ellipsizeEnd;
        return this;
    }

    public LayoutBuilder setSpacingAdd(float spacingAdd) {
        this.spacingAdd = spacingAdd;
        return this;
    }

    public LayoutBuilder setSpacingMultiplier(float spacingMultiplier) {
        this.spacingMultiplier = spacingMultiplier;
        return this;
    }

    public LayoutBuilder setUseStaticLayout(boolean useStaticLayout) {
        this.useStaticLayout = useStaticLayout;
        return this;
    }

    public Layout build() {
        // A null text becomes an empty sequence so the layouts below get a non-null value; this
        // also overwrites the field.
        if (text == null) text = "";
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setFakeBoldText(bold);
        Layout layout;
        if (useStaticLayout) {
            layout = new StaticLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd, includePad);
        } else {
            layout = new DynamicLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd, includePad);
        }
        int lineCount = layout.getLineCount();
        if (lineCount > maxLines) {
            if (ellipsizeEnd) {
                int endIndex;
                boolean userSetEllipsisText = !TextUtils.isEmpty(ellipsisText);
                if (userSetEllipsisText) {
                    // Finds the character offset on the last allowed line where the ellipsis
                    // should start, leaving room for its width. For example, with width 300 and an
                    // ellipsis that measures 20 pixels, the cut falls at the character nearest x =
                    // 280 on line maxLines - 1.
                    endIndex = layout.getOffsetForHorizontal(maxLines - 1, width - paint.measureText(ellipsisText, 0, ellipsisText.length()));
                } else {
                    endIndex = layout.getOffsetForHorizontal(maxLines - 1, width - paint.measureText(ellipsis));
                }
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                // Keeps every character before the cut, including all earlier lines, so the text
                // shown ends just before the ellipsis.
                CharSequence substringSequence = text.subSequence(0, endIndex);
                stringBuilder.append(substringSequence);
                if (linkColor != 0) {
                    int start = stringBuilder.length();
                    stringBuilder.append(userSetEllipsisText ? ellipsisText : ellipsis);
                    int end = stringBuilder.length();
                    ViewUtils.applySpan(stringBuilder, new ForegroundColorSpan(linkColor), start, end);
                } else {
                    stringBuilder.append(userSetEllipsisText ? ellipsisText : ellipsis);
                }
                text = stringBuilder;
            } else {
                // Without an ellipsis, the cut is the offset nearest the right edge of the last
                // allowed line.
                int lineEnd = layout.getOffsetForHorizontal(maxLines - 1, width);
                text = text.subSequence(0, lineEnd);
            }
            // The shortened text is always laid out again as a StaticLayout, whatever
            // useStaticLayout asked for.
            layout = new StaticLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd, includePad);
        }
        // The shadow is set only when an offset or the radius is positive; for example, shadowDx
        // -2, shadowDy 0 and radius 0 leave the paint without a shadow layer.
        if (shadowDx > 0 || shadowDy > 0 || shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        return layout;
    }

}

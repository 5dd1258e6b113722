/*
 * Fluent builder that collects text style settings; build applies them to its TextPaint and
 * creates a StaticLayout or DynamicLayout at the wrap width. When the text wraps to more than
 * maxLines lines, build cuts it at the last allowed line and rebuilds it as a StaticLayout. The
 * cut can append "..." or custom ellipsis text, coloured with linkColor when that is non-zero.
 * build overwrites text and configures paint, so a later build starts from the truncated text and
 * the same paint.
 */
package app.text.layout;

import android.graphics.Paint;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class TextLayoutBuilder {

    public static final String ELLIPSIS = "...";

    /**
     * Size in pixels, applied to paint in build.
     */
    public float textSize = 0;
    public int textColor = 0;
    public int linkColor = 0;
    public boolean bold = false;
    public int width = 0;//转行宽度
    public float spacingMult = 1;//行间距倍数
    public float spacingAdd = 0;//行间距高度
    /**
     * Unlimited by default, so no truncation happens unless this is set.
     */
    public int maxLines = Integer.MAX_VALUE;
    public boolean ellipsize = false;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    /**
     * One paint reused by every build. A shadow layer once set is not removed by a later build
     * with zero shadow values.
     */
    public TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public CharSequence text = null;
    /**
     * Null or empty means the default ELLIPSIS is used.
     */
    public CharSequence ellipsisText = null;
    public boolean includePad = false;
    /**
     * False gives a DynamicLayout, but a truncated result is always rebuilt as a StaticLayout.
     */
    public boolean useStaticLayout = false;

    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;

    public TextLayoutBuilder setShadow(float radius, float dx, float dy, int color) {
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = color;
        return this;
    }

    public TextLayoutBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public TextLayoutBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    /**
     * 控制行间距（不包含文字高度）
     */
    public TextLayoutBuilder setSpacingAdd(float spacingAdd) {
        this.spacingAdd = spacingAdd;
        return this;
    }

    /**
     * 控制行间距倍数
     */
    public TextLayoutBuilder setSpacingMult(float spacingMult) {
        this.spacingMult = spacingMult;
        return this;
    }

    /**
     * @param ellipsize 最后一行显示...
     */
    public TextLayoutBuilder setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    public TextLayoutBuilder setUseStaticLayout(boolean useStaticLayout) {
        this.useStaticLayout = useStaticLayout;
        return this;
    }

    public TextLayoutBuilder setIncludePad(boolean includepad) {
        this.includePad = includepad;
        return this;
    }

    public TextLayoutBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public Layout build() {
        // Null text becomes empty text, so the layouts always receive non-null text.
        if (this.text == null) {
            this.text = "";
        }
        this.paint.setTextSize(this.textSize);
        this.paint.setColor(this.textColor);
        this.paint.setFakeBoldText(this.bold);
        Layout layout;
        if (this.useStaticLayout) {
            layout = new StaticLayout(this.text, this.paint, this.width, this.alignment, this.spacingMult, this.spacingAdd, this.includePad);
        } else {
            layout = new DynamicLayout(this.text, this.paint, this.width, this.alignment, this.spacingMult, this.spacingAdd, this.includePad);
        }
        // Truncation happens only when wrapped lines exceed maxLines. The cut point is found on
        // line maxLines - 1, the last line kept.
        if (layout.getLineCount() > this.maxLines) {
            int end;
            if (this.ellipsize) {
                boolean useCustomText = !TextUtils.isEmpty(this.ellipsisText);
                CharSequence ellipsis = ELLIPSIS;
                if (useCustomText) {
                    // Finds the character offset nearest the x position that leaves room for the
                    // ellipsis. With width 300 and an ellipsis measuring 24, the cut falls near x
                    // = 276 on the last kept line.
                    end = layout.getOffsetForHorizontal(this.maxLines - 1,
                            this.width - this.paint.measureText(this.ellipsisText, 0, this.ellipsisText.length()));
                } else {
                    end = layout.getOffsetForHorizontal(this.maxLines - 1, this.width - this.paint.measureText(ELLIPSIS));
                }
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(this.text.subSequence(0, end));
                // A linkColor of 0 means no colour span, so fully transparent black cannot be
                // chosen as the ellipsis colour.
                if (this.linkColor != 0) {
                    int start = stringBuilder.length();
                    stringBuilder.append(useCustomText ? this.ellipsisText : ellipsis);
                    end = stringBuilder.length();
                    stringBuilder.setSpan(new ForegroundColorSpan(this.linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    stringBuilder.append(useCustomText ? this.ellipsisText : ellipsis);
                }
                this.text = stringBuilder;
            } else {
                // Without ellipsis, the text is cut at the right edge of the last allowed line.
                end = this.maxLines - 1;
                end = layout.getOffsetForHorizontal(end, this.width);
                this.text = this.text.subSequence(0, end);
            }
            layout = new StaticLayout(this.text, this.paint, this.width, this.alignment, this.spacingMult, this.spacingAdd, this.includePad);
        }
        // The shadow is applied only when the radius or an offset is positive, so negative offsets
        // alone do not set one.
        if (this.shadowDx > 0 || this.shadowDy > 0 || this.shadowRadius > 0) {
            paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        }
        return layout;
    }

    public TextLayoutBuilder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public TextLayoutBuilder setLinkColor(int linkColor) {
        this.linkColor = linkColor;
        return this;
    }

    public TextLayoutBuilder setEllipsisText(CharSequence text) {
        this.ellipsisText = text;
        return this;
    }


    public TextLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public TextLayoutBuilder setTextSize(float px) {
        this.textSize = px;
        return this;
    }
}

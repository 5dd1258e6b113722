/*
 * Builds styled text by pairing a CharacterStyle that overrides paint color, size and fake bold
 * with a fluent Builder. The Builder formats a template, marks the range to style and appends an
 * optional HTML suffix. buildText is a shortcut through the Builder. The Builder copies its fields
 * into a fresh span at build time, so the span keeps only the values set before build was called.
 */
package app.span;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import app.span.link.HtmlLinkSpan;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import app.util.DisplayHelper;
import app.util.ViewUtils;

public class ColorSizeSpan extends CharacterStyle {

    /**
     * Zero means keep the paint's existing color, so fully transparent black cannot be applied
     * through this span.
     */
    public int color;
    /**
     * In pixels, not dp; zero or negative keeps the paint's size.
     */
    public float textSize;
    public boolean bold;

    /**
     * source is appended unstyled; text goes through the Builder without a highlight, so all of it
     * gets the 11 dp, non-bold D0 style.
     */
    public static SpannableStringBuilder buildText(String source, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(source);

        builder.append(new ColorSizeSpan.Builder()
                .setTemplate(text)
                .setTextSize(DisplayHelper.getInstance().dpToPx(11.0F))
                .setBold(false)
                .setColorRes(R.color.D0)
                .build());
        return builder;
    }

    public ColorSizeSpan setColor(int color) {
        this.color = color;
        return this;
    }

    public ColorSizeSpan setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public ColorSizeSpan setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    @Override
    public void updateDrawState(TextPaint ds) {

        if (color != 0)
            ds.setColor(color);

        if (textSize > 0)
            ds.setTextSize(textSize);

        // Set on every draw, so a span with bold false also turns off fake bold that another style
        // may have set before it.
        ds.setFakeBoldText(bold);
    }

    public static class Builder {

        public int color;
        public String template;
        public String highlight;
        public float textSize;
        public boolean bold;
        public String suffix;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        /**
         * Resolves the color right away through the application's resources, so the field holds a
         * color int, not the resource id.
         */
        public Builder setColorRes(int res) {
            this.color = BoxApplication.instance.getResources().getColor(res);
            return this;
        }

        public Builder setTextRes(int res) {
            this.template = BoxApplication.instance.getResources().getString(res);
            return this;
        }

        public Builder setTemplate(String template) {
            this.template = template;
            return this;
        }

        public Builder setHighlight(String highlight) {
            this.highlight = highlight;
            return this;
        }

        /**
         * template must be set before this is called.
         */
        public CharSequence build() {
            CharSequence on = template;
            int start = 0;
            int end = on.length();
            // With a highlight, template is a format string and highlight is its argument, and
            // only the first occurrence of highlight in the result is styled. Example: template
            // "Saved %s today" with highlight "3 min" gives "Saved 3 min today", start 6, end 11.
            // Without a highlight, the whole template is used verbatim and styled.
            if (TextUtils.isEmpty(highlight) == false) {
                on = String.format(on.toString(), highlight);
                start = on.toString().indexOf(highlight);
                end = start + highlight.length();
            }

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(on);

            ColorSizeSpan span = new ColorSizeSpan();
            span.color = color;
            span.textSize = textSize;
            span.bold = bold;

            ViewUtils.applySpan(builder, span, start, end);

            // The suffix is parsed as HTML and appended after the span is placed; its links become
            // HtmlLinkSpan instances.
            if (TextUtils.isEmpty(suffix) == false) {
                HtmlLinkSpan.HtmlBuilder htmlBuilder = new HtmlLinkSpan.HtmlBuilder().setSource(suffix);
                builder.append(htmlBuilder.build());
            }

            return builder;
        }

        public Builder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }
    }
}

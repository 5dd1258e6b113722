/*
 * Converts HTML into spanned text and replaces its URL spans, and optionally its image spans, with
 * app spans. Links become HtmlLinkSpan, whose click opens an app scheme or a browser, and images
 * become GlideImageSpan. A span draws normalColor, or pressedColor while pressed and enabled.
 * setHtmlText also installs the shared SpanLinkMovement instance on the view.
 */
package app.span.link;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.common.listener.face.ClickRunnable;
import app.image.AppShareHelper;
import app.span.GlideImageSpan;

import cn.jaldenex.app.SchemeActivity;
import cn.jaldenex.application.BoxApplication;

import text.span.LinkSpan;
import text.span.SpanLinkMovement;
import app.util.ViewUtils;

public class HtmlLinkSpan extends LinkSpan {

    public ClickRunnable clickAction;

    public int normalColor;
    public int pressedColor;

    public HtmlLinkSpan(ClickRunnable clickAction) {
        this.clickAction = clickAction;
        this.enabled = true;
        // The pressed color keeps the same RGB at half alpha.
        normalColor = 0xFF5AADF9;
        pressedColor = 0x805AADF9;
    }

    public static CharSequence buildHtml(String html) {
        return new HtmlBuilder().setSource(html).build();
    }

    public static void setHtmlText(TextView view, String html) {
        CharSequence seq = buildHtml(html);
        view.setText(seq);
        view.setMovementMethod(SpanLinkMovement.getInstance());
    }

    @Override
    public void onClick(View widget) {
        // A disabled span returns before invalidating, so it neither runs its action nor redraws.
        if (enabled == false)
            return;
        if (clickAction != null) {
            clickAction.onClick();
        }
        widget.invalidate();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first, so the color set here overrides whatever LinkSpan applies.
        super.updateDrawState(ds);
        if (pressed && enabled) {
            ds.setColor(pressedColor);
        } else {
            ds.setColor(normalColor);
        }
    }

    public static class HtmlBuilder {

        public TextView view;
        public CharSequence source;
        public boolean convertNewlines = true;
        /**
         * When true, view must be set before build, because GlideImageSpan reads the view's
         * padding.
         */
        public boolean imageSpansEnabled = false;

        public HtmlBuilder setView(TextView view) {
            this.view = view;
            return this;
        }

        public CharSequence build() {
            String content = source.toString();
            if (convertNewlines) {
                // Html.fromHtml treats raw line breaks as whitespace, so they are turned into
                // <br>. The CR LF pair is replaced first, so one Windows line end gives a single
                // break instead of two.
                content = content.replace("\r\n", "<br>")
                        .replace("\r", "<br>")
                        .replace("\n", "<br>");
            }
            final Spanned html = Html.fromHtml(content);
            SpannableStringBuilder builder = new SpannableStringBuilder(html);
            CharacterStyle[] uses = builder.getSpans(0, content.length(), CharacterStyle.class);
            // Each span's start and end are read from the builder, and the replacement is applied
            // over that same range.
            for (int i = uses.length - 1; i >= 0; i--) {
                CharacterStyle span = uses[i];
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);

                // 超级链接
                CharacterStyle style = null;
                if (span instanceof URLSpan) {
                    final String url = ((URLSpan) span).getURL();
                    style = new HtmlLinkSpan(new ClickRunnable() {
                        @Override
                        public void onClick() {
                            // Links with the sbapp: scheme go to SchemeActivity; any other link
                            // opens in a browser.
                            if (url.startsWith("sbapp:")) {
                                SchemeActivity.openUri(url);
                            } else {
                                AppShareHelper.getInstance().openInBrowser(url);
                            }
                        }
                    });
                } else if (imageSpansEnabled && span instanceof ImageSpan) {
                    String url = ((ImageSpan) span).getSource();
                    style = new GlideImageSpan(BoxApplication.instance, view, url);
                }
                ViewUtils.applySpan(builder, style, start, end);
            }
            return builder;
        }

        public HtmlBuilder setSource(CharSequence content) {
            source = content;
            return this;
        }
    }

}

/*
 * Extends HtmlLinkSpan with text size, underline and bold. Its builder makes a link over the whole
 * text whose click runs an ad item action or opens a URL in a browser. The builder copies its
 * styling into the span at build time, but the click handler reads the builder's adItem and url
 * only when clicked.
 */
package app.span.link;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;

import app.common.listener.face.ClickRunnable;
import app.image.AppShareHelper;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.ad.AdItemBean;

import app.util.ViewUtils;

public class StyledLinkSpan extends HtmlLinkSpan {

    public boolean underline;
    public float textSize;
    public boolean bold;

    public StyledLinkSpan(ClickRunnable clickAction) {
        super(clickAction);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent sets the normal or pressed color first. Size applies only when positive,
        // while underline and bold are always set, so false clears them.
        super.updateDrawState(ds);
        if (textSize > 0) {
            ds.setTextSize(textSize);
        }
        ds.setUnderlineText(underline);
        ds.setFakeBoldText(bold);
    }

    public static class StyledLinkBuilder {

        public AdItemBean adItem;
        public float textSize;
        public boolean bold;
        public boolean underline;
        public String text;
        public String url;
        public int color;

        public StyledLinkBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public CharSequence build() {
            // text must be set before build.
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            int end = text.length();
            // The anonymous class reads adItem and url from this builder at click time, so later
            // setter calls change what an already built span does. An ad item takes precedence
            // over the URL; with neither set, a click does nothing.
            StyledLinkSpan adSpan = new StyledLinkSpan(new ClickRunnable() {
                @Override
                public void onClick() {
                    if (adItem != null) {
                        AdItemBean.checkAdItemAction(BoxApplication.instance, adItem);
                    } else if (TextUtils.isEmpty(url) == false) {
                        AppShareHelper.getInstance().openInBrowser(url);
                    }
                }
            });
            adSpan.normalColor = color;
            // The pressed color is the same RGB at full alpha. For example, 0x805AADF9 is drawn
            // half transparent normally and opaque when pressed, while an opaque color looks the
            // same in both states.
            adSpan.pressedColor = 0xFF000000 | color;
            adSpan.textSize = textSize;
            adSpan.bold = bold;
            adSpan.underline = underline;
            ViewUtils.applySpan(builder, adSpan, 0, end);
            return builder;
        }

        public StyledLinkBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public StyledLinkBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public StyledLinkBuilder setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public StyledLinkBuilder setAdItem(AdItemBean adItem) {
            this.adItem = adItem;
            return this;
        }

        public StyledLinkBuilder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public StyledLinkBuilder setText(String title) {
            this.text = title;
            return this;
        }
    }
}

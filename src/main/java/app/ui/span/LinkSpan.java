/*
 * Clickable text span that opens its stored URL through SchemeNavigator when the spanned text is
 * tapped.
 */
package app.ui.span;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.message.SchemeNavigator;

/**
 * 超链接
 */
public class LinkSpan extends ClickableSpan {
    public Context context;
    public String url;

    public LinkSpan(String url, Context context) {
        super();
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // A URL ending in '#' is opened with the "outer_link" type and any other URL with
        // "inner_link". In both cases the URL is passed as both the third and the last argument.
        if (!url.endsWith("#")) {
            SchemeNavigator.openPage(context, "inner_link", url, "", "", url);
        } else {
            SchemeNavigator.openPage(context, "outer_link", url, "", "", url);
        }
    }
}

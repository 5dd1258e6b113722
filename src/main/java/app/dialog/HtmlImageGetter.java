/*
 * Supplies images to Html.fromHtml by passing each image source to UiHelper's scaled drawable
 * loader, through one shared instance.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import android.text.Html;

import app.message.UiHelper;

import org.jetbrains.annotations.Nullable;

public final class HtmlImageGetter implements Html.ImageGetter {

    public static final HtmlImageGetter INSTANCE = new HtmlImageGetter();

    @Override
    public final Drawable getDrawable(@Nullable String it) {
        return UiHelper.getInstance()
                .loadScaledDrawable(it);
    }
}

/*
 * Applies a tint color or color list through DrawableCompat. Callers must use the returned
 * wrapper, since the tint is set on it.
 */
package app.image;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    public static Drawable tint(Drawable drawable, int color) {
        Drawable wrap = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrap, color);
        return wrap;
    }

    public static Drawable tintWithList(@NonNull Drawable drawable, ColorStateList stateList) {
        Drawable wrap = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrap, stateList);
        return wrap;
    }
}

package app.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap and drawable helpers.
 */
public class BitmapUtil {

    /**
     * The colour of a ColorDrawable; any other drawable, or null, gives defaultColor.
     */
    public static int getColor(Drawable drawable, int defaultColor) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        return defaultColor;
    }
}

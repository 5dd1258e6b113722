/*
 * Reports the width and height given to the constructor as its intrinsic size instead of the
 * bitmap's own size, so layouts measure it by those numbers while the bitmap is drawn into
 * whatever bounds it receives.
 */
package app.ui.progress;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A BitmapDrawable with explicit intrinsic dimensions.
 */
public class SizedBitmapDrawable extends BitmapDrawable {

    public int mIntrinsicWidth;
    public int mIntrinsicHeight;

    /**
     * The sizes are stored as given, without checks, so zero or negative values reach the layout
     * unchanged.
     */
    public SizedBitmapDrawable(Resources resources, Bitmap bitmap, int width, int height) {
        super(resources, bitmap);
        mIntrinsicWidth = width;
        mIntrinsicHeight = height;
    }

    @Override
    public int getIntrinsicHeight() {
        return mIntrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mIntrinsicWidth;
    }
}

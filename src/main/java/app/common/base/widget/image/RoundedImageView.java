/*
 * ImageView that rounds the corners of any bitmap drawable it is given, using a radius from XML or
 * from setRadius; other drawable types are shown unchanged.
 */
package app.common.base.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.jaldenex.lib.R;

public class RoundedImageView extends ImageView {

    public float radius;

    public RoundedImageView(Context context) {
        super(context);
    }

    /**
     * Affects only drawables set afterwards; the current image keeps its old corner radius.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            RoundedBitmapDrawable roundedBitmapDrawable
                    = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            roundedBitmapDrawable.setCornerRadius(radius);

            drawable = roundedBitmapDrawable;
        }
        super.setImageDrawable(drawable);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.wr);
        // Falls back to 0, meaning square corners, when the attribute is absent.
        radius = typedArray.getDimension(R.styleable.wr_xr, 0);
        typedArray.recycle();
        // ImageView's own constructor has already passed any XML src through setImageDrawable
        // while radius was still 0, so the radius read here is applied to that wrapped drawable.
        Drawable drawable = getDrawable();
        if (drawable instanceof RoundedBitmapDrawable) {
            ((RoundedBitmapDrawable) drawable).setCornerRadius(radius);
        }
    }
}

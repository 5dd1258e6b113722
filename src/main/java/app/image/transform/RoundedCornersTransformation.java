/*
 * Rounds chosen corners of a Glide bitmap by passing radius, corner flags, blend mode and border
 * colour to ImageShaper. Flags are bit values combined with OR. The fluent setters change the same
 * fields that transform reads and that updateDiskCacheKey hashes, so a change made before the
 * transform runs changes both the output and the cache key.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Preconditions;

import app.util.ImageShaper;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 圆角的转换, 支持四个边角的单独设置
 */
public final class RoundedCornersTransformation extends BitmapTransformation {
    public static final String ID = "cn.jaldenex.hw.CustomRoundedCornersTransformation.1";

    /**
     * Each corner owns one bit: TOP_LEFT 1, TOP_RIGHT 2, BOTTOM_RIGHT 4, BOTTOM_LEFT 8. Rounding
     * only the top corners is 1 | 2 = 3.
     */
    public static final int TOP_LEFT = 0x01;
    public static final int TOP_RIGHT = 1 << 1;
    public static final int BOTTOM_RIGHT = 1 << 2;
    public static final int BOTTOM_LEFT = 1 << 3;
    /**
     * Has the same value as TOP_LEFT, 1, so it selects the same corner.
     */
    public static final int TOP_LEFT_ALT = TOP_LEFT;

    public int radius;
    public int corners;
    /**
     * Both defaults are handed to ImageShaper unless setDrawMode or setBorderColor replaces them.
     */
    public PorterDuff.Mode drawMode = PorterDuff.Mode.SRC_IN;
    public int borderColor = Color.BLACK;
    public String key;

    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public RoundedCornersTransformation(String key, int roundingRadius) {
        // OR-ing all four flags gives 15, which rounds every corner.
        this(key, roundingRadius, TOP_LEFT | TOP_RIGHT | BOTTOM_RIGHT | BOTTOM_LEFT);
    }

    public RoundedCornersTransformation(String key, int roundingRadius, int corners) {
        // A radius of zero or less throws IllegalArgumentException here, before any field is set.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.radius = roundingRadius;
        this.corners = corners;
        this.key = key;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The pool and target size are not passed on, so ImageShaper works on the bitmap at its
        // incoming size.
        return ImageShaper.maskBitmapWithColor(toTransform, radius, corners, drawMode, borderColor);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Twelve bytes hold three 4-byte ints in a fixed order: radius, corners, borderColor.
        messageDigest.update(ByteBuffer.allocate(12).putInt(radius).putInt(corners).putInt(borderColor).array());
        // The mode goes in by its enum name, and String.valueOf turns a null mode into the text
        // "null" instead of throwing.
        messageDigest.update(String.valueOf(drawMode).getBytes(Key.CHARSET));
        // A null key is hashed as the text "null", the same as any other key with that text.
        messageDigest.update(String.valueOf(key).getBytes(Key.CHARSET));
    }

    /**
     * Each setter returns this so calls can be chained after the constructor.
     */
    public RoundedCornersTransformation setCorners(int corners) {
        this.corners = corners;
        return this;
    }

    public RoundedCornersTransformation setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public RoundedCornersTransformation setDrawMode(PorterDuff.Mode drawMode) {
        this.drawMode = drawMode;
        return this;
    }

    public RoundedCornersTransformation setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public RoundedCornersTransformation setKey(String key) {
        this.key = key;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o != this) {
            return false;
        }
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            return other.radius == radius
                    || other.corners == corners
                    || other.drawMode == drawMode
                    || other.borderColor == borderColor || other.key.equals(key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1698847517;
    }
}

/*
 * Crops a fixed margin off each edge of the bitmap Glide hands in, then blurs what remains with
 * StackBlur. Only radius and sampling are written into the disk cache key. The pool, outWidth and
 * outHeight arguments are not used, so the output size follows the cropped source and not the
 * requested size.
 */
package app.image.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import app.ocr.util.StackBlur;
import app.util.DisplayHelper;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 对图片进行模糊
 */
public class BlurTransformation extends BitmapTransformation {

    public static final int VERSION = 1;
    /**
     * Appending VERSION means any change to it gives new ID bytes, so disk cache entries written
     * under the old ID are no longer matched.
     */
    public static final String ID = "cn.jaldenex.hw.BlurTransformation." + VERSION;
    /**
     * Encoded once with Glide's key charset, so each cache-key update reuses the same bytes.
     */
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public float radius;
    public int sampling;
    public Object key;
    public int cropMargin;

    public BlurTransformation(Object key, float radius, int sampling, int cropMargin) {
        this.radius = radius;
        this.sampling = sampling;
        this.key = key;
        this.cropMargin = cropMargin;
    }

    public BlurTransformation(Object key, float radius, int sampling) {
        // The default margin is 20 dp, converted to pixels for the current display, so the trimmed
        // width differs between screen densities.
        this(key, radius, sampling, DisplayHelper.getInstance().dpToPx(20.0F));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap tempBitmap = toTransform;
        // cropMargin pixels are trimmed from every edge before blurring. For example, 200x200 with
        // a margin of 20 becomes 160x160. A source not wider and taller than twice the
        // margin is left uncropped. A margin of zero or less skips
        // the crop.
        if (cropMargin > 0 && tempBitmap.getWidth() > cropMargin * 2
                && tempBitmap.getHeight() > cropMargin * 2) {
            // A null matrix copies the region unscaled, and the result is a new bitmap holding
            // only the inner rectangle.
            tempBitmap = Bitmap.createBitmap(tempBitmap, cropMargin, cropMargin,
                    tempBitmap.getWidth() - cropMargin * 2, tempBitmap.getHeight() - cropMargin * 2, null, true);
        }
        // Runs on the cropped copy when a crop happened, otherwise on the original input.
        tempBitmap = StackBlur.blurBitmap(tempBitmap, radius, sampling);
        return tempBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes hold the 4-byte float and then the 4-byte int, so radius 25 with sampling 4
        // hashes differently from radius 25 with sampling 2.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(sampling).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o != this) {
            return false;
        }
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.sampling == sampling || other.radius == radius || String.valueOf(other.key).equals(String.valueOf(key));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -946764248;
    }
}

/*
 * Glide bitmap transformation that replaces the loaded bitmap with the result of
 * BitmapUtils.toGrayscale and returns it as the transformed image.
 */
package app.image2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.image.BitmapUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BitmapEffectTransform extends BitmapTransformation {

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        toTransform = BitmapUtils.toGrayscale(toTransform);
        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}

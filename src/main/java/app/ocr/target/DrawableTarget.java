/*
 * Empty Glide target that subclasses extend by overriding onResourceReady and onLoadFailed;
 * onLoadStarted and onLoadCleared are final.
 */
package app.ocr.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载目标
 * <p>
 * onLoadCleared 统一转到 onLoadFailed
 */
public class DrawableTarget<Z extends Drawable> extends SimpleTarget<Z> {
    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        // Subclasses therefore receive the clear's placeholder, possibly null, as the
        // errorDrawable argument.
        onLoadFailed(placeholder);
    }
}

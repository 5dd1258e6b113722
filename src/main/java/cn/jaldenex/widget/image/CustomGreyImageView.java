/*
 * Fetches an image from a URL through the app's image loader builder and uses this view as the
 * target.
 */
package cn.jaldenex.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.image.ImageLoader;

public class CustomGreyImageView extends AppCompatImageView {

    public CustomGreyImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url, boolean cacheDisk, int placeholder) {
        // The placeholder argument reaches the builder only when cacheDisk is false. When
        // cacheDisk is true, the request starts without it.
        if (cacheDisk) {
            new ImageLoader.ImageRequestBuilder2().context(getContext()).load(url).into(this).start();
        } else {
            new ImageLoader.ImageRequestBuilder2().context(getContext()).load(url).into(this).placeholder(placeholder).start();
        }
    }
}

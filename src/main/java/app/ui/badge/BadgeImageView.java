/*
 * Image view that loads a badge picture from a URL, choosing the loading call by a flag passed to
 * showBadge.
 */
package app.ui.badge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.image.ImageLoader;

/**
 * 根据参数选择图片加载方式的 ImageView
 */
public class BadgeImageView extends AppCompatImageView {
    public BadgeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * isVip selects the blurred load on the shared loader instance. Otherwise badgeImage is handed
     * to the static loadWithError along with the URL.
     */
    public void showBadge(String url, boolean isVip, int badgeImage) {
        if (isVip) {
            ImageLoader.getInstance().loadBlurred(this,url);
        } else {
            ImageLoader.loadWithError(this, url, badgeImage);
        }
    }
}

package app.photoview;

import android.widget.ImageView;

/**
 * Callback when the user tapped the photo
 */
public interface PhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo.
     *
     * @param view The ImageView the user tapped.
     * @param x    x position of the tap.
     * @param y    y position of the tap.
     */
    void onPhotoTap(ImageView view, float x, float y);
}

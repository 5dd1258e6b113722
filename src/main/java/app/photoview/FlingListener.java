package app.photoview;

import android.view.MotionEvent;

/**
 * Same parameters and return type as GestureDetector.OnGestureListener.onFling.
 */
public interface FlingListener {

    /**
     * Callback for when a fling event is sent.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

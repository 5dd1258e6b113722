/*
 * Turns raw orientation-sensor degrees into the codes 1, 8 and 0 and reports changes to a
 * Callback2 on the main thread. onOrientationChanged sorts a reading into a range, stores the new
 * code at once in lastOrientation and posts this runnable 100 ms later. run then hands
 * lastOrientation to the listener.
 */
package app.ui.input;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;

import app.view.ripple.HandlerUtils;

public class OrientationListener extends OrientationEventListener implements Runnable {

    public int lastOrientation = -1;
    public Callback2 listener;

    public Handler handler = null;

    public OrientationListener(Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
    }

    private void postOrientation(int orientation) {
        lastOrientation = orientation;
        HandlerUtils.postDelayed(handler, this, 100L);
    }

    /**
     * Comparing against the stored code stops repeated posts while the device stays within one
     * range.
     */
    private boolean isCurrentOrientation(int orientation) {
        return orientation == lastOrientation;
    }

    @Override
    public void disable() {
        super.disable();
        HandlerUtils.removeAllCallbacksAndMessages(handler);
    }

    @Override
    public void onOrientationChanged(int orientation) {

        // Readings of 0 or below, including the unknown value -1, are dropped, and so are readings
        // of 330 or more. The ranges 0–59 and 150–239 both give code 1, so 100 degrees gives 8 and
        // 200 gives 1.
        if (orientation > 0) {
            if (orientation < 60) {
                if (!isCurrentOrientation(1)) {
                    // 正向
                    postOrientation(1);
                }
            } else if (orientation < 150) {
                if (!isCurrentOrientation(8)) {
                    // 左侧朝上（左旋）
                    postOrientation(8);
                }
            } else if (orientation < 240) {
                if (!isCurrentOrientation(1)) {
                    // 反向

                    postOrientation(1);
                }
            } else if (orientation < 330) {
                if (!isCurrentOrientation(0)) {
                    // 右侧朝上（右旋）
                    postOrientation(0);
                }
            }
        }
    }

    @Override
    public void run() {
        System.out.println("ScreenOrientationEvent run: " + lastOrientation);
        if (listener != null) {
            listener.onOrientation(lastOrientation);
        }
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    public interface Callback2 {
        void onOrientation(int orientation);
    }
}

/*
 * Turns raw touch events into drag, fling and scale callbacks on a GestureListener. onTouchEvent
 * first feeds each event to a ScaleGestureDetector, whose listener forwards finite scale factors
 * with their focus point. It then runs its own per-action state machine, which tracks one active
 * pointer, reports drags only once movement passes the touch slop, and reports a fling on lift
 * when the tracked velocity reaches the system minimum. The last position, the active pointer and
 * the VelocityTracker are fields carried between events, so the sequence relies on starting with
 * ACTION_DOWN.
 */
package app.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class GestureHandler {

    public GestureHandler(Context context, GestureListener listener) {
        ScaleGestureDetector.OnScaleGestureListener mScaleDetectorListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // Returning false here means the detector does not treat this event as handled and
                // keeps accumulating movement until a finite factor arrives.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) return false;

                getListener(GestureHandler.this).onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector start the gesture; false would suppress all
                // later onScale calls for it.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // do nothing
            }

        };
        scaleDetector = new ScaleGestureDetector(context, mScaleDetectorListener);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both thresholds come from ViewConfiguration in pixels already scaled for the screen
        // density.
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        this.listener = listener;

    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        try {
            scaleDetector.onTouchEvent(ev);

            return handleTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    private boolean handleTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        // Masking strips the pointer-index bits, so multi-touch variants such as ACTION_POINTER_UP
        // match their base case.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);

                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }
                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                // Deltas are measured from the last reported position, so movement before the slop
                // is passed still counts toward the first drag.
                final float dx = x - lastX, dy = y - lastY;

                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // Recycle Velocity Tracker
                activePointerId = INVALID_POINTER_ID;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(ev);
                        lastY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // The unit of 1000 ms makes the velocities pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity reaches minVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
                            // The velocities are passed negated.
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionUtils.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
        }

        // The index is recomputed after every event so getActiveX and getActiveY read the active
        // pointer; findPointerIndex gives -1 when the id is absent.
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }

    private float getActiveX(MotionEvent ev) {

        // An invalid index such as -1 throws, and the fallback then reads the event's first
        // pointer.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }

    }

    private float getActiveY(MotionEvent ev) {

        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }

    }

    /**
     * Static accessor used by the anonymous scale listener to reach the handler's listener.
     */
    public static GestureListener getListener(GestureHandler handler) {
        return handler.listener;
    }

    public VelocityTracker velocityTracker;
    public GestureListener listener;
    public boolean dragging;

    public float lastX;
    public float lastY;
    public final float touchSlop;
    public final float minimumFlingVelocity;
    public int activePointerId = INVALID_POINTER_ID;
    public int activePointerIndex = 0;
    public final ScaleGestureDetector scaleDetector;
    /**
     * -1 marks that no pointer is currently active, set on ACTION_UP and ACTION_CANCEL.
     */
    public static final int INVALID_POINTER_ID = -1;
}

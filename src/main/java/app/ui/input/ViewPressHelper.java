/*
 * Tracks a press on a View through a Callback2 that decides, on touch down, whether a target was
 * hit. Builder.build marks the view clickable, installs the touch listener and only then sets the
 * callback, which the listener reads only when events arrive. A hit returns a pointer id above -1,
 * and lifting the finger then calls onRelease with that id. Each path that ends a press calls
 * reset, which notifies onPress, clears the id and unpresses the view.
 */
package app.ui.input;

import android.view.MotionEvent;
import android.view.View;

import app.util.ViewTintHelper;

public class ViewPressHelper {

    public View view;
    public Callback2 callback;
    public int pointerId;

    /**
     * Runs only from ACTION_UP while a pointer id is held. onRelease has to see the id before
     * reset sets it back to -1.
     */
    public Runnable pressRunnable = new Runnable() {
        @Override
        public void run() {
            callback.onRelease(pointerId);
            reset();
        }
    };

    private void reset() {
        callback.onPress();
        pointerId = -1;
        view.setPressed(false);
        view.invalidate();
    }

    private void attachTouchListener(View v) {
        view = v;
        v.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // When the view is not clickable the event is declined and left to the
                        // view's own handling.
                        boolean clickable = view.isClickable();
                        if (!clickable) {
                            return false;
                        }
                        int action = event.getAction();
                        float x = event.getX();
                        float y = event.getY();

                        boolean handled = false;
                        // getAction is compared unmasked, so secondary-pointer actions match no
                        // case and return false.
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                pointerId = callback.onTouchDown(x, y);
                                ViewTintHelper.getInstance().setTouchDownPoint(x, y);
                                view.setPressed(true);
                                if (pointerId > -1) {
                                    view.invalidate();
                                    handled = true;
                                    break;
                                }
                                // no target hit: fall through to the move check

                            case MotionEvent.ACTION_MOVE:
                                // Moving past ViewTintHelper's movement check ends the press
                                // early. pointerId is then -1, so a later UP goes to the else
                                // branch and calls reset a second time instead of onRelease.
                                if (ViewTintHelper.getInstance().isTouchMoved(x, y)) {
                                    reset();
                                }
                                handled = pointerId > -1;
                                break;

                            case MotionEvent.ACTION_CANCEL:
                                handled = false;
                                reset();
                                break;

                            case MotionEvent.ACTION_UP:
                                if (pointerId != -1) {
                                    pressRunnable.run();
                                    handled = true;
                                } else {
                                    handled = false;
                                    reset();
                                }
                                break;
                        }
                        return handled;
                    }
                });
    }

    public static class Callback2 {

        /**
         * The default -1 means no target was hit, so a callback that does not override this never
         * reaches onRelease.
         */
        public int onTouchDown(float x, float y) {
            return -1;
        }

        public void onRelease(int pointerId) {}

        public void onPress() {}
    }

    public static class Builder {

        public View view;
        public boolean clickable;

        public Callback2 callback;

        public Builder(View view) {
            this.view = view;
        }

        public Builder setCallback(Callback2 callback) {
            this.callback = callback;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public ViewPressHelper build() {
            // Forced to true so that the touch listener's clickable check passes.
            view.setClickable(true);

            ViewPressHelper viewPressHelper = new ViewPressHelper();
            viewPressHelper.attachTouchListener(view);
            viewPressHelper.callback = this.callback;

            return viewPressHelper;
        }
    }
}
